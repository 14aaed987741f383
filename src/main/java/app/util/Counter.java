package app.util;

/**
 * Holds a process-wide count; a null value resets it to zero.
 */
public final class Counter {
    /**
     * Stored statically, so every caller sees the same value through instance.
     */
    private static int count = 0;
    public static final app.util.Counter instance = new app.util.Counter();
    
    private Counter() {
        super();
    }
    
    public final int getCount() {
        return count;
    }
    
    public final void setCount(@org.jetbrains.annotations.Nullable
    java.lang.Integer count) {
        app.util.Counter.count = count != null ? count.intValue() : 0;
    }
}

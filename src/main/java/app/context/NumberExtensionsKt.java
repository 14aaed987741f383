package app.context;

/**
 * Each helper maps null to zero, so callers cannot tell null apart from a real zero.
 */
public final class NumberExtensionsKt {
   public static final double toDoubleOrZero(Double $this$toDoubleOrZero) {
      if ($this$toDoubleOrZero != null) {
         return $this$toDoubleOrZero.doubleValue();
      } else {
         return (double)0;
      }
   }

   public static final int toIntOrZero(Integer $this$toIntOrZero) {
      if ($this$toIntOrZero != null) {
         return $this$toIntOrZero.intValue();
      } else {
         return 0;
      }
   }

   public static final long toLongOrZero(Long $this$toLongOrZero) {
      if ($this$toLongOrZero != null) {
         return $this$toLongOrZero.longValue();
      } else {
         return 0L;
      }
   }

   public static final boolean isOne(Integer $this$isOne) {
      // Null yields false instead of throwing on unboxing.
      return $this$isOne != null && $this$isOne == 1;
   }
}

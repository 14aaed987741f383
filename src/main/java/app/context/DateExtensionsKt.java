package app.context;

import m.a.a.t;

public final class DateExtensionsKt {
   public static final boolean isSameDay(t $this$isSameDay, t other) {
      // Both accessor pairs must be equal; a mismatch in either returns false.
      return $this$isSameDay.T() == other.T() && $this$isSameDay.Q() == other.Q();
   }
}

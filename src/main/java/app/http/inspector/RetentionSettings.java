package app.http.inspector;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RetentionSettings {
   public RetentionSettings(Context context, boolean enabled, RetentionPeriod retentionPeriod) {
   }

   // Applies the default for every parameter whose bit is set in mask.
   public RetentionSettings(Context context, boolean enabled, RetentionPeriod retentionPeriod, int mask, DefaultConstructorMarker marker) {
      // Mask 6 gives enabled=true and ONE_WEEK. Context is always passed through as given.
      this(context, (mask & 2) != 0 ? true : enabled, (mask & 4) != 0 ? RetentionPeriod.ONE_WEEK : retentionPeriod);
   }
}

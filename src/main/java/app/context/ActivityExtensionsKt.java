package app.context;

import android.content.Intent;

public final class ActivityExtensionsKt {
   public static final boolean isActivityLaunchedFromHistory(Intent intent) {
      // Other flag bits are ignored; only bit 0x100000 decides the result.
      int flags = intent.getFlags();
      boolean launchedFromHistory = false;
      // FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY
      if ((flags & 1048576) != 0) {
         launchedFromHistory = true;
      }

      return launchedFromHistory;
   }
}

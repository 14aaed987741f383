package app.context

import android.content.Intent

fun isActivityLaunchedFromHistory(intent: Intent): Boolean {
    // Other flag bits are ignored; only bit 0x100000 decides the result.
    // FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY
    return intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0
}

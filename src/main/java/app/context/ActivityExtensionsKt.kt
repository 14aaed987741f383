@file:JvmName("ActivityExtensionsKt")

package app.context

import android.content.Intent

fun isActivityLaunchedFromHistory(intent: Intent): Boolean {
    // Other flag bits are ignored; only FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY decides the result.
    return intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0
}

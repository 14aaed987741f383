/*
 * A Timber tree that forwards only error-priority log calls to Firebase Crashlytics. It attaches
 * priority, tag and message as custom keys, then records either the given throwable or a new
 * Exception built from the message.
 */
package com.galvedex.fooddriver.helpers;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

public final class CrashlyticsLogTree extends Timber.Tree {

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        // Only error-priority (6) logs are reported
        if (priority != Log.ERROR) {
            return;
        }
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.setCustomKey("priority", priority);
        // A null tag is stored as an empty string.
        if (tag == null) {
            tag = "";
        }
        crashlytics.setCustomKey("tag", tag);
        crashlytics.setCustomKey("message", message);
        if (t == null) {
            crashlytics.recordException(new Exception(message));
        } else {
            crashlytics.recordException(t);
        }
    }
}

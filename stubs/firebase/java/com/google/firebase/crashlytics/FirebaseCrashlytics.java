// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics): Firebase's cloud cannot be had
// here, so a recorded exception goes to the device log (tag "FirebaseCrashlytics") with the custom
// keys set so far. Written from this app's callers, not from the library.
package com.google.firebase.crashlytics;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.TreeMap;

public final class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final Map<String, String> customKeys = new TreeMap<>();

    private FirebaseCrashlytics() {
    }

    @NonNull
    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void setCustomKey(@NonNull String key, int value) {
        customKeys.put(key, Integer.toString(value));
    }

    public synchronized void setCustomKey(@NonNull String key, @NonNull String value) {
        customKeys.put(key, value);
    }

    public synchronized void recordException(@NonNull Throwable throwable) {
        Log.e(TAG, "Non-fatal exception, keys " + customKeys, throwable);
    }
}

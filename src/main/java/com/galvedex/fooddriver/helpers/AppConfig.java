/*
 * Holds process-wide settings: a logging flag and the location-update interval in milliseconds.
 * Both live in static fields, so every caller of the single instance reads and writes the same
 * values. It also builds the privacy and terms page addresses, with the language code appended as
 * given.
 */
package com.galvedex.fooddriver.helpers;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public final class AppConfig {

    public static final AppConfig instance = new AppConfig();

    private static boolean loggingEnabled = false;
    private static long locationUpdatesIntervalMs = 30_000L;

    public final boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    public final long getLocationUpdatesIntervalMs() {
        return locationUpdatesIntervalMs;
    }

    public final String getPrivacyPolicyUrl(String languageCode) {
        return "https://courier.example/privacy-policy?mobile=true&language=" + languageCode;
    }

    public final String getTermsUrl(String languageCode) {
        return "https://courier.example/terms?mobile=true&language=" + languageCode;
    }

    private AppConfig() {
    }

    public final void setLoggingEnabled(boolean loggingEnabled) {
        AppConfig.loggingEnabled = loggingEnabled;
    }

    /**
     * Null or non-positive seconds reset the interval to the 30,000 ms default and skip the debug
     * log. Otherwise seconds become milliseconds, e.g. 45 gives 45,000.
     */
    public final void setLocationUpdatesInterval(Long seconds) {
        if (seconds == null || seconds <= 0L) {
            locationUpdatesIntervalMs = 30_000L;
        } else {
            locationUpdatesIntervalMs = TimeUnit.SECONDS.toMillis(seconds);
            Timber.d("Setting location updates interval to " + locationUpdatesIntervalMs + " ms");
        }
    }
}

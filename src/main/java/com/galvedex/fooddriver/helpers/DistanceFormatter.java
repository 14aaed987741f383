/*
 * Builds a pickup distance-and-ETA string from string resources, choosing the miles or kilometers
 * template from Counter.instance.getCount().
 */
package com.galvedex.fooddriver.helpers;

import android.content.Context;

import com.galvedex.fooddriver.R;

import app.util.Counter;

public final class DistanceFormatter {

    public static final DistanceFormatter instance = new DistanceFormatter();

    private DistanceFormatter() {
    }

    public final String formatDistanceAndEta(Context context, double distanceInKilometers, String timeInMinutes) {
        String formattedString;

        // A count of exactly 1 picks the miles template with the converted value; any other count
        // passes kilometers unchanged. For example, 10 km becomes 6.21371 miles.
        if (Counter.instance.getCount() == 1) {
            formattedString = context.getString(
                    R.string.new_pickup_label_distance_and_eta_miles,
                    toMiles(distanceInKilometers),
                    timeInMinutes
            );
        } else {
            formattedString = context.getString(
                    R.string.new_pickup_label_distance_and_eta,
                    distanceInKilometers,
                    timeInMinutes
            );
        }

        return formattedString;
    }

    public final double toMiles(double distance) {
        return distance * 0.621371d;
    }
}

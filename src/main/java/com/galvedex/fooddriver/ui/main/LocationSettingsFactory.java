/*
 * Supplies the settings request that LocationServiceActivity builds lazily once: a single
 * high-accuracy location request, with alwaysShow set for the resolution dialog raised when device
 * settings fall short.
 */
package com.galvedex.fooddriver.ui.main;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;

import kotlin.jvm.functions.Function0;

final class LocationSettingsFactory implements Function0<LocationSettingsRequest> {

    public static final LocationSettingsFactory INSTANCE = new LocationSettingsFactory();

    @Override
    public final LocationSettingsRequest invoke() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        LocationRequest request = new LocationRequest();
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        builder.addLocationRequest(request);
        builder.setAlwaysShow(true);
        return builder.build();
    }
}

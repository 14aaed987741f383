/*
 * Wraps the fused location provider. On construction it builds a high-accuracy request whose
 * interval comes from the user's profile via AppConfig. startLocationUpdates refreshes that
 * interval, re-registers the single callback and requests updates when fine location permission is
 * held. Each result's last location is logged and passed to the listener, if one is set.
 * stopLocationUpdates removes the callback and logs completion through StopCallback.
 */
package com.galvedex.fooddriver.helpers;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.galvedex.data.models.response.login.ProfileDto;
import com.galvedex.data.models.response.login.UserDto;

import app.repository.ProfileApi;

import timber.log.Timber;

public final class LocationTracker {

    private final Application application;
    private final ProfileApi userRepository;
    private final FusedLocationProviderClient fusedLocationClient;
    private final LocationCallback locationCallback;
    /**
     * Created once in configureLocationRequest; startLocationUpdates only changes its intervals.
     */
    private LocationRequest locationRequest;

    /**
     * Read when each location arrives, so it may be set or replaced after updates start; when it
     * is null, locations are only logged.
     */
    private LocationListener listener;

    public interface LocationListener {
        void onLocationChanged(Location location);
    }

    public LocationTracker(Application application, ProfileApi userRepository) {
        this.application = application;
        this.userRepository = userRepository;

        this.fusedLocationClient = LocationServices.getFusedLocationProviderClient(application);

        this.locationCallback = createLocationCallback();
        // The request must exist before buildLocationSettings adds it to the settings builder.
        configureLocationRequest();
        buildLocationSettings();
    }

    private final void configureLocationRequest() {
        locationRequest = LocationRequest.create();

        long intervalMs = getUpdateIntervalMillis();
        locationRequest.setInterval(intervalMs);
        // Interval and fastest interval are equal, so updates do not arrive faster than the
        // profile interval.
        locationRequest.setFastestInterval(intervalMs);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    private final void buildLocationSettings() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        builder.build();
    }

    /**
     * A missing profile or user yields a null interval, which AppConfig turns into its 30,000 ms
     * default. A profile interval of 60 seconds yields 60,000 ms. As a side effect, this
     * overwrites the shared AppConfig value.
     */
    private final long getUpdateIntervalMillis() {
        ProfileDto profileDto = userRepository.getProfile();
        UserDto user = profileDto != null ? profileDto.getUser() : null;
        Long updateInterval = user != null ? user.getLocationUpdatesInterval() : null;
        AppConfig.instance.setLocationUpdatesInterval(updateInterval);
        return AppConfig.instance.getLocationUpdatesIntervalMs();
    }

    private final LocationCallback createLocationCallback() {
        return new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                if (locationResult != null) {
                    Location location = locationResult.getLastLocation();
                    if (location != null) {
                        Timber.i(location.toString());
                        // Copied to a local so the null check and the call use the same listener.
                        LocationListener currentListener = listener;
                        if (currentListener != null) {
                            currentListener.onLocationChanged(location);
                        }
                    }
                }
            }
        };
    }

    public final void setListener(LocationListener locationListener) {
        listener = locationListener;
    }

    public final void startLocationUpdates() {
        // Re-read on each start, so a changed profile interval takes effect without rebuilding the
        // request.
        long intervalMs = getUpdateIntervalMillis();
        locationRequest.setInterval(intervalMs);
        locationRequest.setFastestInterval(intervalMs);

        Timber.d("Starting location updates");

        // Drop any earlier registration before requesting updates again
        fusedLocationClient.removeLocationUpdates(locationCallback);

        // Without the permission no request is made and only an error is logged, though the
        // earlier callback removal has already happened.
        if (ContextCompat.checkSelfPermission(application, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
        } else {
            Timber.e("Location permission is not granted");
        }
    }

    public final void stopLocationUpdates() {
        fusedLocationClient.removeLocationUpdates(locationCallback)
                .addOnCompleteListener(StopCallback.instance);
    }

}

/*
 * Callback handed to the background-location rationale dialog: proceed asks the system for that
 * permission under REQUEST_CODE_API29, and cancel falls back to the fine-location check. The
 * activity is held weakly, so once it has been collected both calls do nothing.
 */
package com.galvedex.fooddriver.ui.main;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;

final class BackgroundLocationRequest implements PermissionRequest {

    private final WeakReference<LocationServiceActivity> weakTarget;

    public BackgroundLocationRequest(LocationServiceActivity target) {
        weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
        LocationServiceActivity target = weakTarget.get();
        if (target != null) {
            ActivityCompat.requestPermissions(target, LocationPermissions.getBackgroundLocationPermissions(),
                    LocationPermissions.REQUEST_CODE_API29);
        }
    }

    @Override
    public void cancel() {
        LocationServiceActivity target = weakTarget.get();
        if (target != null) {
            target.onBackgroundRationaleCancelled();
        }
    }
}

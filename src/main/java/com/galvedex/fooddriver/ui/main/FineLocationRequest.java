/*
 * Callback handed to the fine-location rationale dialog: proceed asks the system for it under
 * REQUEST_CODE, whose result LocationPermissions routes back, and cancel calls
 * onFineRationaleCancelled. Holding the activity weakly keeps the dialog from keeping it alive;
 * once it is gone both calls are skipped.
 */
package com.galvedex.fooddriver.ui.main;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;

final class FineLocationRequest implements PermissionRequest {

    private final WeakReference<LocationServiceActivity> weakTarget;

    public FineLocationRequest(LocationServiceActivity target) {
        weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
        LocationServiceActivity target = weakTarget.get();
        if (target != null) {
            ActivityCompat.requestPermissions(target, LocationPermissions.getFineLocationPermissions(),
                    LocationPermissions.REQUEST_CODE);
        }
    }

    @Override
    public void cancel() {
        LocationServiceActivity target = weakTarget.get();
        if (target != null) {
            target.onFineRationaleCancelled();
        }
    }
}

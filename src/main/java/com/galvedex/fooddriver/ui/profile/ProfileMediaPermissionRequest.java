/*
 * Holds a pending media-permission request for the rationale dialog: proceed re-requests the
 * permissions under the shared request code and cancel reports denial. The activity is held
 * weakly, so a dialog that outlives it does not keep it in memory, and both calls do nothing once
 * it has been collected.
 */
package com.galvedex.fooddriver.ui.profile;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;

final class ProfileMediaPermissionRequest implements PermissionRequest {
    private final WeakReference<ProfileActivity> weakTarget;

    @Override
    public void cancel() {
        ProfileActivity target = weakTarget.get();
        if (target != null) {
            target.onCameraPermissionDenied();
        }
    }

    @Override
    public void proceed() {
        ProfileActivity target = weakTarget.get();
        if (target != null) {
            ActivityCompat.requestPermissions(target, ProfileActivityPermissions.getMediaPermissions(),
                    ProfileActivityPermissions.REQUEST_MEDIA_PERMISSIONS);
        }
    }

    public ProfileMediaPermissionRequest(ProfileActivity target) {
        weakTarget = new WeakReference<>(target);
    }
}

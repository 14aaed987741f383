/*
 * Gates the profile media picker behind the camera and external-storage read permissions.
 * showMediaPicker opens the picker when both are held, shows a rationale dialog when the system
 * says one is due, and otherwise requests them under code 2. onRequestPermissionsResult then opens
 * the picker when all are granted, shows the never-ask-again dialog when no rationale would be
 * offered any more, and otherwise reports the denial.
 */
package com.galvedex.fooddriver.ui.profile;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

public final class ProfileActivityPermissions {
    private static final String[] MEDIA_PERMISSIONS = {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * Also used by ProfileMediaPermissionRequest.proceed, so both requests' results are handled.
     */
    static final int REQUEST_MEDIA_PERMISSIONS = 2;

    /**
     * ProfileMediaPermissionRequest uses this getter to request the same permission set, so both
     * request paths report back under one code.
     */
    public static final String[] getMediaPermissions() {
        return MEDIA_PERMISSIONS;
    }

    public static final void onRequestPermissionsResult(ProfileActivity profileActivity, int requestCode, int[] grantResults) {
        // Results for any other request code are ignored.
        if (requestCode == REQUEST_MEDIA_PERMISSIONS) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                profileActivity.showMediaPicker();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(profileActivity, MEDIA_PERMISSIONS)) {
                profileActivity.showPermissionNeverAskAgain();
            } else {
                profileActivity.onCameraPermissionDenied();
            }
        }
    }

    public static final void showMediaPicker(ProfileActivity profileActivity) {
        if (PermissionUtils.hasSelfPermissions(profileActivity, MEDIA_PERMISSIONS)) {
            profileActivity.showMediaPicker();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(profileActivity, MEDIA_PERMISSIONS)) {
            profileActivity.showPermissionRationale(new ProfileMediaPermissionRequest(profileActivity));
        } else {
            ActivityCompat.requestPermissions(profileActivity, MEDIA_PERMISSIONS, REQUEST_MEDIA_PERMISSIONS);
        }
    }
}

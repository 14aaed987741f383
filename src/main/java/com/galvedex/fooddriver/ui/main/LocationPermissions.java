/*
 * Drives the location permission flow for LocationServiceActivity in two stages: fine location
 * first, then, through startLocationUpdatesIfAllowed on API 29 and up, background location. Each
 * start method either proceeds when the permission is already held, shows a rationale dialog with
 * a request object, or asks the system directly. The system's answer comes back through
 * onRequestPermissionsResult, which the request code routes to the matching stage.
 */
package com.galvedex.fooddriver.ui.main;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

public final class LocationPermissions {

    /**
     * Request codes tell the two stages apart when results return: 0 is the fine stage, 1 the
     * background stage.
     */
    static final int REQUEST_CODE = 0;

    static final int REQUEST_CODE_API29 = 1;

    private static final String[] FINE_LOCATION_PERMISSIONS = {"android.permission.ACCESS_FINE_LOCATION"};

    private static final String[] BACKGROUND_LOCATION_PERMISSIONS = {"android.permission.ACCESS_BACKGROUND_LOCATION"};

    public static final String[] getFineLocationPermissions() {
        return FINE_LOCATION_PERMISSIONS;
    }

    public static final String[] getBackgroundLocationPermissions() {
        return BACKGROUND_LOCATION_PERMISSIONS;
    }

    /**
     * After a denial, a false rationale flag means the system will no longer show the request, so
     * the never-ask dialog is shown; otherwise the stage is rerun through the matching
     * rationale-cancelled method. Any other request code is ignored.
     */
    public static final void onRequestPermissionsResult(LocationServiceActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.startLocationUpdatesIfAllowed();
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, FINE_LOCATION_PERMISSIONS)) {
                    activity.showFineNeverAskAgain();
                } else {
                    activity.onFineRationaleCancelled();
                }
            }
        } else if (requestCode == REQUEST_CODE_API29) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                // A background grant goes straight to the settings check, skipping the version
                // test that follows the fine stage.
                activity.startLocationUpdates();
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, BACKGROUND_LOCATION_PERMISSIONS)) {
                    activity.showBackgroundNeverAskAgain();
                } else {
                    activity.onBackgroundRationaleCancelled();
                }
            }
        }
    }

    public static final void startLocationUpdatesApi29WithPermissionCheck(LocationServiceActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, BACKGROUND_LOCATION_PERMISSIONS)) {
            activity.startLocationUpdates();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(activity, BACKGROUND_LOCATION_PERMISSIONS)) {
                activity.showBackgroundRationale(new BackgroundLocationRequest(activity));
            } else {
                ActivityCompat.requestPermissions(
                        activity,
                        BACKGROUND_LOCATION_PERMISSIONS,
                        REQUEST_CODE_API29
                );
            }
        }
    }

    public static final void startLocationUpdatesWithPermissionCheck(LocationServiceActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, FINE_LOCATION_PERMISSIONS)) {
            activity.startLocationUpdatesIfAllowed();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(activity, FINE_LOCATION_PERMISSIONS)) {
                activity.showFineRationale(new FineLocationRequest(activity));
            } else {
                ActivityCompat.requestPermissions(
                        activity,
                        FINE_LOCATION_PERMISSIONS,
                        REQUEST_CODE
                );
            }
        }
    }
}

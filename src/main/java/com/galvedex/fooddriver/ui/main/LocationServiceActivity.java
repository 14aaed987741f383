/*
 * Base activity that keeps MainForegroundService bound while started and walks the user through
 * fine and background location permission, device location settings and, above Android 9, the
 * overlay permission before asking the service to restart location updates. LocationPermissions
 * calls back into the public methods here; screens returning code 101, REQUEST_CHECK_SETTINGS or
 * REQUEST_OVERLAY re-enter the chain at the fine-location check. The service field is non-null
 * only between the connect and disconnect callbacks.
 */
package com.galvedex.fooddriver.ui.main;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;

import app.core.ui.base.BaseActivity;

import com.galvedex.fooddriver.R;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.galvedex.fooddriver.helpers.PermissionDialogs;
import com.galvedex.fooddriver.services.MainForegroundService;

import kotlin.Lazy;
import kotlin.LazyKt;
import permissions.dispatcher.PermissionRequest;

public abstract class LocationServiceActivity extends BaseActivity {

    /**
     * Codes matched in onActivityResult, together with 101 from the never-ask dialogs.
     */
    private static final int REQUEST_CHECK_SETTINGS = 102;

    private static final int REQUEST_OVERLAY = 110;

    private MainForegroundService service;
    /**
     * True from a successful bindService until onStop or a disconnect; onServiceConnected also
     * sets it.
     */
    private boolean bound;

    private final Lazy<SettingsClient> settingsClient;
    private final Lazy<LocationSettingsRequest> locationSettingsRequest;
    private final Lazy<ServiceConnection> serviceConnection;

    public LocationServiceActivity() {
        settingsClient = LazyKt.lazy(() -> LocationServices.getSettingsClient(this));
        locationSettingsRequest = LazyKt.lazy(LocationSettingsFactory.INSTANCE);
        // One connection instance is reused, so unbindService receives the same object that
        // bindService was given.
        serviceConnection = LazyKt.lazy(() -> new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                timber.log.Timber.i("Service connected : " + name.toShortString());
                // The cast expects the service's LocalBinder; the service it returns later
                // receives restartLocationUpdates calls.
                LocationServiceActivity.this.service = ((MainForegroundService.LocalBinder) service).getService();
                LocationServiceActivity.this.bound = true;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                timber.log.Timber.i("Service disconnected : " + name.toShortString());
                LocationServiceActivity.this.service = null;
                LocationServiceActivity.this.bound = false;
            }
        });
    }

    /**
     * On Q and later the background permission must also be held, so that check runs first; below
     * Q the fine grant suffices.
     */
    public final void startLocationUpdatesIfAllowed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            LocationPermissions.startLocationUpdatesApi29WithPermissionCheck(this);
        } else {
            checkSettingsAndStartService();
        }
    }

    public final void startLocationUpdates() {
        checkSettingsAndStartService();
    }

    private void checkSettingsAndStartService() {
        // Asks Play services whether device settings meet a high-accuracy request; listeners are
        // scoped to this activity, so they are dropped when it stops.
        Task<LocationSettingsResponse> task = getSettingsClient().checkLocationSettings(getLocationSettingsRequest());
        task.addOnSuccessListener(this, response -> {
            timber.log.Timber.d("All location settings are satisfied.");

            // The overlay permission is required first; its result returns through
            // onActivityResult, which restarts the whole chain from the fine-location check. If
            // the service is not bound yet, nothing is restarted here.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P && !Settings.canDrawOverlays(this)) {
                Intent overlayIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName()));
                startActivityForResult(overlayIntent, REQUEST_OVERLAY);
            } else {
                MainForegroundService currentService = service;
                if (currentService != null) {
                    currentService.restartLocationUpdates();
                }
            }
        });

        task.addOnFailureListener(this, exception -> {
            // The settings client fails with an ApiException; RESOLUTION_REQUIRED carries a dialog
            // the user can accept, whose result returns under REQUEST_CHECK_SETTINGS.
            int statusCode = ((ApiException) exception).getStatusCode();
            if (statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                timber.log.Timber.d("Location settings are not satisfied. Attempting to upgrade location settings");
                try {
                    ((ResolvableApiException) exception).startResolutionForResult(this, REQUEST_CHECK_SETTINGS);
                } catch (IntentSender.SendIntentException sie) {
                    timber.log.Timber.d("PendingIntent unable to execute request.");
                }
            } else if (statusCode == LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE) {
                // Settings that cannot be changed from a dialog are only logged, so updates stay
                // off, and any other status code is ignored.
                timber.log.Timber.e("Location settings are inadequate, and cannot be fixed here. Fix in Settings.");
            }
        });
    }

    public final void showBackgroundNeverAskAgain() {
        PermissionDialogs.INSTANCE.showNeverAskAgainDialog(this, R.string.permission_never_ask_again_location, 101, false);
    }

    /**
     * Cancelling either rationale restarts from the fine-location check; if fine is already
     * granted, that leads back to the background check.
     */
    public final void onBackgroundRationaleCancelled() {
        LocationPermissions.startLocationUpdatesWithPermissionCheck(this);
    }

    public final void showFineNeverAskAgain() {
        PermissionDialogs.INSTANCE.showNeverAskAgainDialog(this, R.string.permission_never_ask_again_location, 101, false);
    }

    public final void onFineRationaleCancelled() {
        LocationPermissions.startLocationUpdatesWithPermissionCheck(this);
    }

    public final void showBackgroundRationale(PermissionRequest request) {
        PermissionDialogs.INSTANCE.showRationaleDialog(this, R.string.permission_denied_location, request);
    }

    public final void showFineRationale(PermissionRequest request) {
        PermissionDialogs.INSTANCE.showRationaleDialog(this, R.string.permission_denied_location, request);
    }

    // region Lifecycle methods
    @Override
    protected void onStart() {
        super.onStart();
        timber.log.Timber.i("onStart");
        // The return value records whether binding started; BIND_AUTO_CREATE creates the service
        // if it is not running.
        bound = bindService(new Intent(this, MainForegroundService.class), getServiceConnection(), Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        timber.log.Timber.i("onStop");
        // bound is set by a successful bindService, so a binding whose connection has not been
        // reported yet is undone too.
        if (bound) {
            unbindService(getServiceConnection());
            bound = false;
        }
    }
    // endregion

    // region Permissions check
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored: whether the user accepted or declined, the flow reruns from
        // the start and tests each condition again.
        if (requestCode == 101 || requestCode == REQUEST_CHECK_SETTINGS || requestCode == REQUEST_OVERLAY) {
            LocationPermissions.startLocationUpdatesWithPermissionCheck(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The superclass sees the result first; LocationPermissions then routes by request code
        // and ignores codes it does not own.
        LocationPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }
    // endregion

    private LocationSettingsRequest getLocationSettingsRequest() {
        return locationSettingsRequest.getValue();
    }

    private ServiceConnection getServiceConnection() {
        return serviceConnection.getValue();
    }

    private SettingsClient getSettingsClient() {
        return settingsClient.getValue();
    }
}

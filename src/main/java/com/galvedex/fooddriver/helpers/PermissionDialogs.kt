package com.galvedex.fooddriver.helpers

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.annotation.StringRes
import com.galvedex.fooddriver.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import permissions.dispatcher.PermissionRequest

/**
 * The permission dialogs of the location start-up and of the profile picture.
 */
object PermissionDialogs {

    /**
     * Why the permission is needed: Okay asks for it again (request.proceed()), Cancel gives up
     * (request.cancel()). Back cannot close it, so one of the two always runs.
     */
    fun showRationaleDialog(activity: Activity, @StringRes messageRes: Int, request: PermissionRequest) {
        MaterialAlertDialogBuilder(activity)
            .setMessage(messageRes)
            .setCancelable(false)
            .setPositiveButton(R.string.btn_okay) { _, _ -> request.proceed() }
            .setNegativeButton(R.string.btn_cancel) { _, _ -> request.cancel() }
            .show()
    }

    /**
     * The permission was denied for good, so only the app's settings can grant it: Settings opens
     * them for result with requestCode (the caller checks again in onActivityResult). Cancel closes
     * the dialog, and also the activity when finishOnCancel is set.
     */
    fun showNeverAskAgainDialog(
        activity: Activity,
        @StringRes messageRes: Int,
        requestCode: Int,
        finishOnCancel: Boolean = false
    ) {
        MaterialAlertDialogBuilder(activity)
            .setMessage(messageRes)
            .setCancelable(false)
            .setPositiveButton(R.string.permission_btn_settings) { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", activity.packageName, null))
                activity.startActivityForResult(intent, requestCode)
            }
            .setNegativeButton(R.string.btn_cancel) { _, _ -> if (finishOnCancel) activity.finish() }
            .show()
    }
}

/*
 * Extension helpers on Context and View that open the dialer or a browser, convert dp to pixels,
 * check location permission, GPS and network state, and show toasts. Intent launches catch and log
 * any failure instead of throwing. The network check feeds the toast and snackbar variants, which
 * return the same result and show the connection error message only when it is false.
 */
package app.context

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import android.app.NotificationManager
import android.location.LocationManager
import android.net.ConnectivityManager
import com.galvedex.fooddriver.R
import timber.log.Timber
import java.util.Locale

fun cancelNotifications(context: Context) {
    (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
}

fun Context.dialPhone(phoneNumber: String) {
    try {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call; the
        // catch covers devices with nothing to handle the intent.
        val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null))
        startActivity(intent)
    } catch (e: Exception) {
        Timber.e(e)
    }
}

fun Context.dialInternationalPhone(cc: String?, number: String?) {
    if (!cc.isNullOrBlank() && !number.isNullOrBlank()) {
        // Both parts must be non-blank; for example, "44" and "2071234567" become "+442071234567",
        // and Locale.US keeps the format the same whatever the device locale.
        dialPhone(String.format(Locale.US, "+%s%s", cc, number))
    } else {
        Timber.e("Country code or phone number is null +$cc-$number")
    }
}

fun Context.dpToPx(dp: Int): Int {
    val scale = this.resources.displayMetrics.density
    // toInt truncates toward zero, so at density 1.5, 3dp gives 4.5 and returns 4.
    return (dp * scale).toInt()
}

val Context.isGpsEnabled: Boolean
    get() = (getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(LocationManager.GPS_PROVIDER)

val Context.isNetworkActive: Boolean
    get() {
        val networkInfo = (applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo

        // activeNetworkInfo is null when there is no default network, which counts as inactive.
        return networkInfo != null && networkInfo.isConnected
    }

fun Context.isNetworkActiveOrToast(): Boolean {
    val isNetworkActive = isNetworkActive

    if (!isNetworkActive) shortToast(R.string.connection_error_message)

    return isNetworkActive
}

fun View.isNetworkActiveOrSnackbar(): Boolean {
    val isNetworkActive = context.isNetworkActive

    if (!isNetworkActive) showLongSnackbarRes(R.string.connection_error_message)

    return isNetworkActive
}

val Context.locationPermissionAndGpsEnabled: Boolean
    get() = isLocationPermissionGranted() && isGpsEnabled

fun Context.isLocationPermissionGranted(): Boolean = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

fun Context.longToast(resourceId: Int) = longToastText(getString(resourceId))

fun Context.longToastText(text: CharSequence) = Toast.makeText(this, text, Toast.LENGTH_LONG).show()

fun Context.openUrl(url: String) {
    try {
        val myIntent = Intent(Intent.ACTION_VIEW)
        myIntent.data = Uri.parse(url)

        startActivity(myIntent)
    } catch (e: Exception) {
        Timber.e(e)
    }
}

/**
 * The Int overload resolves the string resource, then passes it to the CharSequence overload
 * below.
 */
fun Context.shortToast(resourceId: Int) = shortToast(getString(resourceId))

fun Context.shortToast(text: CharSequence) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()

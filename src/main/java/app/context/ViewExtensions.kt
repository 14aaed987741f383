/*
 * Small View helpers for visibility, hiding the soft keyboard, reading the layout direction and
 * showing long snackbars.
 */
package app.context

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import com.google.android.material.snackbar.Snackbar

fun View.makeGone() {
    visibility = View.GONE
}

fun View.hideKeyboard() {
    // as? yields null when the service is missing or of another type, and then nothing is hidden.
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputMethodManager?.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Unlike makeGone, INVISIBLE keeps the view's space in the layout.
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}

val View.isRtl: Boolean
    get() = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL

/**
 * The string resource is resolved with the view's own context before being shown as a long
 * snackbar.
 */
fun View.showLongSnackbarRes(@StringRes resId: Int) {
    longSnackbar(context.getString(resId))
}

fun View.longSnackbar(text: CharSequence) {
    Snackbar.make(this, text, Snackbar.LENGTH_LONG).show()
}

fun View.makeVisible() {
    visibility = View.VISIBLE
}

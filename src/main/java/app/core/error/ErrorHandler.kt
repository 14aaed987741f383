package app.core.error

import android.content.Context

/**
 * Shows the rider what went wrong; screens hand their errors to it through showError.
 */
interface ErrorHandler {
    fun handleError(error: AppError?, context: Context)
}

package app.core.error

/**
 * The app's error type, carried by Resource.error and handed to ErrorHandler.
 */
sealed class AppError {
    /** A non-2xx response: its HTTP status code and the message to show. */
    data class HttpError(val code: Int, val message: String) : AppError()

    /** A failure nobody expected; reported and shown as a generic message. */
    data class UnknownError(val throwable: Throwable) : AppError()

    /** A failure whose own message is shown to the rider. */
    open class ExceptionError(val throwable: Throwable?) : AppError() {
        override fun toString(): String = "ExceptionError(throwable=$throwable)"
    }
}

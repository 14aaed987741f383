package app.data.error.api

import app.core.error.AppError

/**
 * A failed call to a Google Play services API, shown with the exception's own message.
 */
class ApiException(throwable: Throwable?) : AppError.ExceptionError(throwable)

package app.errors

import app.core.error.AppError

/**
 * The error posted when something fails on the device with no error of its own (ProfileViewModel:
 * an image that could not be compressed); shown as the generic message.
 */
val GenericError: AppError = AppError.UnknownError(IllegalStateException("The image could not be compressed"))

package app.error

import app.core.error.AppError
import com.galvedex.data.models.ApiResponse
import com.galvedex.data.models.Resource
import com.google.gson.Gson
import retrofit2.Response
import java.io.IOException

/**
 * A non-2xx response becomes HttpError with its status code and the server's message (the
 * "message" of the error body, else the HTTP reason phrase).
 */
fun mapHttpError(response: Response<*>): AppError {
    val message = try {
        response.errorBody()?.string()?.let { Gson().fromJson(it, ApiResponse::class.java)?.message }
    } catch (e: Exception) {
        null
    }
    return AppError.HttpError(response.code(), message ?: response.message())
}

/**
 * A network failure shows its own message; anything else is an unknown error.
 */
fun Throwable.mapException(): AppError =
    if (this is IOException) AppError.ExceptionError(this) else AppError.UnknownError(this)

/**
 * True when the resource failed because the network could not be reached.
 */
fun isNetworkError(resource: Resource<*>): Boolean =
    (resource.error as? AppError.ExceptionError)?.throwable is IOException

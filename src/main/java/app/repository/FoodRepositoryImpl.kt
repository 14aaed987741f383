/*
 * Turns each remote call made through foodApi into a Resource value, so callers get either a
 * success or an error message and never an exception. Every method follows the same path: it
 * awaits one suspending FoodApi call and checks response.isSuccessful. On success it wraps the
 * body's data, a part of it, the whole body, an argument or nothing at all. On failure it wraps
 * the message from mapHttpError, and any throwable raised inside the try is turned into an error
 * through mapException. The injected foodApi is the only state, and the methods need no particular
 * call order.
 */
package app.repository

import app.api.FoodApi
import app.error.mapException
import app.error.mapHttpError
import app.util.RequestBodyFactory
import com.galvedex.data.models.Resource
import com.galvedex.data.models.request.RatePickupRequest
import org.threeten.bp.ZonedDateTime
import java.io.File

/**
 * Most return types are inferred from the try expression, so each one follows whatever
 * Resource.success is given in that method. Methods that return only an acknowledgement declare
 * Resource<Any> explicitly.
 */
class FoodRepositoryImpl(private val foodApi: FoodApi) : ApiService {
    /**
     * nextPageId is passed to the API unchanged, including null.
     */
    override suspend fun getTransactions(nextPageId: String?) = try {
        val response = foodApi.getTransactions(nextPageId)

        if (response.isSuccessful) {
            val apiResponse = response.body()
            // A successful response with no body, or with no data, still gives a success, but with
            // null data. Callers must allow for that.
            Resource.success(apiResponse?.data)
        } else {
            val message = mapHttpError(response)
            Resource.error(message)
        }

    } catch (throwable: Throwable) {
        // This catch covers any Throwable thrown inside the try, whether by the request itself or
        // by reading the response.
        Resource.error(throwable.mapException())
    }

    override suspend fun getPickups(
        lastPickupId: Long?,
        start: ZonedDateTime?,
        end: ZonedDateTime?,
    ) = try {
        // Only the calendar date is sent, as yyyy-MM-dd in the date-time's own zone. The time of
        // day is dropped, so 00:05 and 23:55 on the same day give the same string. A null bound
        // stays null.
        val fromDate = start?.toLocalDate()?.toString()
        val toDate = end?.toLocalDate()?.toString()
        // lastPickupId goes to getPastPickups together with the two date strings built above.
        val response = foodApi.getPastPickups(lastPickupId, fromDate, toDate)
        if (response.isSuccessful) {
            val apiResponse = response.body()
            Resource.success(apiResponse?.data)
        } else {
            val message = mapHttpError(response)
            Resource.error(message)
        }

    } catch (throwable: Throwable) {
        Resource.error(throwable.mapException())
    }


    override suspend fun uploadImage(imageFile: File) = try {

        // Both multipart parts are built inside the try, so an exception while creating them
        // becomes an error Resource. The text part carries the fixed value PROFILE_IMAGE, and the
        // image goes under the form field name "file".
        val type = RequestBodyFactory.instance.createTextBody("PROFILE_IMAGE")
        val image = RequestBodyFactory.instance.createImagePart(imageFile, "file")
        val result = foodApi.uploadFile(
            type,
            image
        )

        if (result.isSuccessful) {
            val apiResponse = result.body()
            // Only the id is returned. It is null when the body, its data or the id is missing,
            // even though the call succeeded.
            Resource.success(apiResponse?.data?.id)
        } else {
            val message = mapHttpError(result)
            Resource.error(message)
        }

    } catch (throwable: Throwable) {
        Resource.error(throwable.mapException())
    }

    override suspend fun getInboxMessage(messageId: String) = try {
        val response = foodApi.getInboxMessage(messageId)
        if (response.isSuccessful) {
            val apiResponse = response.body()
            Resource.success(apiResponse?.data)
        } else {
            val message = mapHttpError(response)
            Resource.error(message)
        }

    } catch (throwable: Throwable) {
        Resource.error(throwable.mapException())
    }

    override suspend fun getLoginHistory(
        lastLoginHistoryId: String?,
        start: ZonedDateTime?,
        end: ZonedDateTime?,
    ) = try {
        // The same four values are sent on every call, whatever the caller asks for.
        val types = listOf(0, 1, 2, 3)

        // The dates are turned into date-only strings in the same way as in getPickups.
        val fromDate = start?.toLocalDate()?.toString()
        val toDate = end?.toLocalDate()?.toString()


        // lastLoginHistoryId is handed to the API as its pickerId argument.
        val response = foodApi.getLoginHistory(
            types = types,
            pickerId = lastLoginHistoryId,
            fromDate = fromDate,
            toDate = toDate,
        )

        if (response.isSuccessful) {
            val apiResponse = response.body()
            // orEmpty gives an empty list when the body, data or history is null. A success here
            // therefore always carries a non-null list.
            Resource.success(apiResponse?.data?.history.orEmpty())
        } else {
            val message = mapHttpError(response)
            Resource.error(message)
        }

    } catch (throwable: Throwable) {
        Resource.error(throwable.mapException())
    }

    /**
     * The response body is never read. Success only means the HTTP status was successful.
     */
    override suspend fun changeLanguage(languageCode: String): Resource<Any> = try {
        val response = foodApi.changeLanguage(language = languageCode)

        if (response.isSuccessful) {
            Resource.success()
        } else {
            val message = mapHttpError(response)
            Resource.error(message)
        }

    } catch (throwable: Throwable) {
        Resource.error(throwable.mapException())
    }

    override suspend fun getDirections(
        origin: String,
        destination: String,
    ) = try {
        val result = foodApi.getDirections(origin, destination)
        if (result.isSuccessful) {
            // Unlike the other reads, this wraps the whole body rather than its data field. It may
            // be null if the response had no body.
            Resource.success(result.body())
        } else {
            val message = mapHttpError(result)
            Resource.error(message)
        }

    } catch (t: Throwable) {
        Resource.error(t.mapException())
    }

    /**
     * Takes no arguments. The result is the body's data, which may be null on success.
     */
    override suspend fun getEarnings() = try {
        val result = foodApi.getEarnings()
        if (result.isSuccessful) {
            val apiResponse = result.body()
            Resource.success(apiResponse?.data)
        } else {
            val message = mapHttpError(result)
            Resource.error(message)
        }
    } catch (throwable: Throwable) {
        Resource.error(throwable.mapException())
    }

    /**
     * Success carries whatever data the server sent back for the accepted pickup, or null.
     */
    override suspend fun acceptPickup(id: Long) = try {
        val response = foodApi.acceptPickup(id)
        if (response.isSuccessful) {
            val apiResponse = response.body()
            Resource.success(apiResponse?.data)
        } else {
            val message = mapHttpError(response)
            Resource.error(message)
        }
    } catch (throwable: Throwable) {
        Resource.error(throwable.mapException())
    }

    /**
     * This is a plain acknowledgement: success() carries no value and the body is ignored.
     */
    override suspend fun setArrivedAtRestaurant(id: Long): Resource<Any> = try {
        val response = foodApi.setArrivedAtRestaurant(id)
        if (response.isSuccessful) {
            Resource.success()
        } else {
            val message = mapHttpError(response)
            Resource.error(message)
        }
    } catch (throwable: Throwable) {
        Resource.error(throwable.mapException())
    }

    override suspend fun deliverOrder(
        id: Long,
        rating: Int,
    ) = try {
        // rating is sent as given. No range check is made here.
        val result = foodApi.deliverOrder(id, rating)

        if (result.isSuccessful) {
            // On success this returns the id it was given, not anything read from the
            // response.
            Resource.success(id)
        } else {
            val message = mapHttpError(result)
            Resource.error(message)
        }
    } catch (throwable: Throwable) {
        Resource.error(throwable.mapException())
    }

    override suspend fun ratePickup(request: RatePickupRequest): Resource<Any> = try {
        // The request object is sent unchanged and the response body is not read.
        val result = foodApi.ratePickup(request)

        if (result.isSuccessful) {
            Resource.success()
        } else {
            val message = mapHttpError(result)
            Resource.error(message)
        }
    } catch (throwable: Throwable) {
        Resource.error(throwable.mapException())
    }

    override suspend fun pickOrders(
        id: Long,
        state: Int,
    ): Resource<Any> = try {
        // state is sent as a raw Int. Its allowed values are not checked here.
        val result = foodApi.pickOrders(id, state)

        if (result.isSuccessful) {
            Resource.success()
        } else {
            val message = mapHttpError(result)
            Resource.error(message)
        }
    } catch (throwable: Throwable) {
        Resource.error(throwable.mapException())
    }

    override suspend fun getOrders(
        status: Int,
        lastOrderId: Long?,
    ) = try {
        // The call goes to getEarningDetail, with status and the paging cursor in that order.
        val result = foodApi.getEarningDetail(status, lastOrderId)

        if (result.isSuccessful) {
            val apiResponse = result.body()
            // As with login history, a missing body or data gives an empty list. A null lastOrderId
            // is passed through unchanged.
            Resource.success(apiResponse?.data.orEmpty())
        } else {
            val message = mapHttpError(result)
            Resource.error(message)
        }
    } catch (throwable: Throwable) {
        Resource.error(throwable.mapException())
    }

    override suspend fun requestProviderCallback(
        orderId: Long?,
        supportId: Long?,
    ): Resource<Any> = try {
        // Either id may be null. Both are passed on as they are, with no check that at least one
        // is set.
        val response = foodApi.requestProviderCallback(orderId, supportId)

        if (response.isSuccessful) {
            Resource.success()
        } else {
            val message = mapHttpError(response)
            Resource.error(message)
        }
    } catch (throwable: Throwable) {
        Resource.error(throwable.mapException())
    }

    override suspend fun getPickupDetails(id: Long) = try {
        // Looks up one pickup by id. A success may carry null data if the body is missing.
        val response = foodApi.getPickupDetails(id)

        if (response.isSuccessful) {
            val apiResponse = response.body()
            Resource.success(apiResponse?.data)
        } else {
            val message = mapHttpError(response)
            Resource.error(message)
        }
    } catch (throwable: Throwable) {
        Resource.error(throwable.mapException())
    }

    override suspend fun getCurrentPickup() = try {
        // Takes no id. The server decides which pickup counts as current, and an empty body gives
        // success with null.
        val response = foodApi.getCurrentPickup()
        if (response.isSuccessful) {
            val apiResponse = response.body()
            Resource.success(apiResponse?.data)
        } else {
            val message = mapHttpError(response)
            Resource.error(message)
        }
    } catch (throwable: Throwable) {
        Resource.error(throwable.mapException())
    }

    override suspend fun getDeliveryRegion() = try {
        // Success wraps the body's data, or null if either is absent.
        val result = foodApi.getDeliveryRegion()
        if (result.isSuccessful) {
            val apiResponse = result.body()
            Resource.success(apiResponse?.data)
        } else {
            val message = mapHttpError(result)
            Resource.error(message)
        }
    } catch (throwable: Throwable) {
        Resource.error(throwable.mapException())
    }

    override suspend fun notifyArrivalToCustomer(orderId: Long) = try {
        val result = foodApi.notifyArrivalToCustomer(orderId)
        if (result.isSuccessful) {
            // As in deliverOrder, success carries the orderId passed in, so a caller can tell
            // which order the notice was for.
            Resource.success(orderId)
        } else {
            val message = mapHttpError(result)
            Resource.error(message)
        }
    } catch (throwable: Throwable) {
        Resource.error(throwable.mapException())
    }
}

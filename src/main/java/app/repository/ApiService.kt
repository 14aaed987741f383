package app.repository

import com.galvedex.data.models.Resource
import com.galvedex.data.models.directions.GoogleDirectionsResponse
import com.galvedex.data.models.request.RatePickupRequest
import com.galvedex.data.models.response.CurrentPickupResponse
import com.galvedex.data.models.response.DeliveryRegionResponse
import com.galvedex.data.models.response.GetEarningsResponse
import com.galvedex.data.models.response.InboxMessageDto
import com.galvedex.data.models.response.LoginHistoryDto
import com.galvedex.data.models.response.OrderDto
import com.galvedex.data.models.response.PickupDto
import com.galvedex.data.models.response.TransactionsResponse
import org.threeten.bp.ZonedDateTime
import java.io.File

/**
 * Orders and pickups, each call returning its Resource-wrapped outcome. The session's
 * authorization header is added by AuthorizationInterceptor, not passed here.
 */
interface ApiService {

    /**
     * nextPageId is the paging cursor; null asks for the first page.
     */
    suspend fun getTransactions(nextPageId: String?): Resource<TransactionsResponse>

    /**
     * lastPickupId, start and end may each be null.
     */
    suspend fun getPickups(lastPickupId: Long?, start: ZonedDateTime?, end: ZonedDateTime?): Resource<List<PickupDto>>

    suspend fun uploadImage(imageFile: File): Resource<Long>

    suspend fun getInboxMessage(messageId: String): Resource<InboxMessageDto>

    /**
     * lastLoginHistoryId, start and end may be null.
     */
    suspend fun getLoginHistory(lastLoginHistoryId: String?, start: ZonedDateTime?, end: ZonedDateTime?): Resource<List<LoginHistoryDto>>

    /**
     * Changes the language; languageCode is e.g. "en".
     */
    suspend fun changeLanguage(languageCode: String): Resource<Any>

    /**
     * origin and destination are required plain strings, and the result is the Google Directions
     * response model.
     */
    suspend fun getDirections(origin: String, destination: String): Resource<GoogleDirectionsResponse>

    suspend fun getEarnings(): Resource<GetEarningsResponse>

    /**
     * Accepts the offered order and yields the pickup. acceptPickup and getPickupDetails have the same
     * signature and result type, so the compiler cannot catch a mix-up between them.
     */
    suspend fun acceptPickup(id: Long): Resource<PickupDto>

    /**
     * Tells the server the rider arrived at the restaurant of this pickup.
     */
    suspend fun setArrivedAtRestaurant(id: Long): Resource<Any>

    /**
     * Delivers the order with the rider's rating and yields the order id on success.
     */
    suspend fun deliverOrder(id: Long, rating: Int): Resource<Long>

    suspend fun ratePickup(request: RatePickupRequest): Resource<Any>

    /**
     * Picks the pickup's orders: this takes a state code and returns no typed value.
     */
    suspend fun pickOrders(id: Long, state: Int): Resource<Any>

    /**
     * status is required, while lastOrderId (the paging cursor) may be null.
     */
    suspend fun getOrders(status: Int, lastOrderId: Long?): Resource<List<OrderDto>>

    /**
     * Requests a callback. Both ids are nullable, unlike the ids elsewhere in this interface.
     */
    suspend fun requestProviderCallback(orderId: Long?, supportId: Long?): Resource<Any>

    suspend fun getPickupDetails(id: Long): Resource<PickupDto>

    suspend fun getCurrentPickup(): Resource<CurrentPickupResponse>

    suspend fun getDeliveryRegion(): Resource<DeliveryRegionResponse>

    /**
     * Tells the customer the rider has arrived; yields the order id it was given.
     */
    suspend fun notifyArrivalToCustomer(orderId: Long): Resource<Long>
}

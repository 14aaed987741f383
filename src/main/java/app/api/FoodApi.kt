/*
 * Declares the Retrofit endpoints as suspend functions that return the raw Response, so callers
 * must check the HTTP status themselves before reading the ApiResponse body. Ids go into URL
 * paths, while filters, flags and paging cursors go into query parameters. Retrofit leaves out any
 * query parameter whose value is null, so nullable cursors and dates simply drop out of the URL.
 * Only uploadFile is multipart, and only a few calls carry a JSON body.
 */
package app.api

import com.galvedex.data.models.ApiResponse
import com.galvedex.data.models.directions.GoogleDirectionsResponse
import com.galvedex.data.models.request.ChangePasswordRequest
import com.galvedex.data.models.request.EditProfileRequest
import com.galvedex.data.models.request.LoginRequest
import com.galvedex.data.models.request.RatePickupRequest
import com.galvedex.data.models.request.ResetPasswordRequest
import com.galvedex.data.models.request.SendAppEventsRequest
import com.galvedex.data.models.request.SendCodeRequest
import com.galvedex.data.models.response.AppVersionResponse
import com.galvedex.data.models.response.CurrentPickupResponse
import com.galvedex.data.models.response.DeliveryRegionResponse
import com.galvedex.data.models.response.GetEarningsResponse
import com.galvedex.data.models.response.GetProfileResponse
import com.galvedex.data.models.response.InboxMessageDto
import com.galvedex.data.models.response.LoginHistoryResponse
import com.galvedex.data.models.response.OrderDto
import com.galvedex.data.models.response.PickupDto
import com.galvedex.data.models.response.TransactionsResponse
import com.galvedex.data.models.response.UploadFileResponse
import com.galvedex.data.models.response.login.ProfileDto
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The rider app's REST API. Every answer but getDirections is wrapped in ApiResponse; the
 * session's authorization header is added by AuthorizationInterceptor. The backend stand-in
 * (stubs/server) answers the same calls.
 */
interface FoodApi {

    /**
     * A null nextPageId is left out of the URL, which asks for the first page.
     */
    @GET("api/transactions")
    suspend fun getTransactions(@Query("nextPageId") nextPageId: String?): Response<ApiResponse<TransactionsResponse>>

    /**
     * All three filters are optional. The dates travel as plain strings, so the caller decides
     * their format before calling.
     */
    @GET("api/pickups/past")
    suspend fun getPastPickups(
        @Query("lastPickupId") lastPickupId: Long?,
        @Query("fromDate") fromDate: String?,
        @Query("toDate") toDate: String?,
    ): Response<ApiResponse<List<PickupDto>>>

    @Multipart
    @POST("api/files")
    suspend fun uploadFile(
        @Part("type") type: RequestBody,
        @Part file: MultipartBody.Part,
    ): Response<ApiResponse<UploadFileResponse>>

    /**
     * messageId is a String and is URL-encoded into the path segment.
     */
    @GET("api/inbox/{messageId}")
    suspend fun getInboxMessage(@Path("messageId") messageId: String): Response<ApiResponse<InboxMessageDto>>

    /**
     * Retrofit repeats the query once per list element, so [1, 2] becomes types=1&types=2. The
     * pickerId argument is sent under the lastLoginHistoryId key as the paging cursor.
     */
    @GET("api/login-history")
    suspend fun getLoginHistory(
        @Query("types") types: List<Int>,
        @Query("lastLoginHistoryId") pickerId: String?,
        @Query("fromDate") fromDate: String?,
        @Query("toDate") toDate: String?,
    ): Response<ApiResponse<LoginHistoryResponse>>

    /**
     * The new language travels as a query parameter, and the PUT has no body.
     */
    @PUT("api/profile/language")
    suspend fun changeLanguage(@Query("language") language: String): Response<ApiResponse<Any>>

    /**
     * Both points are required strings in whatever form the server accepts.
     */
    @GET("api/directions")
    suspend fun getDirections(
        @Query("origin") origin: String,
        @Query("destination") destination: String,
    ): Response<GoogleDirectionsResponse>

    @GET("api/earnings")
    suspend fun getEarnings(): Response<ApiResponse<GetEarningsResponse>>

    /**
     * The path takes the order id, but success returns the PickupDto that the accepted order now
     * belongs to.
     */
    @POST("api/orders/{orderId}/accept")
    suspend fun acceptPickup(@Path("orderId") orderId: Long): Response<ApiResponse<PickupDto>>

    @POST("api/pickups/{pickupId}/arrived")
    suspend fun setArrivedAtRestaurant(@Path("pickupId") pickupId: Long): Response<ApiResponse<Any>>

    /**
     * The rating is a query parameter on a bodyless POST.
     */
    @POST("api/orders/{orderId}/deliver")
    suspend fun deliverOrder(
        @Path("orderId") orderId: Long,
        @Query("rating") rating: Int,
    ): Response<ApiResponse<Any>>

    @POST("api/pickups/rating")
    suspend fun ratePickup(@Body request: RatePickupRequest): Response<ApiResponse<Any>>

    /**
     * The state code is sent as a query value next to the pickup id in the path.
     */
    @POST("api/pickups/{pickupId}/pick")
    suspend fun pickOrders(
        @Path("pickupId") pickupId: Long,
        @Query("state") state: Int,
    ): Response<ApiResponse<Any>>

    /**
     * status is always sent, and lastOrderId drops out when null to fetch the first page.
     */
    @GET("api/earnings/orders")
    suspend fun getEarningDetail(
        @Query("status") status: Int,
        @Query("lastOrderId") lastOrderId: Long?,
    ): Response<ApiResponse<List<OrderDto>>>

    /**
     * Either id may be null and is then omitted, so the request carries only the ids that were
     * given.
     */
    @POST("api/callback-requests")
    suspend fun requestProviderCallback(
        @Query("orderId") orderId: Long?,
        @Query("supportId") supportId: Long?,
    ): Response<ApiResponse<Any>>

    @GET("api/pickups/{pickupId}")
    suspend fun getPickupDetails(@Path("pickupId") pickupId: Long): Response<ApiResponse<PickupDto>>

    @GET("api/current-pickup")
    suspend fun getCurrentPickup(): Response<ApiResponse<CurrentPickupResponse>>

    @GET("api/delivery-region")
    suspend fun getDeliveryRegion(): Response<ApiResponse<DeliveryRegionResponse>>

    @POST("api/orders/{orderId}/notify-arrival")
    suspend fun notifyArrivalToCustomer(@Path("orderId") orderId: Long): Response<ApiResponse<Any>>

    @POST("api/app-events")
    suspend fun sendEvents(@Body request: SendAppEventsRequest): Response<ApiResponse<Any>>

    // Account calls behind ProfileApi (UserRepositoryImpl).

    @GET("api/profile")
    suspend fun getProfile(): Response<ApiResponse<GetProfileResponse>>

    /**
     * The status is sent as an Int query value, and the updated profile comes back so the caller
     * can refresh its copy.
     */
    @PUT("api/profile/online")
    suspend fun setOnlineStatus(@Query("isOnline") isOnline: Int): Response<ApiResponse<GetProfileResponse>>

    /**
     * Works the same way as setOnlineStatus, with an Int flag in the query and the profile in the
     * reply.
     */
    @PUT("api/profile/auto-accept")
    suspend fun setAutoAccept(@Query("isAutoAccept") isAutoAccept: Int): Response<ApiResponse<GetProfileResponse>>

    @POST("api/auth/login")
    suspend fun login(@Body request: LoginRequest): Response<ApiResponse<ProfileDto>>

    /**
     * The response's data is a String.
     */
    @POST("api/auth/send-code")
    suspend fun sendCode(@Body request: SendCodeRequest): Response<ApiResponse<String>>

    @POST("api/auth/reset-password")
    suspend fun resetPassword(@Body request: ResetPasswordRequest): Response<ApiResponse<Any>>

    @PUT("api/profile")
    suspend fun editProfile(@Body request: EditProfileRequest): Response<ApiResponse<GetProfileResponse>>

    @PUT("api/profile/password")
    suspend fun changePassword(@Body request: ChangePasswordRequest): Response<ApiResponse<Any>>

    /**
     * The request has no body, so the session is identified only by the header that the
     * interceptor adds.
     */
    @POST("api/auth/logout")
    suspend fun logout(): Response<ApiResponse<Any>>

    @GET("api/app-version")
    suspend fun getAppVersion(): Response<ApiResponse<AppVersionResponse>>
}

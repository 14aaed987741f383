package app.repository;

import com.galvedex.data.models.response.CurrentPickupResponse;
import com.galvedex.data.models.response.DeliveryRegionResponse;
import com.galvedex.data.models.response.GetEarningsResponse;
import com.galvedex.data.models.response.InboxMessageDto;
import com.galvedex.data.models.response.LoginHistoryDto;
import com.galvedex.data.models.response.PickupDto;
import com.galvedex.data.models.response.TransactionsResponse;

/**
 * Kotlin suspend API seen from Java: each call takes a Continuation and returns either its
 * Resource-wrapped outcome or the suspension marker. An authHeader must be a full header value.
 * SessionStore.getAuthorization holds one in the form "bearer <token>".
 */
public interface ApiService {
    
    @org.jetbrains.annotations.Nullable
    public abstract java.lang.Object getTransactions(@org.jetbrains.annotations.NotNull
    java.lang.String authHeader, @org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super com.galvedex.data.models.Resource<TransactionsResponse>> continuation);
    
    /**
     * status, start and end may each be null.
     */
    @org.jetbrains.annotations.Nullable
    public abstract java.lang.Object getPickups(@org.jetbrains.annotations.Nullable
    java.lang.Long status, @org.jetbrains.annotations.Nullable
    m.a.a.t start, @org.jetbrains.annotations.Nullable
    m.a.a.t end, @org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super com.galvedex.data.models.Resource<? extends java.util.List<com.galvedex.data.models.response.PickupDto>>> continuation);
    
    @org.jetbrains.annotations.Nullable
    public abstract java.lang.Object uploadImage(@org.jetbrains.annotations.NotNull
    java.io.File imageFile, @org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super com.galvedex.data.models.Resource<java.lang.Long>> continuation);
    
    @org.jetbrains.annotations.Nullable
    public abstract java.lang.Object getInboxMessage(@org.jetbrains.annotations.NotNull
    java.lang.String authHeader, @org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super com.galvedex.data.models.Resource<InboxMessageDto>> continuation);
    
    /**
     * start and end may be null, but authHeader may not.
     */
    @org.jetbrains.annotations.Nullable
    public abstract java.lang.Object getLoginHistory(@org.jetbrains.annotations.NotNull
    java.lang.String authHeader, @org.jetbrains.annotations.Nullable
    m.a.a.t start, @org.jetbrains.annotations.Nullable
    m.a.a.t end, @org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super com.galvedex.data.models.Resource<? extends java.util.List<LoginHistoryDto>>> continuation);
    
    @org.jetbrains.annotations.Nullable
    public abstract java.lang.Object sendRequest(@org.jetbrains.annotations.NotNull
    java.lang.String authHeader, @org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super com.galvedex.data.models.Resource<? extends java.lang.Object>> continuation);
    
    /**
     * origin and destination are required plain strings, and the result is the Google Directions
     * response model.
     */
    @org.jetbrains.annotations.Nullable
    public abstract java.lang.Object getDirections(@org.jetbrains.annotations.NotNull
    java.lang.String origin, @org.jetbrains.annotations.NotNull
    java.lang.String destination, @org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super com.galvedex.data.models.Resource<com.galvedex.data.models.directions.GoogleDirectionsResponse>> continuation);
    
    @org.jetbrains.annotations.Nullable
    public abstract java.lang.Object getEarnings(@org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super com.galvedex.data.models.Resource<GetEarningsResponse>> continuation);
    
    /**
     * getPickup and getPickupDetails have the same signature and result type, so the compiler
     * cannot catch a mix-up between them.
     */
    @org.jetbrains.annotations.Nullable
    public abstract java.lang.Object getPickup(long id, @org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super com.galvedex.data.models.Resource<PickupDto>> continuation);
    
    @org.jetbrains.annotations.Nullable
    public abstract java.lang.Object cancelPickup(long id, @org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super com.galvedex.data.models.Resource<? extends java.lang.Object>> continuation);
    
    /**
     * Takes an int status code and yields a Long on success.
     */
    @org.jetbrains.annotations.Nullable
    public abstract java.lang.Object updatePickupStatus(long id, int status, @org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super com.galvedex.data.models.Resource<java.lang.Long>> continuation);
    
    @org.jetbrains.annotations.Nullable
    public abstract java.lang.Object ratePickup(@org.jetbrains.annotations.NotNull
    com.galvedex.data.models.request.RatePickupRequest request, @org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super com.galvedex.data.models.Resource<? extends java.lang.Object>> continuation);
    
    /**
     * Separate from updatePickupStatus: this takes a state code and returns no typed value.
     */
    @org.jetbrains.annotations.Nullable
    public abstract java.lang.Object updatePickupState(long id, int state, @org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super com.galvedex.data.models.Resource<? extends java.lang.Object>> continuation);
    
    /**
     * deliveryStateId is required, while orderStatus may be null.
     */
    @org.jetbrains.annotations.Nullable
    public abstract java.lang.Object getOrders(int deliveryStateId, @org.jetbrains.annotations.Nullable
    java.lang.Long orderStatus, @org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super com.galvedex.data.models.Resource<? extends java.util.List<com.galvedex.data.models.response.OrderDto>>> continuation);
    
    /**
     * Both ids are boxed and nullable, unlike the primitive long ids elsewhere in this interface.
     */
    @org.jetbrains.annotations.Nullable
    public abstract java.lang.Object assignOrder(@org.jetbrains.annotations.Nullable
    java.lang.Long orderId, @org.jetbrains.annotations.Nullable
    java.lang.Long deliveryBoyId, @org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super com.galvedex.data.models.Resource<? extends java.lang.Object>> continuation);
    
    @org.jetbrains.annotations.Nullable
    public abstract java.lang.Object getPickupDetails(long id, @org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super com.galvedex.data.models.Resource<PickupDto>> continuation);
    
    @org.jetbrains.annotations.Nullable
    public abstract java.lang.Object getCurrentPickup(@org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super com.galvedex.data.models.Resource<CurrentPickupResponse>> continuation);
    
    @org.jetbrains.annotations.Nullable
    public abstract java.lang.Object getDeliveryRegion(@org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super com.galvedex.data.models.Resource<DeliveryRegionResponse>> continuation);
    
    /**
     * Takes one long and yields another Long.
     */
    @org.jetbrains.annotations.Nullable
    public abstract java.lang.Object getOrderId(long orderId, @org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super com.galvedex.data.models.Resource<java.lang.Long>> continuation);
}

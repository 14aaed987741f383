/*
 * Loads the pickup for the order id given to setOrderId, keeps its orders in a local list and
 * reports each request's progress and result through its own LiveData stream. Socket listeners
 * registered at construction keep that list current: "orderMarkReady" sets one order to status 2
 * and signals getOrderChange, while "orderUpdated" reloads the whole pickup. Each API action first
 * posts a loading resource and then the repository response. setOrderId should come before
 * getPickupDetails, or the request is made with -1. The listeners are removed again in onCleared.
 */
package com.galvedex.fooddriver.ui.ordersready

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.ui.base.BaseViewModel
import app.repository.ApiService
import app.repository.ProfileApi
import app.data.source.socket.EventSocketRepository
import app.context.toInt
import com.core.utils.SingleLiveEvent
import com.galvedex.data.models.Resource
import com.galvedex.data.models.Status
import com.galvedex.data.models.response.OrderDto
import com.galvedex.data.models.response.PickupDto
import io.socket.emitter.Emitter
import kotlinx.coroutines.launch
import org.json.JSONObject

class OrdersReadyViewModel(
    private val foodRepository: ApiService,
    private val socketManager: EventSocketRepository,
    userRepository: ProfileApi
) : BaseViewModel() {
    /**
     * A plain MutableLiveData keeps the last pickup result, so an observer that subscribes later
     * still receives it.
     */
    private val pickupDetailsLiveData by lazy { MutableLiveData<Resource<PickupDto?>?>() }
    private val pickOrdersLiveData by lazy { SingleLiveEvent<Resource<Any>>() }
    private val deliverOrderLiveData by lazy { SingleLiveEvent<Resource<Long>>() }
    private val deliveredOrderIdLiveData by lazy { SingleLiveEvent<Long>() }
    private val arrivalLiveData by lazy { SingleLiveEvent<Resource<Long>>() }
    private val orderChangeLiveData by lazy { SingleLiveEvent<Any>() }
    private val callbackLiveData by lazy { SingleLiveEvent<Resource<Any>>() }

    /**
     * The only copy of the pickup's orders here. It is replaced only by a successful
     * getPickupDetails, and is edited in place by the mark-ready listener and pickOrders.
     */
    private val orders by lazy { arrayListOf<OrderDto>() }
    /**
     * Holds -1 until setOrderId is called.
     */
    private var orderId: Long = -1


    fun getPickupDetailsLiveData(): LiveData<Resource<PickupDto?>?> {
        return pickupDetailsLiveData
    }

    fun getPickOrders(): LiveData<Resource<Any>> {
        return pickOrdersLiveData
    }

    // Marks the order named in the socket payload as ready (status 2).
    private val orderMarkReadyListener by lazy {
        object : Emitter.Listener {
            override fun call(vararg args: Any?) {
                val arg = args.firstOrNull()
                timber.log.Timber.d(arg?.toString())
                if (arg is JSONObject) {
                    // The list is changed on the main thread, where reloads clear and refill it.
                    launch {
                        try {
                            // optLong gives -1 when the key is missing, so such a payload matches
                            // only an order whose id is -1. Orders with a null id are skipped, and
                            // find changes only the first match.
                            val id = arg.optLong("orderId", -1)
                            orders.find { it.orderId != null && it.orderId == id }?.status = 2
                            // The change signal is posted even when no order matched.
                            orderChangeLiveData.postValue(Any())
                        } catch (ex: Exception) {
                            timber.log.Timber.e(ex)
                        }
                    }
                }
            }
        }
    }

    private val orderUpdatedListener by lazy {
        object : Emitter.Listener {
            override fun call(vararg args: Any?) {
                val arg = args.firstOrNull()
                timber.log.Timber.d(arg?.toString())
                // Any payload, including none, triggers a full reload; the nested launch just
                // calls getPickupDetails, which starts its own coroutine.
                launch {
                    getPickupDetails()
                }
            }
        }
    }

    /**
     * Touching the lazy listeners here creates the same instances that onCleared later removes.
     */
    init {
        socketManager.connect()
        socketManager.addListener("orderMarkReady", orderMarkReadyListener)
        socketManager.addListener("orderUpdated", orderUpdatedListener)
    }

    fun getPickupDetails() {
        launch {
            pickupDetailsLiveData.setValue(Resource.loading())
            val response = foodRepository.getPickupDetails(orderId)
            if (response.status == Status.SUCCESS) {
                // The list is only cleared on success. A failed response leaves the old orders in
                // place but is still posted. A success with null data or null orders leaves the
                // list empty.
                orders.clear()
                val data = response.data
                val items = data?.orders ?: emptyList()
                orders.addAll(items)
            }
            pickupDetailsLiveData.setValue(response)

        }
    }

    /** The name OrdersReadyFragment reloads the pickup by. */
    fun loadPickupDetails() = getPickupDetails()

    fun getArrival(): LiveData<Resource<Long>> {
        return arrivalLiveData
    }

    fun getDeliverOrder(): LiveData<Resource<Long>> {
        return deliverOrderLiveData
    }

    fun getDeliveredOrderId(): LiveData<Long> {
        return deliveredOrderIdLiveData
    }

    fun notifyArrivalToCustomer(pickupId: Long) {
        launch {
            arrivalLiveData.setValue(Resource.loading())
            val response = foodRepository.notifyArrivalToCustomer(pickupId)
            arrivalLiveData.setValue(response)
        }
    }

    fun pickOrders(pickupId: Long, orderStatus: Int) {
        launch {
            pickOrdersLiveData.setValue(Resource.loading())
            // Local statuses change only after the server accepts the pickup. If the list is
            // empty, nothing changes and the response is still posted.
            val response = foodRepository.pickOrders(pickupId, orderStatus)
            if (response.status == Status.SUCCESS) {
                // All orders become picked up (status 3); the first one is the current order.
                orders.forEachIndexed { index, order ->
                    order.status = 3
                    order.isCurrentOrder = (index == 0).toInt()
                }
            }
            pickOrdersLiveData.setValue(response)
        }
    }

    fun getOrderChange(): LiveData<Any> {
        return orderChangeLiveData
    }

    fun getCallbackResult(): LiveData<Resource<Any>> {
        return callbackLiveData
    }

    /**
     * Both ids are optional and are passed to the repository unchanged, nulls included.
     */
    fun requestCallback(orderId: Long? = null, supportId: Long? = null) {
        launch {
            callbackLiveData.setValue(Resource.loading())
            val response = foodRepository.requestProviderCallback(orderId, supportId)
            callbackLiveData.setValue(response)
        }
    }

    fun setOrderId(orderId: Long) {
        this.orderId = orderId
    }

    override fun onCleared() {
        super.onCleared()
        socketManager.removeListener("orderMarkReady", orderMarkReadyListener)
        socketManager.removeListener("orderUpdated", orderUpdatedListener)
    }

    fun deliverOrder(orderId: Long, rating: Int) {
        launch {
            deliverOrderLiveData.setValue(Resource.loading())
            val response = foodRepository.deliverOrder(orderId, rating)
            deliverOrderLiveData.setValue(response)
            // The delivered id is emitted only on success and after the full response, so
            // observers of both streams see the response first.
            if (response.isSuccess()) {
                deliveredOrderIdLiveData.setValue(response.data)
            }
        }
    }
}

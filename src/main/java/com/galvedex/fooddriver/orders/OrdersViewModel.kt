/*
 * Keeps a driver's current pickup in sync with the server and exposes it, along with the minutes
 * since the last successful refresh, as LiveData. Socket events "newOrder" (only when
 * auto-accepted), "newOrderAssign" and "orderUpdated" each call fetchCurrentPickup. That method
 * loads the pickup through the API service and, on success, writes its pickups into the stored
 * profile and restarts a one-minute TickTimer before posting the response. Listeners are
 * registered on creation and again before every fetch, and are removed along with the timer in
 * onCleared.
 */
package com.galvedex.fooddriver.orders

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.context.isOne
import app.core.ui.base.BaseViewModel
import app.repository.ApiService
import app.repository.ProfileApi
import app.data.source.socket.EventSocketRepository
import com.google.gson.Gson
import com.galvedex.data.models.Resource
import com.galvedex.data.models.Status
import com.galvedex.data.models.response.CurrentPickupResponse
import com.galvedex.data.models.response.NewPickupDto
import com.galvedex.fooddriver.helpers.TickTimer
import io.socket.emitter.Emitter
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber
import java.util.concurrent.TimeUnit

class OrdersViewModel(
    private val foodRepository: ApiService,
    private val userRepository: ProfileApi,
    private val socketManager: EventSocketRepository,
    private val gson: Gson
) : BaseViewModel() {

    private var tickTimer: TickTimer? = null
    private val pickupMutableLiveData by lazy { MutableLiveData<Resource<CurrentPickupResponse>>() }
    private val lastUpdatedMinutesMutableLiveData by lazy { MutableLiveData<Long>() }
    val pickupLiveData: LiveData<Resource<CurrentPickupResponse>> get() = pickupMutableLiveData
    val lastUpdatedMinutesLiveData: LiveData<Long> get() = lastUpdatedMinutesMutableLiveData
    private val newOrderListener by lazy {
        Emitter.Listener { arguments ->
            val newPickup = parseNewPickup(arguments)
            // Only auto-accepted pickups trigger a refresh; other pickups and unparseable payloads
            // are ignored, and the refresh runs without a loading state.
            if (newPickup != null && newPickup.isAutoAccepted.isOne) {
                Timber.d("Pickup auto accepted. Refreshing current pickup")
                launch {
                    fetchCurrentPickup(false)
                }
            }
        }
    }
    private val newOrderAssignListener by lazy {
        Emitter.Listener { arguments ->
            Timber.d("Order assigned to pickup : ${arguments.firstOrNull()}")
            launch {
                fetchCurrentPickup(false)
            }
        }
    }
    private val orderUpdatedListener by lazy {
        Emitter.Listener { arguments ->
            val orderUpdatedDto = arguments.firstOrNull()
            Timber.d(orderUpdatedDto?.toString())
            launch {
                // Unlike the other two events, an order update refreshes with showLoading true, so
                // observers see a LOADING state first.
                fetchCurrentPickup(true)
            }
        }
    }

    /**
     * Returns null when there are no arguments, when the first argument is not a JSONObject, or
     * when Gson throws; the error is only logged.
     */
    private fun parseNewPickup(arguments: Array<out Any?>?): NewPickupDto? {
        arguments?.firstOrNull()?.let { event ->
            if (event is JSONObject) {
                Timber.d("New pickup received : $event")
                try {
                    return gson.fromJson(event.toString(), NewPickupDto::class.java)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
        return null
    }

    init {
        // The view model connects the socket here, but onCleared only removes the listeners and
        // never disconnects.
        socketManager.connect()
        registerSocketListeners()
    }

    private fun registerSocketListeners() {
        // This method runs on every fetch, so the hasListener checks keep each listener instance
        // from being attached more than once.
        if (!socketManager.hasListener("newOrder", newOrderListener)) {
            socketManager.on("newOrder", newOrderListener)
        } else {
            Timber.d("newOrder is already on")
        }
        if (!socketManager.hasListener("newOrderAssign", newOrderAssignListener)
        ) {
            socketManager.on("newOrderAssign", newOrderAssignListener)
        } else {
            Timber.d("newOrderAssign is already on")
        }
        if (!socketManager.hasListener("orderUpdated", orderUpdatedListener)) {
            socketManager.on("orderUpdated", orderUpdatedListener)
        } else {
            Timber.d("orderUpdated is already on")
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stopping the timer keeps it from posting elapsed minutes after the view model is
        // cleared.
        tickTimer?.stop()
        socketManager.off("newOrder", newOrderListener)
        socketManager.off("newOrderAssign", newOrderAssignListener)
        socketManager.off("orderUpdated", orderUpdatedListener)
    }

    fun fetchCurrentPickup(showLoading: Boolean = true) {
        registerSocketListeners()
        // A fetch started with showLoading sets LOADING, and further calls return early until the
        // response replaces it; silent fetches never set LOADING, so they don't block each other.
        if (pickupMutableLiveData.value?.status == Status.LOADING) {
            return
        }
        if (showLoading) {
            pickupMutableLiveData.value = Resource.loading()
        }
        launch {
            val pickupResponse = foodRepository.getCurrentPickup()
            if (pickupResponse.status == Status.SUCCESS) {
                // If no profile is stored, updatedProfile is null and that null is passed to
                // saveProfile.
                val updatedProfile = userRepository.getProfile()?.let {
                    val pickups = pickupResponse.data?.pickups
                    it.copy(currentPickup = pickups)
                }
                userRepository.saveProfile(updatedProfile)
                // Stops the previous timer so only one keeps posting elapsed time.
                tickTimer?.stop()
                // Publishes the elapsed time in minutes on every tick
                tickTimer = object : TickTimer(TimeUnit.MINUTES.toMillis(1)) {
                    override fun onTick(elapsedMillis: Long) {
                        // toMinutes truncates, so an elapsedMillis of 125000 publishes 2.
                        lastUpdatedMinutesMutableLiveData.postValue(
                            TimeUnit.MILLISECONDS.toMinutes(
                                elapsedMillis
                            )
                        )
                    }
                }.apply { start() }
            }
            // The response is posted whatever its status, so errors reach observers and clear the
            // LOADING guard.
            pickupMutableLiveData.postValue(pickupResponse)
        }
    }

    val isUserOnline: Boolean
        get() {
            val profileDto = userRepository.getProfile()
            // Reads the stored profile on every access, so the value follows the last saveProfile,
            // including the one made after each fetch.
            return profileDto?.user?.isOnline.isOne
        }

}

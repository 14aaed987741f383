/*
 * Runs the accept request for a new pickup offer. acceptPickup publishes loading, calls the API,
 * stores the accepted pickup in the saved profile on success and then publishes the result that
 * NewPickupActivity observes. distanceUnit is read from the stored profile each time it is
 * accessed.
 */
package com.galvedex.fooddriver.ui.newpickup

import android.app.Application
import androidx.lifecycle.LiveData
import com.core.utils.SingleLiveEvent
import com.galvedex.data.models.Resource
import com.galvedex.data.models.Status
import com.galvedex.data.models.directions.GoogleDirectionsResponse
import com.galvedex.data.models.response.PickupDto
import app.repository.ApiService
import app.repository.LocationStore
import app.repository.ProfileApi
import app.core.ui.base.BaseViewModel
import kotlinx.coroutines.launch

class NewPickupViewModel(
    private val foodRepository: ApiService,
    private val userRepository: ProfileApi,
    deviceRepository: LocationStore,
    application: Application
) : BaseViewModel() {

    private val pickupState: SingleLiveEvent<Resource<PickupDto>> by lazy { SingleLiveEvent<Resource<PickupDto>>() }
    val pickupLiveData: LiveData<Resource<PickupDto>>
        get() = pickupState

    private val directionDetailState: SingleLiveEvent<Resource<GoogleDirectionsResponse>> by lazy { SingleLiveEvent<Resource<GoogleDirectionsResponse>>() }

    /** The rider's distance unit from the stored profile: 1 is miles, anything else km. */
    val distanceUnit: Int?
        get() = userRepository.getProfile()?.user?.distanceUnit

    fun acceptPickup(pickupId: Long) {
        launch {
            pickupState.value = Resource.loading()
            val acceptPickup = foodRepository.acceptPickup(pickupId)
            // The profile is saved before the result is published, so by the time the activity
            // reacts to SUCCESS the stored profile already lists this pickup as the only entry in
            // currentPickup, replacing any earlier one.
            if (acceptPickup.status == Status.SUCCESS) {
                acceptPickup.data?.let {
                    userRepository.saveProfile(
                        userRepository.getProfile()?.copy(
                            currentPickup = listOf(it)
                        )
                    )
                }
            }
            pickupState.value = acceptPickup
        }
    }
}

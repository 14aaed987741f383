/*
 * Loads one pickup's details and submits a pickup rating, each through its own SingleLiveEvent
 * exposed as LiveData. Each action first sets loading and then sets whatever Resource ApiService
 * returns, unchanged, so success and error come from the repository.
 */
package com.galvedex.fooddriver.ui.rating

import androidx.lifecycle.LiveData
import app.core.ui.base.BaseViewModel
import com.core.utils.SingleLiveEvent
import com.galvedex.data.models.Resource
import com.galvedex.data.models.request.RatePickupRequest
import com.galvedex.data.models.response.PickupDto
import app.repository.ApiService
import kotlinx.coroutines.launch

class RatingViewModel(private val foodRepository: ApiService) : BaseViewModel() {

    private val ratingState : SingleLiveEvent<Resource<Any>> by lazy{
        SingleLiveEvent<Resource<Any>>()
    }

    private val pickupState : SingleLiveEvent<Resource<PickupDto>> by lazy{
        SingleLiveEvent<Resource<PickupDto>>()
    }

    /**
     * Each call starts its own coroutine that writes the same event, so when requests overlap, the
     * last one to finish sets the final value.
     */
    fun getPickupDetails(id : Long) {
        launch {
            pickupState.value = Resource.loading()
            pickupState.value = foodRepository.getPickupDetails(id)
        }
    }

    fun getPickupLiveData() : LiveData<Resource<PickupDto>> {
        return pickupState
    }

    fun getRatingLiveData() : LiveData<Resource<Any>> {
        return ratingState
    }

    /**
     * Typed Any because the rating response body is passed on without being read here.
     */
    fun ratePickup(request: RatePickupRequest) {
        launch {
            ratingState.value = Resource.loading()
            ratingState.value = foodRepository.ratePickup(request)
        }
    }

}

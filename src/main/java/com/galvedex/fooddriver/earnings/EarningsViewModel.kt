/*
 * Fetches the driver's earnings and exposes them as LiveData. Each fetch publishes a loading
 * Resource first, then the repository's result, so observers can show progress and then data or
 * error.
 */
package com.galvedex.fooddriver.earnings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.ui.base.BaseViewModel
import app.repository.ApiService
import com.core.utils.SingleLiveEvent
import com.galvedex.data.models.Resource
import com.galvedex.data.models.response.GetEarningsResponse
import kotlinx.coroutines.launch

class EarningsViewModel(private val foodRepository: ApiService) :
    BaseViewModel() {
    private val earningsData by lazy { MutableLiveData<Resource<GetEarningsResponse>>() }

    private val loadingState by lazy { SingleLiveEvent<Resource<Any>>() }

    fun getLoadingData(): LiveData<Resource<Any>> {
        return loadingState
    }

    fun fetchEarnings() {
        launch {
            earningsData.value = Resource.loading()
            // This replaces the loading value. A repeated fetch repeats the same
            // loading-then-result sequence on the one LiveData.
            earningsData.value = foodRepository.getEarnings()
        }
    }

    fun getEarningsLiveData(): LiveData<Resource<GetEarningsResponse>> {
        return earningsData
    }

}

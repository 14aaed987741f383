/*
 * Loads delivery regions and restaurants from ApiService, turns the raw coordinate lists into
 * LatLng polygons on the Default dispatcher, and publishes one DeliveryRegion wrapped in a
 * Resource through MutableLiveData. Observers see loading first, then either an error or the
 * combined success value.
 */
package com.galvedex.fooddriver.ui.deliveryregion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.repository.ApiService
import com.google.android.gms.maps.model.LatLng
import com.galvedex.data.models.Resource
import com.galvedex.data.models.Status
import app.core.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeliveryRegionViewModel(private val foodRepository: ApiService) : BaseViewModel() {

    private val deliveryRegionLiveData by lazy { MutableLiveData<Resource<DeliveryRegion>>() }

    fun getDeliveryRegion() {
        launch {
            deliveryRegionLiveData.value = Resource.loading()
            val result = foodRepository.getDeliveryRegion()
            // Any status other than success is re-wrapped as an error carrying only result.error,
            // so result.data is not read on that path.
            if (result.status != Status.SUCCESS) {
                deliveryRegionLiveData.value = Resource.error(result.error)
                return@launch
            }
            val data = result.data
            val regions = getDeliveryRegions(data?.deliveryRegions)
            val restaurants = data?.restaurants ?: emptyList()
            deliveryRegionLiveData.value = Resource.success(DeliveryRegion(regions, restaurants))
        }
    }

    fun getDeliveryRegionResult(): LiveData<Resource<DeliveryRegion>> = deliveryRegionLiveData

    // Turns raw coordinate lists into polygons, skipping points without both latitude and longitude.
    private suspend fun getDeliveryRegions(regions: List<List<List<Double>>>?): List<List<LatLng>> =
        withContext(Dispatchers.Default) {
            regions?.map {
                // The first element is taken as latitude and the last as longitude: [1.0, 2.0,
                // 3.0] becomes LatLng(1.0, 3.0), while [1.0] is dropped.
                it.filter { point -> point.size > 1 }.map { point -> LatLng(point.first(), point.last()) }
            } ?: emptyList()
        }
}

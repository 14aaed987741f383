/*
 * Fetches a route from the device's current location to a target coordinate and decodes it into
 * map points. It also reports an arrived-at-pickup call for an order. Each action runs in a
 * coroutine started with launch. It first posts a loading resource, then posts the result to a
 * LiveData that observers read through a read-only getter. Route decoding runs on the Default
 * dispatcher.
 */
package com.galvedex.fooddriver.ui.pickuprequestdetails

import android.app.Application
import androidx.lifecycle.LiveData
import app.repository.ApiService
import app.repository.LocationStore
import app.core.ui.base.BaseViewModel
import com.core.utils.SingleLiveEvent
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import com.galvedex.data.models.Resource
import com.galvedex.data.models.Status
import com.galvedex.data.models.directions.GoogleDirectionsResponse
import kotlinx.coroutines.launch

class PickupRequestDetailsViewModel(private val foodRepository: ApiService,
                                    private val deviceRepository: LocationStore,
                                    application: Application):BaseViewModel() {




    private val arrivedMutableLiveData by lazy {
        SingleLiveEvent<Resource<Any>>()
    }
    val arrivedLiveDataPublic:LiveData<Resource<Any>>
        get() = arrivedMutableLiveData

    // Decodes the overview polyline of the first route into map points
 internal suspend fun getPickupDirectionPoints(directionsResponse: GoogleDirectionsResponse?): List<LatLng>
    {

        // A null response gives an empty list, as do an empty route list and a blank polyline, so
        // the caller posts success with no points in all three cases.
        if(directionsResponse==null)
            return emptyList()
        val directionsPoints = mutableListOf<LatLng>()

        // Only the first route is decoded and any others are ignored. Each early return leaves the
        // outer list empty.
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Default) {

            if (directionsResponse?.routes.isNullOrEmpty())
                return@withContext
            val firstRoute = directionsResponse?.routes?.firstOrNull()
            val encodedPolyline: String? = firstRoute?.overviewPolyline?.points
            if (encodedPolyline.isNullOrBlank())
                return@withContext
            directionsPoints
                .addAll(PolyUtil.decode(encodedPolyline))
        }

        return directionsPoints
    }
    fun getPickupDirections(targetLat:Double,targetLng:Double)
    {

        launch {
        val deviceLocation=deviceRepository.getLocation()
        // Without a device location nothing is posted, not even loading.
        if(deviceLocation==null)
            return@launch

        pickupPointsLiveDataMutable.postValue(Resource.loading())
        // For example, latitude 12.5 and longitude -3.25 give "12.5,-3.25".
        val source="${deviceLocation.latitude},${deviceLocation.longitude}"
        val destination = "${targetLat},${targetLng}"
        val direction=foodRepository.getDirections(source, destination)

        // Any status other than SUCCESS is posted as an error carrying the response's error.
        if(direction.status!=Status.SUCCESS)
            pickupPointsLiveDataMutable.postValue(Resource.error(direction.error))
         else {

            val pickupPoints = getPickupDirectionPoints(direction.data)
            pickupPointsLiveDataMutable.postValue(Resource.success(pickupPoints))
        }


        }
    }

    private val pickupPointsLiveDataMutable by lazy {
        SingleLiveEvent<Resource<List<LatLng>>>()
    }

    val pickupPointsLiveDataPublic:LiveData<Resource<List<LatLng>>>
        get() = pickupPointsLiveDataMutable

    fun setArrivedAtPickup(orderId:Long)
    {
        launch {

            arrivedMutableLiveData.postValue(Resource.loading())
            val arrivedAtPickup=foodRepository.setArrivedAtRestaurant(orderId)
            // The repository result is posted unchanged, so its own status decides what observers
            // see.
            arrivedMutableLiveData.postValue(arrivedAtPickup)

        }
    }



}

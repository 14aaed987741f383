package com.galvedex.fooddriver.ui.deliveryregion

import com.galvedex.data.models.response.RestaurantDto
import com.google.android.gms.maps.model.LatLng

/**
 * What the delivery-region map shows: each region's outline as points, and the restaurants.
 */
data class DeliveryRegion(val regions: List<List<LatLng>>, val restaurants: List<RestaurantDto>)

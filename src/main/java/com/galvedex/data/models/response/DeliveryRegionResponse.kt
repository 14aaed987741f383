/*
 * Gson fills deliveryRegions as three-level nested number lists and restaurants as RestaurantDto
 * items.
 */
package com.galvedex.data.models.response

import com.google.gson.annotations.SerializedName

data class DeliveryRegionResponse(
    @field:SerializedName("deliveryRegions") val deliveryRegions: List<List<List<Double>>>?,
    @field:SerializedName("restaurants") val restaurants: List<RestaurantDto>?
)

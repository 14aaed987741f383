/*
 * Gson fills a nullable pickups list and two nullable Long values whose JSON keys differ from the
 * property names.
 */
package com.galvedex.data.models.response

import com.google.gson.annotations.SerializedName

data class CurrentPickupResponse(
    @field:SerializedName("pickups") val pickups: List<PickupDto>? = null,
    @field:SerializedName("todayOrderCompleted") val orderCompleted: Long? = null,
    @field:SerializedName("todayTripDuration") val tripDuration: Long? = null
)

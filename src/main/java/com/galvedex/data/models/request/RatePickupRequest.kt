package com.galvedex.data.models.request

import com.google.gson.annotations.SerializedName

/**
 * The rider's rating of a finished pickup.
 */
data class RatePickupRequest(
    @SerializedName("pickupId") val pickupId: Long,
    @SerializedName("rating") val rating: Int,
    @SerializedName("comment") val comment: String? = null,
)

/*
 * Maps an order acceptance payload of three nullable integer fields.
 */
package com.galvedex.data.models.response

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so it can be built with no arguments.
 */
data class OrderAcceptanceDto(
    @SerializedName("type") val type: Int? = null,
    @SerializedName("orderReceived") val orderReceived: Int? = null,
    @SerializedName("orderAccepted") val orderAccepted: Int? = null,
)

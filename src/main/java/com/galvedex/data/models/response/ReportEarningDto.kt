/*
 * Holds one earnings report entry parsed from JSON by Gson. The duration and distance properties
 * are bound to the JSON keys named in their @SerializedName annotations, so renaming a property
 * does not change parsing.
 */
package com.galvedex.data.models.response

import com.google.gson.annotations.SerializedName

data class ReportEarningDto(
    @SerializedName("type")
    val type: Int? = null,
    @SerializedName("amount")
    val amount: Double? = null,
    @SerializedName("totalOrders")
    val totalOrders: Long? = null
,
    @SerializedName("totalDuration")
    val totalDurationMinutes: Long? = null,
    @SerializedName("totalDistance")
    val totalDistanceMeters: Double? = null
)

package com.galvedex.data.models.request

import com.google.gson.annotations.SerializedName

/**
 * One stored app event as sent to the server; timestamp is ISO-8601 UTC.
 */
data class AppEventDto(
    @SerializedName("id") val id: Long,
    @SerializedName("type") val type: Int,
    @SerializedName("message") val message: String?,
    @SerializedName("timestamp") val timestamp: String,
)

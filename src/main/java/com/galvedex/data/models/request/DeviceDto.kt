package com.galvedex.data.models.request

import com.google.gson.annotations.SerializedName

/**
 * The device the events came from (android.os.Build values).
 */
data class DeviceDto(
    @SerializedName("product") val product: String?,
    @SerializedName("device") val device: String?,
    @SerializedName("board") val board: String?,
    @SerializedName("brand") val brand: String?,
    @SerializedName("manufacturer") val manufacturer: String?,
    @SerializedName("model") val model: String?,
)

package com.galvedex.data.models.request

import com.google.gson.annotations.SerializedName

/**
 * Login with phone and password; token is the device's push token (null when none was had).
 */
data class LoginRequest(
    @SerializedName("countryCode") val countryCode: Int,
    @SerializedName("phoneNumber") val phoneNumber: String,
    @SerializedName("password") val password: String,
    @SerializedName("deviceToken") val token: String?,
)

package com.galvedex.data.models.request

import com.google.gson.annotations.SerializedName

/**
 * Asks for a verification code sent to this phone (password reset).
 */
data class SendCodeRequest(
    @SerializedName("countryCode") val countryCode: Int,
    @SerializedName("phoneNumber") val phoneNumber: String,
)

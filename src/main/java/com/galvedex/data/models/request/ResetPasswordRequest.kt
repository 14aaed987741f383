package com.galvedex.data.models.request

import com.google.gson.annotations.SerializedName

/**
 * Sets a new password with the verification code sent to the phone.
 */
data class ResetPasswordRequest(
    @SerializedName("countryCode") val countryCode: Int,
    @SerializedName("phoneNumber") val phoneNumber: String,
    @SerializedName("password") val password: String,
    @SerializedName("code") val code: String,
)

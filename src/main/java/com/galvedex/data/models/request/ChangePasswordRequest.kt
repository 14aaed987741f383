/*
 * Request body pairing the current password with its replacement.
 */
package com.galvedex.data.models.request

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequest(
    @SerializedName("oldPassword") val oldPassword: String,
    @SerializedName("newPassword") val newPassword: String,
)

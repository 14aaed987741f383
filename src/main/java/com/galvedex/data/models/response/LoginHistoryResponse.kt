/*
 * Wraps the JSON loginHistory array as a nullable list of entries.
 */
package com.galvedex.data.models.response

import com.google.gson.annotations.SerializedName

data class LoginHistoryResponse(
    @SerializedName("loginHistory")
    val history: List<LoginHistoryDto>?
)

/*
 * Holds one login history entry read from JSON by Gson.
 */
package com.galvedex.data.models.response

import com.google.gson.annotations.SerializedName
import org.threeten.bp.ZonedDateTime

/**
 * showDate is the only mutable field and has no default, so every direct construction must pass
 * it.
 */
data class LoginHistoryDto(
    @SerializedName("loginHistoryId")
    val loginHistoryId: String? = null,
    @SerializedName("driverHistoryStatus")
    val driverHistoryStatus: Int? = null,
    @SerializedName("createdAt")
    val createdAtDateTime: ZonedDateTime? = null,
    var showDate: Boolean
)

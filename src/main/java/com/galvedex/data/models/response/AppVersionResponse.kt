/*
 * Holds one optional integer that Gson reads from androidCriticalVersion.
 */
package com.galvedex.data.models.response

import com.google.gson.annotations.SerializedName

data class AppVersionResponse(
    @SerializedName("androidCriticalVersion")
    val androidCriticalVersion: Int? = null
)

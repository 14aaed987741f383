/*
 * Gson fills both strings, and @Parcelize generates the Parcelable code so instances can go into a
 * Bundle.
 */
package com.galvedex.data.models.response.login

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageDto(
    @SerializedName("original") val original: String? = null,
    @SerializedName("thumbnail") val thumbnail: String? = null
) : Parcelable

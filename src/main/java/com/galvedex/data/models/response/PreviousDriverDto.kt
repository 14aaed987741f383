/*
 * Holds the driver nested inside a pickup, with photo, name, phone number with country code,
 * coordinates and a status, all read by Gson and parcelled along with its parent.
 */
package com.galvedex.data.models.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.galvedex.data.models.response.login.ImageDto

import kotlinx.parcelize.Parcelize

/**
 * The JSON key status is stored in pickupStatus. Every field defaults to null, so any key left out
 * of the JSON stays null.
 */
@Parcelize
data class PreviousDriverDto(

    @SerializedName("image")
    val image: ImageDto? = null,

    @SerializedName("fullName")
    val fullName: String? = null,

    @SerializedName("countryCode")
    val countryCode: String? = null,

    @SerializedName("latitude")
    val latitude: Double? = null,

    @SerializedName("longitude")
    val longitude: Double? = null,

    @SerializedName("phoneNumber")
    val phoneNumber: String? = null,


    @SerializedName("status")
    val pickupStatus: Int? = null

) : Parcelable

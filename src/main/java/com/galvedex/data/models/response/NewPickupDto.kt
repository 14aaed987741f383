package com.galvedex.data.models.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 *  New pickup for driver
 *
 * @param orderId The order id
 * @param pickupDistanceInMeters Pickup distance in meters
 * @param pickupTimeInSeconds Expected pickup time in seconds
 * @param newPickupDurationSeconds Duration within which the driver shall accept or reject this
 * order
 * @param restaurant Restaurant Details of pickup
 */
@Parcelize
data class NewPickupDto(
    @SerializedName("orderId")
    val orderId: Long? = null,
    @SerializedName("pickupDistance")
    val pickupDistanceInMeters: Long? = null,
    @SerializedName("pickupTime")
    val pickupTimeInSeconds: Long? = null,
    @SerializedName("timeWait")
    val newPickupDurationSeconds: Long? = null,
    @SerializedName("restaurant")
    val restaurant: RestaurantDto? = null,
    @SerializedName("isAutoAccept")
    val isAutoAccepted: Int? = null
) : Parcelable

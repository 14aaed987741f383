/*
 * Describes one pickup as read from JSON, with its earnings, first-mile figures, status codes,
 * restaurant, optional previous driver and orders. Gson fills it through the @SerializedName keys,
 * and @Parcelize lets the whole object, nested DTOs included, be written to a Parcel.
 */
package com.galvedex.data.models.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import org.threeten.bp.ZonedDateTime

/**
 * Some JSON keys differ from the property names (pickupId, firstMileTime, order), so the
 * annotation strings must keep matching the server. The three pickup flags arrive as Int, not
 * Boolean. showDate has no annotation, so it is matched by its own name and still goes through
 * parceling.
 */
@Parcelize
data class PickupDto(
    @SerializedName("pickupId")
    val pickUpId: Long? = null,

    @SerializedName("totalEarning")
    val totalEarnings: Double? = null,

    @SerializedName("firstMileDistance")
    val firstMileDistance: Double? = null,

    @SerializedName("firstMileTime")
    val firstMileTimeInSeconds: Long? = null,

    @SerializedName("status")
    val status: Int? = null,

    @SerializedName("acceptedTime")
    val acceptedDateTime: ZonedDateTime? = null,

    @SerializedName("restaurant")
    val restaurant: RestaurantDto? = null,

    @SerializedName("previousDriver")
    val previousDriver: PreviousDriverDto? = null,

    @SerializedName("isPickupFromRestaurant")
    val isPickupFromRestaurant: Int? = null,

    @SerializedName("pickupFromPreviousDriver")
    val pickupFromPreviousDriver: Int? = null,

    @SerializedName("isPickupReassigned")
    val isPickupReassigned: Int? = null,

        @SerializedName("order")
    val orders: List<OrderDto>? = null,

    var showDate: Boolean = false

) : Parcelable

/*
 * Describes a restaurant with its location, rating, order count, contact details and image. Gson
 * parses it, and several properties bind to JSON keys with other names (shopName, shopId,
 * shopAddress). Parcelable is written by hand: writeToParcel flattens all twelve fields in
 * declaration order, and CREATOR.createFromParcel rebuilds them by passing positional constructor
 * arguments. The two must therefore stay in the same order and format.
 */
package com.galvedex.data.models.response

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.galvedex.data.models.response.login.ImageDto

data class RestaurantDto(
    @SerializedName("distance")
    val distance: Double? = null,
    @SerializedName("latitude")
    val latitude: Double? = null,
    @SerializedName("longitude")
    val longitude: Double? = null,
    @SerializedName("averageRating")
    val averageRating: Double? = null,
    @SerializedName("shopName")
    val name: String? = null,
    @SerializedName("shopId")
    val id: Long? = null,
    @SerializedName("orderCount")
    val orderCount: Long? = null,
    @SerializedName("countryCode")
    val countryCode: String? = null,
    @SerializedName("phoneNumber")
    val phoneNumber: String? = null,
    @SerializedName("shopAddress")
    val address: String? = null,
    @SerializedName("addressDetails")
    val addressDetails: String? = null,
    @SerializedName("image")
    val image: ImageDto? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<RestaurantDto> {
        /**
         * The arguments follow the constructor order exactly, so reading a flag or value out of
         * turn would shift every later field. When the image flag is set, ImageDto's own creator
         * reads the image from the bytes that follow.
         */
        override fun createFromParcel(parcel: Parcel): RestaurantDto {
            // Nullable values are prefixed with a presence flag
            return RestaurantDto(
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcelableCreator<ImageDto>().createFromParcel(parcel) as ImageDto else null
            )
        }

        override fun newArray(size: Int): Array<RestaurantDto?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Double and Long fields get an int flag and then their value. Strings go straight through
     * writeString, which encodes null itself, so they need no flag.
     */
    override fun writeToParcel(p: Parcel, flags: Int) {
        if (distance != null) {
            p.writeInt(1)
            p.writeDouble(distance)
        } else {
            p.writeInt(0)
        }
        // For example, if distance is null and latitude is 1.5, the stream starts with 0, then 1
        // and 1.5, then longitude's flag.
        if (latitude != null) {
            p.writeInt(1)
            p.writeDouble(latitude)
        } else {
            p.writeInt(0)
        }
        if (longitude != null) {
            p.writeInt(1)
            p.writeDouble(longitude)
        } else {
            p.writeInt(0)
        }
        if (averageRating != null) {
            p.writeInt(1)
            p.writeDouble(averageRating)
        } else {
            p.writeInt(0)
        }

        p.writeString(name)

        if (id != null) {
            p.writeInt(1)
            p.writeLong(id)
        } else {
            p.writeInt(0)
        }

        if (orderCount != null) {
            p.writeInt(1)
            p.writeLong(orderCount)
        } else {
            p.writeInt(0)
        }

        p.writeString(countryCode)
        p.writeString(phoneNumber)
        p.writeString(address)
        p.writeString(addressDetails)

        // The image is written inline through its own writeToParcel, with no class name, so the
        // reader must already know the type; createFromParcel handles this by using ImageDto's
        // creator directly.
        if (image != null) {
            p.writeInt(1)
            image.writeToParcel(p, 0)
        } else {
            p.writeInt(0)
        }
    }
}

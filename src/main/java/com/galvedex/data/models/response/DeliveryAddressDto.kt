/*
 * Describes a delivery address with coordinates and building details, read from JSON by Gson and
 * passed between Android components as a Parcelable. writeToParcel and createFromParcel walk the
 * nine fields in declaration order. Strings are written directly, while the three numeric fields
 * sit behind an Int presence flag, so the two methods must change together.
 */
package com.galvedex.data.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeliveryAddressDto(
    @field:SerializedName("address")
    val address: String? = null,

    @field:SerializedName("latitude")
    val latitude: Double? = null,

    @field:SerializedName("houseNumber")
    val houseNumber: String? = null,

    @field:SerializedName("otherText")
    val otherText: String? = null,

    @field:SerializedName("id")
    val id: Long? = null,

    @field:SerializedName("type")
    val type: String? = null,

    @field:SerializedName("buildingName")
    val buildingName: String? = null,

    @field:SerializedName("flatNumber")
    val flatNumber: String? = null,

    @field:SerializedName("longitude")
    val longitude: Double? = null
): Parcelable {

    /**
     * Example: a latitude of 12.5 writes Int 1 then Double 12.5, while a null latitude writes only
     * Int 0, so the next value read is houseNumber.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        // Nullable values are preceded by a presence flag (1 = present, 0 = null)
        if (latitude != null) {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(houseNumber)
        parcel.writeString(otherText)
        // id is a Long, so after its flag it takes writeLong; reading it back with any other width
        // would misalign every later field.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(type)
        parcel.writeString(buildingName)
        parcel.writeString(flatNumber)
        if (longitude != null) {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryAddressDto> {
        override fun createFromParcel(parcel: Parcel): DeliveryAddressDto {
            // The readInt flag checks run in argument order, which mirrors the write sequence;
            // skipping one would shift the stream and corrupt all later fields.
            return DeliveryAddressDto(
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readDouble() else null
            )
        }

        override fun newArray(size: Int): Array<DeliveryAddressDto?> {
            return arrayOfNulls(size)
        }
    }
}

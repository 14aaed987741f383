/*
 * Holds a customer's full name, country code and phone number from JSON and carries them through a
 * Parcel as three strings.
 */
package com.galvedex.data.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CustomerDto(
    @field: SerializedName("fullName")
    val fullName: String? = null,

    @field: SerializedName("countryCode")
    val countryCode: String? = null,

    @field: SerializedName("phoneNumber")
    val phoneNumber: String? = null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * All three fields are strings, so writeString stores nulls directly and no presence flags are
     * needed; this order is the order createFromParcel reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fullName)
        parcel.writeString(countryCode)
        parcel.writeString(phoneNumber)
    }

    companion object CREATOR : Parcelable.Creator<CustomerDto> {
        override fun createFromParcel(parcel: Parcel): CustomerDto {
            // Argument order must match the write order (fullName, countryCode, phoneNumber), or
            // values land in the wrong fields.
            return CustomerDto(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CustomerDto?> {
            return arrayOfNulls(size)
        }
    }
}

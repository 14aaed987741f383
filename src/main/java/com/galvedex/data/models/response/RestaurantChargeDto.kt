/*
 * Carries a named charge with an optional percentage and amount. Gson parses it from JSON, and it
 * is passed between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must use the same field order and the same flag format, or every field after a mismatch is read
 * from the wrong bytes.
 */
package com.galvedex.data.models.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RestaurantChargeDto(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("percentage")
    val percentage: Float? = null,
    @SerializedName("amount")
    val amount: Double? = null
) : Parcelable {
    /**
     * The order is name, then percentage, then amount. A null number writes only its 0 flag, so
     * the value is left out of the stream rather than replaced by a placeholder.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // Nullable values are prefixed with a presence flag
        if (percentage != null) {
            parcel.writeInt(1)
            parcel.writeFloat(percentage)
        } else {
            parcel.writeInt(0)
        }
        if (amount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RestaurantChargeDto> {
        /**
         * Reads fields in writeToParcel's order. Each flag is read before its value, so any
         * nonzero flag consumes the following number, and a 0 flag leaves those bytes for the next
         * field.
         */
        override fun createFromParcel(parcel: Parcel): RestaurantChargeDto {
            return RestaurantChargeDto(
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readFloat() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null
            )
        }

        override fun newArray(size: Int): Array<RestaurantChargeDto?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds an optional name, amount and percentage read from JSON, and parcels them as a string, then
 * a flagged double, then a flagged float.
 */
package com.galvedex.data.models.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EarningTypeDto(
    @field:SerializedName("name")
    val name: String? = null,
    @field:SerializedName("amount")
    val amount: Double? = null,
    @field:SerializedName("percentage")
    val percentage: Float? = null
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel.writeString accepts null and readString returns it, so name needs no separate
        // presence flag.
        parcel.writeString(name)
        // each nullable number is preceded by a presence flag
        if (amount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        } else {
            parcel.writeInt(0)
        }
        if (percentage != null) {
            parcel.writeInt(1)
            parcel.writeFloat(percentage)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EarningTypeDto> {
        override fun createFromParcel(parcel: Parcel): EarningTypeDto {
            // The order is name, then amount, then percentage. percentage is read with readFloat
            // to match writeFloat, because reading it as a double would consume the wrong number
            // of bytes and misalign the data.
            return EarningTypeDto(
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readFloat() else null)
        }

        override fun newArray(size: Int): Array<EarningTypeDto?> {
            return arrayOfNulls(size)
        }
    }
}

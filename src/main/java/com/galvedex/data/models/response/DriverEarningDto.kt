/*
 * Carries five optional amounts that Gson reads from the keys pickup, waitTime, dropOff, incentive
 * and total, and moves them through Android Parcels. total is taken from JSON as its own value and
 * is not summed from the other four here. writeToParcel writes the fields in declaration order.
 * createFromParcel reads them back in that same order, so reordering one method without the other
 * shifts every later value.
 */
package com.galvedex.data.models.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DriverEarningDto(
    @field:SerializedName("pickup")
    val pickup: Double? = null,
    @field:SerializedName("waitTime")
    val waitTime: Double? = null,
    @field:SerializedName("dropOff")
    val dropOff: Double? = null,
    @field:SerializedName("incentive")
    val incentive: Double? = null,
    @field:SerializedName("total")
    val total: Double? = null
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // each nullable value is preceded by a presence flag
        if (pickup != null) {
            parcel.writeInt(1)
            parcel.writeDouble(pickup)
        } else {
            parcel.writeInt(0)
        }
        if (waitTime != null) {
            parcel.writeInt(1)
            parcel.writeDouble(waitTime)
        } else {
            parcel.writeInt(0)
        }
        if (dropOff != null) {
            parcel.writeInt(1)
            parcel.writeDouble(dropOff)
        } else {
            parcel.writeInt(0)
        }
        if (incentive != null) {
            parcel.writeInt(1)
            parcel.writeDouble(incentive)
        } else {
            parcel.writeInt(0)
        }
        if (total != null) {
            parcel.writeInt(1)
            parcel.writeDouble(total)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DriverEarningDto> {
        /**
         * Each of the five arguments reads its own flag before its double. For example, an object
         * with only total = 12.5 is stored as 0, 0, 0, 0, 1, 12.5. It reads back as four nulls and
         * 12.5.
         */
        override fun createFromParcel(parcel: Parcel): DriverEarningDto {
            return DriverEarningDto(
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null)
        }

        /**
         * Supplies the typed, null-filled array the framework needs for parcelled arrays.
         */
        override fun newArray(size: Int): Array<DriverEarningDto?> {
            return arrayOfNulls(size)
        }
    }


}

/*
 * Carries a coupon's name, deduction and percentage, filled by Gson from JSON and passed between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must keep the
 * same field order: name, then a flag and deduction, then a flag and percentage.
 */
package com.galvedex.data.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AppliedCouponDto(
    @SerializedName("name")
    val name: String? = null,

    @SerializedName("deduction")
    val deduction: Double? = null,

    @SerializedName("percentage")
    val percentage: Float? = null
) : Parcelable {

    /**
     * name goes through writeString, which accepts null, so it needs no presence flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // Nullable values are preceded by a presence flag (1 = present, 0 = null)
        if (deduction != null) {
            parcel.writeInt(1)
            parcel.writeDouble(deduction)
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

    companion object CREATOR : Parcelable.Creator<AppliedCouponDto> {
        override fun createFromParcel(parcel: Parcel): AppliedCouponDto {
            // Reads in write order; a flag of 0 leaves that field null, and any other value reads
            // the number.
            return AppliedCouponDto(
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readFloat() else null
            )
        }

        override fun newArray(size: Int): Array<AppliedCouponDto?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Gson-parsed customisation option with prices, an isVeg value, name, id and a mutable isSelected
 * value, parcelled by hand. Fields are written and read in declaration order, and every nullable
 * number is preceded by an int flag, 1 for present or 0 for null, so the two methods must change
 * together. MenuItemCustomiseCategoryDto embeds these records back to back, so any layout change
 * here shifts every later field of the enclosing parcel.
 */
package com.galvedex.data.models.response.orderdetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MenuItemCustomiseDto(
    @SerializedName("price")
    val price: Double? = null,

    @SerializedName("finalPrice")
    val finalPrice: Double? = null,

    @SerializedName("isVeg")
    val isVeg: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("isSelected")
    var isSelected: Int? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MenuItemCustomiseDto> =
            object : Parcelable.Creator<MenuItemCustomiseDto> {
                override fun createFromParcel(parcel: Parcel): MenuItemCustomiseDto {
                    // Constructor arguments are evaluated left to right, which keeps these reads
                    // in the same order as writeToParcel; e.g. flag 0, then flag 1 followed by
                    // 12.5, give price null and finalPrice 12.5.
                    return MenuItemCustomiseDto(
                        if (parcel.readInt() != 0) parcel.readDouble() else null,
                        if (parcel.readInt() != 0) parcel.readDouble() else null,
                        if (parcel.readInt() != 0) parcel.readInt() else null,
                        parcel.readString(),
                        if (parcel.readInt() != 0) parcel.readLong() else null,
                        if (parcel.readInt() != 0) parcel.readInt() else null
                    )
                }

                override fun newArray(size: Int): Array<MenuItemCustomiseDto?> {
                    return kotlin.arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (price != null) {
            parcel.writeInt(1)
            parcel.writeDouble(price)
        } else {
            parcel.writeInt(0)
        }
        if (finalPrice != null) {
            parcel.writeInt(1)
            parcel.writeDouble(finalPrice)
        } else {
            parcel.writeInt(0)
        }
        if (isVeg != null) {
            parcel.writeInt(1)
            parcel.writeInt(isVeg)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(name)
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }
        if (isSelected != null) {
            parcel.writeInt(1)
            // isSelected is a var, so Kotlin cannot smart-cast it after the null check and needs
            // the explicit assertion.
            parcel.writeInt(isSelected!!)
        } else {
            parcel.writeInt(0)
        }
    }
}

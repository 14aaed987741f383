/*
 * Gson-parsed group of customisation options with optional minRequired and maxRequired counts,
 * made Parcelable by hand. writeToParcel and CREATOR.createFromParcel must visit fields in the
 * same order: name, items, minRequired, maxRequired, isVariant. Each nullable non-string field is
 * preceded by an int flag, 1 for present and 0 for null. The item list is nested by handing each
 * element to MenuItemCustomiseDto's own parcel code.
 */
package com.galvedex.data.models.response.orderdetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MenuItemCustomiseCategoryDto(
    @SerializedName("name")
    val name: String? = null,

    @SerializedName("itemCustom")
    val items: List<MenuItemCustomiseDto>? = null,

    @SerializedName("minRange")
    val minRequired: Int? = null,

    @SerializedName("maxRange")
    val maxRequired: Int? = null,

    val isVariant: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MenuItemCustomiseCategoryDto> = object : Parcelable.Creator<MenuItemCustomiseCategoryDto> {
            override fun createFromParcel(parcel: Parcel): MenuItemCustomiseCategoryDto {
                val name = parcel.readString()
                // A nonzero flag means a count follows, then that many item records in sequence;
                // e.g. flag 1 and count 2 yield a two-element list, while flag 0 yields null
                // rather than an empty list.
                val items = if (parcel.readInt() != 0) {
                    val readInt = parcel.readInt()
                    (0 until readInt).toList().map {
                        MenuItemCustomiseDto.CREATOR.createFromParcel(parcel)
                    }
                } else {
                    null
                }
                val minRequired = if (parcel.readInt() != 0) (parcel.readInt()) else (null)
                val maxRequired = if (parcel.readInt() != 0) (parcel.readInt()) else (null)
                // isVariant is not nullable, so it travels as a bare 1 or 0 with no presence flag.
                val isVariant = parcel.readInt() != 0
                return MenuItemCustomiseCategoryDto(
                    name,
                    items,
                    minRequired,
                    maxRequired,
                    isVariant
                )
            }

            override fun newArray(size: Int): Array<MenuItemCustomiseCategoryDto?> {
                return kotlin.arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        if (items != null) {
            parcel.writeInt(1)
            // The size must come before the elements because createFromParcel uses it to know how
            // many records to read.
            parcel.writeInt(items.size)
            items.map { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
        if (minRequired != null) {
            parcel.writeInt(1)
            parcel.writeInt(minRequired)
        } else {
            parcel.writeInt(0)
        }
        if (maxRequired != null) {
            parcel.writeInt(1)
            parcel.writeInt(maxRequired)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (isVariant) 1 else 0)
    }
}

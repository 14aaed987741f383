/*
 * Carries one menu item from an order-details JSON response, which Gson maps through the
 * @SerializedName keys, and lets it pass between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor form a pair. They must write and read the same fields in the same
 * order with the same presence flags, or every later field is read from the wrong bytes. The
 * nested variants, customise categories and image use their own Parcelable code inside this
 * record, and CREATOR rebuilds instances from the stream.
 */
package com.galvedex.data.models.response.orderdetails

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.galvedex.data.models.response.login.ImageDto

import org.threeten.bp.LocalTime

data class MenuItemDto(
        @SerializedName("variants")
        val variants: MenuItemCustomiseCategoryDto? = null,
        @SerializedName("atributes")
        val customiseCategories: List<MenuItemCustomiseCategoryDto>? = null,
        @SerializedName("itemName")
        val name: String? = null,
        @SerializedName("isVeg")
        val isVeg: Int? = null,
        @SerializedName("isItemCustom")
        val isCustomisable: Int? = null,
        @SerializedName("price")
        val price: Double? = null,
        @SerializedName("finalPrice")
        val finalPrice: Double? = null,
        @SerializedName("cartPrice")
        val cartPrice: Double? = null,
        @SerializedName("id")
        val id: Long? = null,
        @SerializedName("availability")
        val isAvailable: Int? = null,
        @SerializedName("itemDescription")
        val description: String? = null,
        @SerializedName("categoryName")
        val categoryName: String? = null,
        @SerializedName("nextAvailableOn")
        val nextAvailableOn: LocalTime? = null,
        @SerializedName("image")
        val image: ImageDto? = null,
        var quantity: Int? = 0

        ) : Parcelable {

    // Each nullable value is preceded by a 1/0 presence flag
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) MenuItemCustomiseCategoryDto.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) {
                // The size is read before the entries, matching the writer. A list written as
                // empty (flag 1, size 0) comes back as an empty list, not null.
                val size = parcel.readInt()
                val list = ArrayList<MenuItemCustomiseCategoryDto>(size)
                repeat(size) { list.add(MenuItemCustomiseCategoryDto.CREATOR.createFromParcel(parcel)) }
                list
            } else null,
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) parcel.readLong() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readSerializable() as LocalTime?,
            if (parcel.readInt() != 0) parcelableCreator<ImageDto>().createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) parcel.readInt() else null) {
    }

    /**
     * Strings and nextAvailableOn get no presence flag because Parcel.writeString and
     * writeSerializable encode null themselves. The reading constructor uses readString and
     * readSerializable at the matching positions.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (variants != null) {
            parcel.writeInt(1)
            variants.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (customiseCategories != null) {
            parcel.writeInt(1)
            // Example: two categories write 1, then 2, then the two category records in list
            // order. The reader adds them back in that same order.
            parcel.writeInt(customiseCategories.size)
            for (category in customiseCategories) {
                category.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(name)
        if (isVeg != null) {
            parcel.writeInt(1)
            parcel.writeInt(isVeg)
        } else {
            parcel.writeInt(0)
        }
        if (isCustomisable != null) {
            parcel.writeInt(1)
            parcel.writeInt(isCustomisable)
        } else {
            parcel.writeInt(0)
        }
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
        if (cartPrice != null) {
            parcel.writeInt(1)
            parcel.writeDouble(cartPrice)
        } else {
            parcel.writeInt(0)
        }
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }
        if (isAvailable != null) {
            parcel.writeInt(1)
            parcel.writeInt(isAvailable)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(description)
        parcel.writeString(categoryName)
        parcel.writeSerializable(nextAvailableOn)
        if (image != null) {
            parcel.writeInt(1)
            image.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // This copies quantity to a local because it is a var property, which Kotlin cannot
        // smart-cast to non-null. The val fields above are checked directly.
        val quantity = quantity
        if (quantity != null) {
            parcel.writeInt(1)
            parcel.writeInt(quantity)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Returns 0, so this class reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Kotlin exposes it as the static CREATOR field Android looks up to
     * unparcel this type. createFromParcel hands the parcel, at its current position, to the
     * Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<MenuItemDto> {
        override fun createFromParcel(parcel: Parcel): MenuItemDto {
            return MenuItemDto(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, which Parcel uses to hold
         * arrays of this type before filling them.
         */
        override fun newArray(size: Int): Array<MenuItemDto?> {
            return arrayOfNulls(size)
        }
    }


}

/*
 * Holds the fields of a notification and makes it Parcelable so it can be passed between Android
 * components. writeToParcel writes the fields in declaration order, and createFromParcel reads
 * them back in that same order. Both methods must change together when a field is added, removed
 * or reordered.
 */
package com.galvedex.data.models

import android.os.Parcel
import android.os.Parcelable

data class FcmNotification(
    val type: Int?,
    val title: String?,
    val message: String?,
    val orderId: Long?,
    val pickupId: Long?,
    val messageId: String?,
    val imageUrl: String?,
    val tag: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable numbers are written as a presence flag followed by the value
        if (type != null) {
            parcel.writeInt(1)
            parcel.writeInt(type)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(title)
        parcel.writeString(message)
        if (orderId != null) {
            parcel.writeInt(1)
            parcel.writeLong(orderId)
        } else {
            parcel.writeInt(0)
        }
        if (pickupId != null) {
            parcel.writeInt(1)
            parcel.writeLong(pickupId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(messageId)
        parcel.writeString(imageUrl)
        parcel.writeString(tag)
    }

    /**
     * Only ints, longs and strings are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FcmNotification> {

        /**
         * Arguments follow the write order. Each nullable number reads its flag first: a nonzero
         * flag reads the value, while zero yields null without reading another slot.
         */
        override fun createFromParcel(parcel: Parcel): FcmNotification {
            return FcmNotification(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FcmNotification?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Represents one inbox message read from JSON and carries it through Android Parcels. It holds an
 * id, a title, plain and HTML text, an optional image, a creation time and a read marker.
 * writeToParcel writes the four strings, then a flagged ImageDto, then createdAt as a
 * Serializable, then a flagged int. createFromParcel reads them back in exactly that order. isRead
 * is the only var, so it can change after construction.
 */
package com.galvedex.data.models.response

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.galvedex.data.models.response.login.ImageDto

import com.google.gson.annotations.SerializedName

import org.threeten.bp.ZonedDateTime

data class InboxMessageDto (
    @field:SerializedName("_id") val id:String?=null,
    @field:SerializedName("title")   val title: String? =null,
    @field:SerializedName("message")   val message: String?=null,
    @field:SerializedName("messageHtml")   val messageHtml: String?=null,
    @field:SerializedName("image")   val image: ImageDto?=null,
    @field:SerializedName("createdAt") val  createdAt: ZonedDateTime? = null,
    @field:SerializedName("isRead") var  isRead: Int? = null
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(messageHtml)
        // nullable values are preceded by a presence flag
        if (image != null) {
            parcel.writeInt(1)
            // The image is written inline through its own writeToParcel rather than with
            // writeParcelable. The reader must therefore rebuild it with ImageDto's creator
            // directly.
            image.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // writeSerializable handles a null value itself, so no presence flag precedes createdAt.
        parcel.writeSerializable(createdAt)
        // isRead is a mutable property, so it is copied to a local. That lets Kotlin smart-cast it
        // to Int after the null check.
        val read = isRead
        if (read != null) {
            parcel.writeInt(1)
            parcel.writeInt(read)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InboxMessageDto> {
        override fun createFromParcel(parcel: Parcel): InboxMessageDto {
            // parcelableCreator from kotlinx.parcelize obtains ImageDto's Parcelable.Creator.
            // Casting readSerializable to ZonedDateTime? lets a null createdAt pass through
            // unchanged.
            return InboxMessageDto(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcelableCreator<ImageDto>().createFromParcel(parcel) as ImageDto else null,
                parcel.readSerializable() as ZonedDateTime?,
                if (parcel.readInt() != 0) parcel.readInt() else null)
        }

        override fun newArray(size: Int): Array<InboxMessageDto?> {
            return arrayOfNulls(size)
        }
    }
}

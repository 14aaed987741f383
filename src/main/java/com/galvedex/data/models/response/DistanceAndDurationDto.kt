/*
 * Holds a distance in meters and a duration in seconds that Gson reads from the "distance" and
 * "duration" JSON keys, and carries them through Android Parcels. writeToParcel and
 * createFromParcel must stay in the same order: distance first, then duration.
 */
package com.galvedex.data.models.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DistanceAndDurationDto(
    @field:SerializedName("distance")
    val distanceInMeter: Long? = null,
    @field:SerializedName("duration")
    val durationInSeconds: Long? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // each nullable value is preceded by a presence flag
        if (distanceInMeter != null) {
            parcel.writeInt(1)
            parcel.writeLong(distanceInMeter)
        } else {
            parcel.writeInt(0)
        }
        if (durationInSeconds != null) {
            parcel.writeInt(1)
            parcel.writeLong(durationInSeconds)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DistanceAndDurationDto> {
        /**
         * Arguments are evaluated left to right, so the first flag and long fill distanceInMeter.
         * A zero flag yields null and consumes no long, which keeps the duration flag aligned.
         */
        override fun createFromParcel(parcel: Parcel): DistanceAndDurationDto {
            return DistanceAndDurationDto(
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readLong() else null)
        }

        /**
         * Returns an empty array that the framework fills when it unparcels arrays of this type.
         */
        override fun newArray(size: Int): Array<DistanceAndDurationDto?> {
            return arrayOfNulls(size)
        }
    }
}

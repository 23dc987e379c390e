/*
 * Mutable record of running totals (calories, duration, distance, speeds, vertical gain), a start
 * and end DateTime and an optional itinerary id, which can travel as kotlinx serialization data,
 * Java Serializable or an Android Parcel. The two DateTime fields are marked Contextual, so
 * kotlinx serialization needs a DateTime serializer supplied at runtime, and both default to the
 * moment the object is created.
 */
package fr.nornetor.core.navigation

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

@Serializable
data class LiveStats (

    var calories : Long = 0,
    var duration : Double = 0.0,
    var distance : Long = 0,
    var realSpeed : Double = 0.0,
    var avgSpeed : Double = 0.0,
    var maxSpeed : Double = 0.0,
    var verticalGain : Double = 0.0,
    @Contextual var startDateTime : DateTime = DateTime(),
    @Contextual var endDateTime : DateTime = DateTime(),
    var itineraryId : String? = null
    )
    : Parcelable, java.io.Serializable {

    override fun describeContents(): Int = 0

    /**
     * Fields are written in constructor order, and CREATOR reads them back by position, so adding
     * or reordering a field needs the same change in both places.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(calories)
        out.writeDouble(duration)
        out.writeLong(distance)
        out.writeDouble(realSpeed)
        out.writeDouble(avgSpeed)
        out.writeDouble(maxSpeed)
        out.writeDouble(verticalGain)
        out.writeSerializable(startDateTime)
        out.writeSerializable(endDateTime)
        out.writeString(itineraryId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveStats> = object : Parcelable.Creator<LiveStats> {
            // Reads follow the exact order of writeToParcel, with each DateTime cast back from its
            // Serializable form; itineraryId may come back null.
            override fun createFromParcel(parcel: Parcel) = LiveStats(
                parcel.readLong(),
                parcel.readDouble(),
                parcel.readLong(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readSerializable() as DateTime,
                parcel.readSerializable() as DateTime,
                parcel.readString())

            override fun newArray(size: Int): Array<LiveStats?>
            {
                return arrayOfNulls(size)
            }
        }
    }

}

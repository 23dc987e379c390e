/*
 * Holds the navigation settings of an itinerary request: transport mode (BIKE by default), speed,
 * orientation and a recalculation flag (true by default, serialized as is_recalculating). The
 * parcel holds the mode name, then speed, orientation and the flag as ints, and createFromParcel
 * reads them back in that order.
 */
package fr.nornetor.core.itinerary

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ItineraryRequestNavigationDetails(
    var transportMode: TransportMode = TransportMode.BIKE,
    var speed: Int = 0,
    var orientation: Int = 0,

    @SerialName("is_recalculating")
    var isRecalculating: Boolean = true
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(transportMode.name)
        dest.writeInt(speed)
        dest.writeInt(orientation)
        // Parcel has no boolean write here, so the flag is stored as 1 or 0, and any nonzero value
        // reads back as true.
        dest.writeInt(if (isRecalculating) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ItineraryRequestNavigationDetails> {
            override fun createFromParcel(parcel: Parcel): ItineraryRequestNavigationDetails {
                return ItineraryRequestNavigationDetails(
                    TransportMode.valueOf(parcel.readString()!!),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ItineraryRequestNavigationDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}

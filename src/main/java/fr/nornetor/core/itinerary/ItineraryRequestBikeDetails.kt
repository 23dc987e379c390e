/*
 * Holds the bike options of an itinerary request and carries them two ways: kotlinx.serialization
 * for requests, with bikeType going through a custom serializer and bikeProfile using the key
 * "profile", and Android Parcel for passing between components. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order.
 */
package fr.nornetor.core.itinerary

import android.os.Parcel
import android.os.Parcelable
import fr.nornetor.core.itinerary.clients.serializers.ItineraryBikeTypeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ItineraryRequestBikeDetails(
    @Serializable(with = ItineraryBikeTypeSerializer::class)
    var bikeType: ItineraryBikeType = ItineraryBikeType.REGULAR,
    @SerialName("profile")
    var bikeProfile: ItineraryBikeProfile = ItineraryBikeProfile.MEDIAN,
    var motorType: ItineraryBikeMotorType = ItineraryBikeMotorType.BELT_DRIVE,
    var bikeAverageSpeed: Int = 0,
    var batteryCapacity: Int = 0,
    var electricPower: Int = 0,
    var eBike: Boolean = false
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Enums are written by name so they can be restored with valueOf; the order of writes must
     * match the order of reads.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(bikeType.name)
        out.writeString(bikeProfile.name)
        out.writeString(motorType.name)
        out.writeInt(bikeAverageSpeed)
        out.writeInt(batteryCapacity)
        out.writeInt(electricPower)
        // The boolean is stored as an int, 1 or 0.
        out.writeInt(if (eBike) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItineraryRequestBikeDetails> = Creator()
    }

    class Creator : Parcelable.Creator<ItineraryRequestBikeDetails> {
        override fun createFromParcel(parcel: Parcel): ItineraryRequestBikeDetails {
            // valueOf throws if a written name matches no constant, and !! throws on a null
            // string.
            return ItineraryRequestBikeDetails(
                bikeType = ItineraryBikeType.valueOf(parcel.readString()!!),
                bikeProfile = ItineraryBikeProfile.valueOf(parcel.readString()!!),
                motorType = ItineraryBikeMotorType.valueOf(parcel.readString()!!),
                bikeAverageSpeed = parcel.readInt(),
                batteryCapacity = parcel.readInt(),
                electricPower = parcel.readInt(),
                eBike = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ItineraryRequestBikeDetails?> {
            return arrayOfNulls(size)
        }
    }
}

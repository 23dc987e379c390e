/*
 * Holds a public transport stop's coordinates, title and estimated arrival and departure instants,
 * which can be serialized with kotlinx through a custom instant serializer or passed through
 * Android Parcels. The parcel format is written by writeToParcel and read back by
 * Creator.createFromParcel in one fixed order: two doubles, a string, then two values.
 */
package fr.nornetor.core.itinerary

import android.os.Parcel
import android.os.Parcelable
import fr.nornetor.core.commons.clients.serializers.InstantSerializer
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * A public transport stop point with its position, an optional title and optional estimated
 * arrival and departure times.
 */
@Serializable
data class ItineraryPublicTransportStopPoint(
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var title: String? = null,
    @Serializable(with = InstantSerializer::class)
    var estimatedDatetimeOfArrival: Instant? = null,
    @Serializable(with = InstantSerializer::class)
    var estimatedDatetimeOfDeparture: Instant? = null
) : Parcelable {

    /**
     * Zero means the parcelled contents carry no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(latitude)
        out.writeDouble(longitude)
        out.writeString(title)
        // writeValue records a type tag before the value, so a null instant round-trips as null
        // through readValue.
        out.writeValue(estimatedDatetimeOfArrival)
        out.writeValue(estimatedDatetimeOfDeparture)
    }

    class Creator : Parcelable.Creator<ItineraryPublicTransportStopPoint> {

        /**
         * Reads fields in exactly the order writeToParcel wrote them; the constructor's positional
         * arguments follow that same order.
         */
        override fun createFromParcel(parcel: Parcel): ItineraryPublicTransportStopPoint {

            return ItineraryPublicTransportStopPoint(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readValue(ItineraryPublicTransportStopPoint::class.java.classLoader) as Instant?,
                parcel.readValue(ItineraryPublicTransportStopPoint::class.java.classLoader) as Instant?

            )
        }

        override fun newArray(size: Int): Array<ItineraryPublicTransportStopPoint?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ItineraryPublicTransportStopPoint> = Creator()
    }
}

/*
 * Records where the cycling quality of a road changes along an itinerary: the point index in the
 * geometry and the quality that applies after it. Instances can be serialized with
 * kotlinx.serialization or passed through an Android Parcel. In a Parcel, writeToParcel writes the
 * index and then the enum name, and Creator reads them back in that same order.
 */
package fr.nornetor.core.itinerary

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class ItineraryRoadCyclingQuality(
    /** Index of the geometric point corresponding to the change of quality */
    var indexInGeometry: Int = 0,
    /** Quality after the geometric point  */
    var qualityType: ItineraryRoadCyclingQualityType = ItineraryRoadCyclingQualityType.UNKNOWN
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItineraryRoadCyclingQuality) return false

        if (indexInGeometry != other.indexInGeometry) return false
        return qualityType == other.qualityType
    }

    override fun hashCode(): Int {
        // Mixes both fields with the factor 31, so two objects that are equal under equals always
        // get the same hash.
        var result = indexInGeometry.hashCode()
        result = 31 * result + qualityType.hashCode()
        return result
    }

    override fun toString(): String {
        return "ItineraryRoadCyclingQuality(indexInGeometry=$indexInGeometry, qualityType=$qualityType)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(indexInGeometry)
        // The enum is written by name rather than by position, and it is read back with valueOf. A
        // name that matches no constant makes valueOf throw.
        out.writeString(qualityType.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItineraryRoadCyclingQuality> = ItineraryRoadCyclingQuality.Creator()
    }

    class Creator : Parcelable.Creator<ItineraryRoadCyclingQuality> {
        /**
         * The reads must follow the write order, int first and then string; the !! throws if the
         * string read back is null.
         */
        override fun createFromParcel(par: Parcel) = ItineraryRoadCyclingQuality(
            indexInGeometry = par.readInt(),
            qualityType = ItineraryRoadCyclingQualityType.valueOf(par.readString()!!)
        )

        override fun newArray(size: Int): Array<ItineraryRoadCyclingQuality?> {
            return arrayOfNulls(size)
        }
    }
}

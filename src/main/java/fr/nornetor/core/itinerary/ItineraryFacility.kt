/*
 * Describes a point of a section polyline, given by its index, together with the road type found
 * there. It can be passed through an Android Parcel and is marked for kotlinx serialization. The
 * Parcel form writes the index as an int and the road type as its enum constant name, and the
 * nested Creator reads them back in the same order.
 */
package fr.nornetor.core.itinerary

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class ItineraryFacility() : Parcelable {

    /**
     * The index of the facility point in the section polyline
     */
    var indexInGeometry = 0

    /**
     * The road type at  indexInGeometry
     */
    var roadType = ItineraryInstructionRoadType.UNKNOWN

    /**
     * Constructor
     * @param indexInGeometry The index of the facility point in the section polyline
     * @param roadType The road type at the node indexInGeometry
     */
    constructor(indexInGeometry: Int, roadType: ItineraryInstructionRoadType) : this() {
        this.indexInGeometry = indexInGeometry
        this.roadType = roadType
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(indexInGeometry)
        // Writing the constant name means the Creator must decode it with valueOf, and the int
        // must stay ahead of the string in both methods.
        dest.writeString(roadType.name)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItineraryFacility) return false
        if (indexInGeometry != other.indexInGeometry) return false
        if (roadType != other.roadType) return false
        return true
    }

    /**
     * Enum hashCode is identity-based, so this value can differ between processes even for equal
     * objects.
     */
    override fun hashCode(): Int {
        var result = indexInGeometry
        result = 31 * result + roadType.hashCode()
        return result
    }

    override fun toString(): String {
        return "ItineraryFacility(indexInGeometry=$indexInGeometry, roadType=$roadType)"
    }

    class Creator : Parcelable.Creator<ItineraryFacility> {
        override fun createFromParcel(parcel: Parcel): ItineraryFacility {
            // A null string fails on the non-null assertion, and a name matching no constant makes
            // valueOf throw IllegalArgumentException.
            return ItineraryFacility(parcel.readInt(), ItineraryInstructionRoadType.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<ItineraryFacility?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ItineraryFacility> = Creator()
    }
}

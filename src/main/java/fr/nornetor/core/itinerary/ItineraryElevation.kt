package fr.nornetor.core.itinerary

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Elevation data of an itinerary section
 */
@Serializable
class ItineraryElevation() : Parcelable {

    /**
     * Distance from the start of the section this elevation belongs to
     */
    var distanceFromSectionStart = 0

    /**
     * The section this elevation belong to
     */
    @Transient
    lateinit var section: ItinerarySection

    /**
     * Elevation
     */
    var elevation = 0.0

    /**
     * The index of the elevation point in the section polyline
     */
    var indexInGeometry = 0

    /**
     * Distance from the start of the global itinerary
     */
    var distanceFromItineraryStart = 0

    /**
     * Constructor
     * @param distanceFromSectionStart Distance from the start of the section this elevation
     * belongs to
     * @param elevation Elevation
     * @param indexInGeometry The index of the elevation point in the section polyline
     */
    constructor(distanceFromSectionStart: Int, elevation: Double, indexInGeometry: Int) : this() {
        // section is not set by this constructor; reading it before it is assigned throws
        // UninitializedPropertyAccessException.
        this.distanceFromSectionStart = distanceFromSectionStart
        this.elevation = elevation
        this.indexInGeometry = indexInGeometry
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only these three fields are written, in the order createFromParcel reads them (int, double,
     * int). An unparceled copy has distanceFromItineraryStart 0 and no section.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(distanceFromSectionStart)
        dest.writeDouble(elevation)
        dest.writeInt(indexInGeometry)
    }

    /**
     * section and distanceFromItineraryStart take no part in equality or the hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItineraryElevation) return false
        if (distanceFromSectionStart != other.distanceFromSectionStart) return false
        // compareTo treats NaN as equal to NaN and tells 0.0 apart from -0.0, which keeps this
        // consistent with Double.hashCode below.
        if (elevation.compareTo(other.elevation) != 0) return false
        if (indexInGeometry != other.indexInGeometry) return false
        return true
    }

    override fun hashCode(): Int {
        var result = distanceFromSectionStart
        result = 31 * result + elevation.hashCode()
        result = 31 * result + indexInGeometry
        return result
    }

    override fun toString(): String {
        return "ItineraryElevation(distanceFromSectionStart=$distanceFromSectionStart, elevation=$elevation, indexInGeometry=$indexInGeometry)"
    }

    class Creator : Parcelable.Creator<ItineraryElevation> {
        override fun createFromParcel(parcel: Parcel): ItineraryElevation {
            return ItineraryElevation(parcel.readInt(), parcel.readDouble(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<ItineraryElevation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ItineraryElevation> = Creator()
    }
}

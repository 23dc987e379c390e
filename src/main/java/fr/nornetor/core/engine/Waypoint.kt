package fr.nornetor.core.engine

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * A titled stop of an itinerary request (departure, step or arrival).
 */
@Serializable
data class Waypoint @JvmOverloads constructor(
    var title: String? = null,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0
) : Parcelable {

    constructor(title: String?, geoPoint: GeoPoint) : this(title, geoPoint.latitude, geoPoint.longitude)

    /** Id of the POI this waypoint stands for, when it is one. */
    var poiId: Int? = null

    fun toGeoPoint(): GeoPoint = GeoPoint(latitude, longitude)

    /**
     * True when both waypoints stand at the same coordinates, whatever their titles.
     */
    fun hasSameLocation(waypoint: Waypoint): Boolean =
        latitude == waypoint.latitude && longitude == waypoint.longitude

    override fun describeContents(): Int = 0

    /**
     * Must write title, latitude, longitude then poiId, the order CREATOR reads them back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeValue(poiId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Waypoint> = object : Parcelable.Creator<Waypoint> {
            override fun createFromParcel(parcel: Parcel): Waypoint {
                return Waypoint(parcel.readString(), parcel.readDouble(), parcel.readDouble()).apply {
                    poiId = parcel.readValue(Int::class.java.classLoader) as Int?
                }
            }

            override fun newArray(size: Int): Array<Waypoint?> {
                return arrayOfNulls(size)
            }
        }
    }
}

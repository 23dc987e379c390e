/*
 * Holds a bike-sharing station, stored through DBFlow's BaseModel and Serializable, whose counts
 * and status are refreshed from a BikeStationAvailability, with a five-minute freshness check.
 */
package fr.nornetor.core.bikestations

import com.raizlabs.android.dbflow.structure.BaseModel
import fr.nornetor.core.engine.GeoAddress
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.engine.GeoPointable
import org.joda.time.DateTime
import java.io.Serializable

data class BikeStation(
    var id: Long = 0,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var label_sanitized: String? = null,
    var number: String? = null,
    var label: String? = null,
    var address: String? = null,
    var groupLabel: String? = null,
    var updated: DateTime? = null,
    var capacity: Int = 0,
    var availableBikes: Int = 0,
    var availablePlaces: Int = 0,
    var status: Status? = null,
    var isBonus: Boolean = false,
    var isPos: Boolean = false,
    var providerId: String? = null,
    var location: GeoPoint? = null
) : BaseModel(), GeoPointable, Serializable {

    fun isUpToDate(): Boolean {
        // A null timestamp counts as stale. For example, a station updated 4 minutes ago is up to
        // date and one updated 6 minutes ago is not.
        return updated?.isAfter(DateTime().minusMinutes(5)) ?: false
    }

    fun updateAvailability(availability: BikeStationAvailability) {
        capacity = availability.capacity
        availableBikes = availability.availableBikes
        availablePlaces = availability.availablePlaces
        status = availability.status
        // When availability carries no timestamp, the current time is used, so the station counts
        // as fresh for five minutes.
        updated = availability.updated ?: DateTime()
    }

    /**
     * A set location takes precedence over the latitude and longitude fields.
     */
    override fun getPoint(): GeoPoint = location ?: GeoPoint(latitude, longitude)

    fun toGeoAddress(): GeoAddress {
        val geoAddress = GeoAddress(label, latitude, longitude)
        geoAddress.setIdBikeStation(id)
        return geoAddress
    }

    enum class Status {
        OPEN,
        CLOSED
    }


}

/*
 * Room entity for one recorded location sample, stored in table location_events with an index on
 * sessionId so per-session queries can use it.
 */
package fr.nornetor.core.geolocation.history

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import fr.nornetor.core.common.IntegerList
import fr.nornetor.core.engine.GeoPoint
import org.joda.time.DateTime

@Entity(tableName = "location_events", indices = [Index("sessionId")])
class LocationEvent constructor(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    // Offline
    var created: DateTime = DateTime(),
    var sessionId: String? = null,

    // From provider
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var accuracy: Double = 0.0,
    var locationProviderSpeed: Double = 0.0,

    // Computed
    var distanceFromPrevious: Double = 0.0,
    var verticalGainFromPrevious: Double = 0.0,
    var accelerometer: IntegerList? = null,

    ) {
    /**
     * Builds a sample from a GeoPoint for a session: created takes the current time from the
     * primary defaults, and accuracy, distance and speed are set to zero.
     */
    constructor(sessionId: String?, location: GeoPoint, previousLocationId: Long) : this() {
        this.sessionId = sessionId

        //From provider
        this.latitude = location.latitude
        this.longitude = location.longitude
        this.accuracy = 0.0
        this.distanceFromPrevious = 0.0
        this.locationProviderSpeed = 0.0
    }

    /**
     * Returns a fresh GeoPoint carrying only the coordinates.
     */
    fun geoPoint(): GeoPoint {
        return GeoPoint(
            latitude = this.latitude,
            longitude = this.longitude
        )
    }

}

/*
 * Holds one bike station's serializable state, such as bike and free-place counts, a status and an
 * optional update time, with custom serializers for the time and the location. As a GeoPointable
 * it exposes its location to code working on geo points.
 */
package fr.telronex.nornetor.data.stations

import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.engine.GeoPointable
import fr.telronex.nornetor.data.common.clients.serializers.InstantSerializer
import fr.telronex.nornetor.data.common.serializers.GeoPointFromLocationSerializer
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * This represents a bike station description
 *
 */
@Serializable
class MinimalBikeStation(
    var id: Long = 0L,
    var label: String = "",
    @Serializable(with = InstantSerializer::class) var updated: Instant? = null,
    var address: String? = null,
    var capacity: Int = 0,
    var availableClassicBikes: Int = 0,
    var availableEBikes: Int = 0,
    var availablePlaces: Int = 0,
    var status: Status = Status.CLOSED,
    @Serializable(GeoPointFromLocationSerializer::class) var location: GeoPoint

) : GeoPointable {

    /**
     * Returns the current location field, so reassigning location changes what later calls get.
     */
    override fun getPoint(): GeoPoint = location

    /**
     * A station whose status is not given defaults to CLOSED.
     */
    enum class Status {
        OPEN, CLOSED
    }

}

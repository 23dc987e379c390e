/*
 * A serializable bike-station record with classic and e-bike counts, free places, open status and
 * a location exposed through GeoPointable. Derived getters compute total bikes, fill ratio and
 * data freshness, each re-evaluated on every read.
 */
package fr.telronex.nornetor.data.stations

import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.engine.GeoPointable
import fr.telronex.nornetor.data.common.clients.serializers.InstantSerializer
import fr.telronex.nornetor.data.common.serializers.GeoPointFromLocationSerializer
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.minus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is mutable and has a default except location, which must always be supplied;
 * providerId is read and written under the name vlsProvider.
 */
@Serializable
data class BikeStation(
    var id: Long = 0,
    var number: String = "",
    var label: String = "",
    var address: String? = null,
    var groupLabel: String? = null,
    @Serializable(InstantSerializer::class)
    var updated: Instant? = null,
    var capacity: Int = 0,
    var availableClassicBikes: Int = 0,
    var availableEBikes: Int = 0,
    var availablePlaces: Int = 0,
    var status: Status = Status.CLOSED,
    var isBonus: Boolean = false,
    var isPos: Boolean = false,
    @SerialName("vlsProvider")
    var providerId: String? = null,
    @Serializable(GeoPointFromLocationSerializer::class)
    var location: GeoPoint,
    var provider: BikeStationProvider? = null,
) : GeoPointable {

    /**
     * Hands back the same location object, so changing it moves the station's point.
     */
    override fun getPoint() = location

    /**
     * Capacity is not consulted; for example 2 classic and 1 e-bike give 3, and with 9 places the
     * ratio below is 3/12 = 0.25.
     */
    val availableBikes: Int
        get() = availableClassicBikes + availableEBikes

    /**
     * Share of available bikes from 0 to 1; a station with no bikes gives 0.
     */
    val percentageAvailableBikes: Float
        get() = if (availableBikes == 0) 0f
        else availableBikes / (availableBikes + availablePlaces).toFloat()

    // Data counts as fresh when updated within the last five minutes
    val isUpToDate: Boolean
        get() = updated?.let { it > Clock.System.now().minus(DateTimeUnit.MINUTE.times(5)) } ?: false

    /**
     * Input without a status falls back to CLOSED.
     */
    enum class Status {
        OPEN,
        CLOSED
    }
}

/*
 * Holds one bike station's live counts, capacity, status and update time, copied from a
 * BikeStation by fromStation and judged fresh by isUpToDate.
 */
package fr.nornetor.core.bikestations

import org.joda.time.DateTime

data class BikeStationAvailability(
        var id: Long = 0L,
        var capacity: Int = 0,
        var availableBikes: Int = 0,
        var availablePlaces: Int = 0,
        var status: BikeStation.Status? = null,
        var updated: DateTime? = null
) {

    companion object {

        fun fromStation(bikeStation: BikeStation): BikeStationAvailability {

            return BikeStationAvailability().also {
                it.id = bikeStation.id
                it.availableBikes = bikeStation.availableBikes
                it.availablePlaces = bikeStation.availablePlaces
                it.status = bikeStation.status
                it.capacity = bikeStation.capacity
                it.updated = bikeStation.updated
            }

        }

    }

    /**
     * True only when updated is later than five minutes before now; a null updated counts as
     * stale.
     */
    val isUpToDate: Boolean
        get() = updated?.isAfter(DateTime().minusMinutes(5)) ?: false
}

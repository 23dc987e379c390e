/*
 * Keeps rides in a map keyed by id; saving a ride with an existing id replaces it, and unknown ids
 * return null.
 */
package fr.telronex.nornetor.data.rides.repositories.localdatasources

import fr.telronex.nornetor.data.rides.Ride

class RideLocalDataSourceInMemory : RideLocalDataSource {
    private var rideMap: MutableMap<Long, Ride> = mutableMapOf()

    override fun get(id: Long): Ride? {
        return rideMap[id]
    }

    override fun save(ride: Ride) {
        this.rideMap[ride.id] = ride
    }
}

/*
 * Holds full ride sets by id and minimal ride sets for listing in two separate maps, so saving one
 * kind never fills the other.
 */
package fr.telronex.nornetor.data.rides.repositories.localdatasources

import fr.telronex.nornetor.data.rides.MinimalRideSet
import fr.telronex.nornetor.data.rides.RideSet

class RideSetLocalDataSourceInMemory : RideSetLocalDataSource {
    private var rideSetMap: MutableMap<Long, RideSet> = mutableMapOf()
    private var minimalRideSetMap: MutableMap<Long, MinimalRideSet> = mutableMapOf()

    override fun get(id: Long): RideSet? = rideSetMap[id]

    override fun getAll(): List<MinimalRideSet> = minimalRideSetMap.values.toList()

    override fun save(rideSet: RideSet) {
        rideSetMap[rideSet.id] = rideSet
    }

    override fun saveAll(minimalRideSets: List<MinimalRideSet>) {
        // Clearing first makes each saved list replace the previous one rather than merge with it.
        minimalRideSetMap.clear()
        minimalRideSets.forEach {
            minimalRideSetMap[it.id] = it
        }
    }
}

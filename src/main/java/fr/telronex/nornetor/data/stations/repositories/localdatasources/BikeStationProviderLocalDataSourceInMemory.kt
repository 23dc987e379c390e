/*
 * Holds bike station providers in a per-instance mutable map keyed by id, which the repository
 * checks before going remote.
 */
package fr.telronex.nornetor.data.stations.repositories.localdatasources

import fr.telronex.nornetor.data.stations.BikeStationProvider

class BikeStationProviderLocalDataSourceInMemory : BikeStationProviderLocalDataSource {

    private var bikeStationProvidersMap = mutableMapOf<Int, BikeStationProvider>()

    override fun get(id: Int): BikeStationProvider? {
        return if (bikeStationProvidersMap.containsKey(id)) {
            bikeStationProvidersMap[id]
        } else null
    }

    /**
     * An existing id is overwritten; ids missing from the list keep their old entries, so nothing
     * is removed.
     */
    override fun save(bikeStationProviderList: List<BikeStationProvider>) {
        bikeStationProviderList.forEach {
            bikeStationProvidersMap[it.id] = it
        }
    }
}

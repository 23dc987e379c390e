/*
 * Keeps bike stations in a mutable map keyed by station id for the life of the instance. Saving an
 * existing id replaces the earlier station.
 */
package fr.telronex.nornetor.data.stations.repositories.localdatasources

import fr.telronex.nornetor.data.stations.BikeStation

class BikeStationLocalDataSourceInMemory: BikeStationLocalDataSource {

    var bikeStationsMap : MutableMap<Long, BikeStation?> = mutableMapOf()

    override fun get(id: Long): BikeStation? {
        return if(bikeStationsMap.containsKey(id))  bikeStationsMap[id]
        else null
    }

    override fun save(bikeStation: BikeStation) {
        this.bikeStationsMap.put(bikeStation.id, bikeStation)
    }
}

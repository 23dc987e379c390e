/*
 * Holds bike parkings in a plain map keyed by parking id; nothing persists beyond the instance.
 */
package fr.telronex.nornetor.data.parkings.repositories.localdatasources

import fr.telronex.nornetor.data.parkings.BikeParking

class BikeParkingLocalDataSourceInMemory : BikeParkingLocalDataSource {
    @JvmField
    var bikeParkingsMap = mutableMapOf<Long, BikeParking>()

    override fun get(id: Long): BikeParking? {
        return if (bikeParkingsMap.containsKey(id)) bikeParkingsMap[id] else null
    }

    override fun save(bikeParking: BikeParking) {
        // A second save with the same id overwrites the earlier entry.
        bikeParkingsMap[bikeParking.id] = bikeParking
    }
}

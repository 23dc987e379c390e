/*
 * Keeps points of interest in a plain map keyed by id; saving an id that is already present
 * replaces the entry.
 */
package fr.telronex.nornetor.data.pois.repositories.localdatasources

import fr.telronex.nornetor.data.pois.Poi

class PoiLocalDataSourceInMemory : PoiLocalDataSource {

    var poisMap: MutableMap<Int, Poi> = mutableMapOf()

    override fun get(id: Int): Poi? =
        if (poisMap.containsKey(id)) {
            poisMap[id]
        } else null

    override fun save(poi: Poi) {
        poisMap[poi.id] = poi
    }
}

/*
 * Lightweight list entries for the proximity search, with one subtype each for bike stations, bike
 * parkings and other points of interest. Each entry holds an id, a position and a distance from
 * the search centre; the distance defaults to 0.0 when it is not given.
 */
package fr.telronex.nornetor.ui.map

import fr.nornetor.core.engine.GeoPoint
import fr.telronex.nornetor.data.pois.PoiCategory
import fr.telronex.nornetor.data.stations.MinimalBikeStation
import kotlinx.datetime.Instant

sealed class SearchMinimalPoiModel {

    /**
     * availableBikes is filled with classic plus electric bikes combined, and updated may be null.
     */
    data class Station(
        val id: Int,
        val geoPoint: GeoPoint,
        val updated: Instant?,
        val label: String,
        val address: String? = null,
        val capacity: Int,
        val availableBikes: Int,
        val availablePlaces: Int,
        val status: MinimalBikeStation.Status,
        val distance: Double = 0.0,
    ) : SearchMinimalPoiModel()

    data class Parking(
        val id: Int,
        val geoPoint: GeoPoint,
        val capacity: Int = 0,
        val distance: Double = 0.0,
    ) : SearchMinimalPoiModel()

    data class Poi(
        val id: Int,
        val geoPoint: GeoPoint,
        val title: String? = null,
        val address: String? = null,
        val poiCategory: PoiCategory,
        val displayablePoiCategory: DisplayablePoiCategory,
        val distance: Double = 0.0
    ) : SearchMinimalPoiModel()
}

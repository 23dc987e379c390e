/*
 * Holds the data for one search result as one of three kinds: a parking, a bike station or a point
 * of interest. Each kind has an id, a location and a distance that defaults to zero.
 */
package fr.telronex.nornetor.ui.map

import fr.nornetor.core.engine.GeoPoint
import fr.telronex.nornetor.data.common.Photo
import fr.telronex.nornetor.data.pois.PoiCategory
import fr.telronex.nornetor.data.stations.BikeStation
import kotlinx.datetime.Instant

sealed class SearchPoiStateModel {
    data class Parking(
            val id: Int,
            val geoPoint: GeoPoint,
            val capacity: Int = 0,
            val distance: Double = 0.0
    ) : SearchPoiStateModel()

    data class Station(
            val id: Int,
            val geoPoint: GeoPoint,
            val updated: Instant?,
            val label: String,
            val address: String? = null,
            val capacity: Int,
            val availableBikes: Int,
            val availablePlaces: Int,
            val status: BikeStation.Status,
            val distance: Double = 0.0
    ) : SearchPoiStateModel()

    /**
     * The last five fields are mutable constructor properties, so setting them after creation
     * changes equals and hashCode. Each instance gets its own new empty photo list by default.
     */
    data class Poi(
            val id: Int,
            val geoPoint: GeoPoint,
            val title: String? = null,
            val address: String? = null,
            val poiCategory: PoiCategory,
            val displayablePoiCategory: DisplayablePoiCategory,
            val distance: Double = 0.0,
            var description: String? = null,
            var phone: String? = null,
            var email: String? = null,
            var web: String? = null,
            var photos: List<Photo> = arrayListOf()
    ) : SearchPoiStateModel()
}

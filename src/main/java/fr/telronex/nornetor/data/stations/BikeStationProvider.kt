/*
 * Serializable station provider record holding ids, names, an optional logo and a station count,
 * all with defaults.
 */
package fr.telronex.nornetor.data.stations

import kotlinx.serialization.Serializable

@Serializable
class BikeStationProvider (
    var id: Int = 0,
    var geoAgglo: Int = 0,
    var name: String = "",
    var logo: String? = null,
    var bssName: String = "",
    var nbStations: Int = 0,
)

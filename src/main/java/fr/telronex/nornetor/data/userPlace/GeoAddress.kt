/*
 * Holds a mutable place record: optional title and address, coordinates that default to 0.0, a
 * GeoAddressType that defaults to REAL_ADDRESS, optional linked ids, and home, work and favorite
 * flags.
 */
package fr.telronex.nornetor.data.userPlace

data class GeoAddress (
    var title: String?,
    var address: String?,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var altitude: Double = 0.0,
    var type: GeoAddressType = GeoAddressType.REAL_ADDRESS,
    var idPoi: String? = null,
    var idBikeStation: String? = null,
    var idRide: String? = null,
    var isHome: Boolean = false,
    var isWork: Boolean = false,
    var isFavorite: Boolean = false
)

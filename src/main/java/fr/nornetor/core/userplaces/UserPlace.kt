/*
 * Holds a saved place: its coordinates, label, address text and kind. It converts to and from
 * GeoAddress so the engine and the place store can pass places to each other. getPoint builds a
 * GeoPoint from the coordinates on its first call and caches it in geoPoint. Later calls return
 * that same object, even after latitude or longitude change. equals, hashCode and toString cover
 * the six constructor fields and leave the cached point out.
 */
package fr.nornetor.core.userplaces

import fr.nornetor.core.engine.GeoAddress
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.engine.GeoPointable
import java.io.Serializable

class UserPlace(
    var id: Long = 0L,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var title: String? = null,
    var address: String? = null,
    var type: UserPlaceType? = null
) : Serializable, GeoPointable {

    var geoPoint: GeoPoint? = null

    override fun getPoint(): GeoPoint {
        if (geoPoint == null) {
            geoPoint = GeoPoint(latitude, longitude)
        }
        return geoPoint!!
    }

    fun toGeoAddress(): GeoAddress {
        val lGeoAddress = GeoAddress(address, latitude, longitude)
        lGeoAddress.title = title
        lGeoAddress.address = address
        // Identity comparison is enough for enum constants. A null type leaves both isHome and
        // isWork false.
        lGeoAddress.isHome = type === UserPlaceType.HOME
        lGeoAddress.isWork = type === UserPlaceType.WORK
        // Every converted place is flagged as a favorite, whatever its type.
        lGeoAddress.isFavorite = true
        return lGeoAddress
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserPlace) return false

        if (id != other.id) return false
        // compareTo is used rather than a plain comparison so that NaN equals NaN and 0.0 differs
        // from -0.0. This matches Double.hashCode below, so equal objects get equal hashes.
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false
        if (title != other.title) return false
        if (address != other.address) return false
        return type == other.type
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserPlace(id=$id, latitude=$latitude, longitude=$longitude, title=$title, address=$address, type=$type)"
    }


    companion object {

        /**
         * The result keeps the default id 0, and the title is not copied. When both flags are set,
         * home wins: isHome true with isWork true gives HOME. Neither flag gives OTHER.
         */
        fun fromGeoAddress(geoAddress: GeoAddress): UserPlace {
            val userPlace = UserPlace()
            userPlace.address = geoAddress.address
            userPlace.latitude = geoAddress.latitude
            userPlace.longitude = geoAddress.longitude

            userPlace.type = when {
                geoAddress.isHome -> UserPlaceType.HOME
                geoAddress.isWork -> UserPlaceType.WORK
                else -> UserPlaceType.OTHER
            }

            return userPlace
        }
    }
}

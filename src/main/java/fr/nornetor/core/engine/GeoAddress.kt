/*
 * Holds a place the app can point to: either a real address with coordinates or the device's
 * current-location marker, plus optional links to a POI, bike station or ride, and home, work and
 * favorite flags. Every secondary constructor leads into the primary one with an empty title, so
 * callers that pass only coordinates or a GeoPoint get a title of "" rather than null. getTitle,
 * hasAddress and needReverseGeocoding use the Strings null-or-empty check, so "" and null are
 * treated alike. Equality and hashing cover every property.
 */
package fr.nornetor.core.engine

import android.content.Context
import fr.nornetor.R
import fr.nornetor.core.utils.Strings
import java.io.Serializable

class GeoAddress(
    var title: String?,
    var address: String?,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var altitude: Double = 0.0,
    var type: Type = Type.REAL_ADDRESS,
    var idPoi: String? = null,
    var idBikeStation: String? = null,
    var idRide: String? = null,
    var isHome: Boolean = false,
    var isWork: Boolean = false,
    var isFavorite: Boolean = false
) : Serializable {

    companion object {

        /**
         * Title "" and a null address with zero coordinates, so hasGeoLocation() and isValid are
         * both false for this value.
         */
        fun getEmpty() = GeoAddress(null, 0.0, 0.0)

        /**
         * Has type MY_LOCATION and no coordinates; isValid is still true because of the type
         * check.
         */
        fun currentLocation() = GeoAddress(null, Type.MY_LOCATION)
    }

    @JvmOverloads
    constructor(address: String?, latitude: Double, longitude: Double, altitude: Double = 0.0) :
            this("", address, latitude, longitude, altitude)

    private constructor(address: String?, type: Type) :
            this("", address, type = type)

    /**
     * The address becomes "" here, so hasAddress() is false and needReverseGeocoding() is true
     * whenever both coordinates are non-zero.
     */
    constructor(geoPoint: GeoPoint) :
            this("", geoPoint)

    constructor(address: String?, geoPoint: GeoPoint) :
            this(address, geoPoint.latitude, geoPoint.longitude, geoPoint.altitude)

    /**
     * Falls back in order: title, then address, then the current-location label for MY_LOCATION,
     * then the unknown-address label. For example, a title of "" with a non-empty address returns
     * the address.
     */
    fun getTitle(context: Context): String {
        return if (!Strings.isNullOrEmpty(title)) {
            title!!
        } else if (!Strings.isNullOrEmpty(address)) {
            address!!
        } else if (type == Type.MY_LOCATION) {
            (context.getString(R.string.common_location_current) ?: type.name)
        } else {
            context.getString(R.string.common_unknownAddress)
        }
    }

    /**
     * The context argument is not read. The result is true only for an entry that is not the
     * current location, has no address text and has coordinates.
     */
    fun needReverseGeocoding(context: Context): Boolean {
        return !isCurrentLocation() && !hasAddress() && hasGeoLocation()
    }

    fun isCurrentLocation() = type == Type.MY_LOCATION

    fun isBikeStation() = !Strings.isNullOrEmpty(idBikeStation)

    fun hasAddress(): Boolean {
        return !Strings.isNullOrEmpty(address)
    }

    fun hasTitle(): Boolean {
        return !Strings.isNullOrEmpty(title)
    }

    fun hasGeoLocation(): Boolean {
        // Exactly 0.0 on either axis counts as having no location, so (0.0, 2.35) reports false.
        return latitude != 0.0 && longitude != 0.0
    }

    fun setIdBikeStation(idBikeStation: Long) {
        this.idBikeStation = idBikeStation.toString()
    }

    fun setIdRide(idRide: Long) {
        this.idRide = idRide.toString()
    }

    val isValid: Boolean
        get() = hasGeoLocation() || (type == Type.MY_LOCATION)

    fun toGeoPoint(): GeoPoint = GeoPoint(latitude, longitude, altitude)

    fun setAsCurrentLocation() {
        address = null
        title = null
        type = Type.MY_LOCATION
    }

    /**
     * Unlike setAsCurrentLocation, this leaves the type as it was, so a MY_LOCATION entry stays
     * one.
     */
    fun setAsUnknownAddress() {
        address = null
        title = null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeoAddress) return false

        if (title != other.title) return false
        if (address != other.address) return false
        // compareTo is used instead of ==, which makes NaN equal to NaN and keeps 0.0 apart from
        // -0.0. This matches the Double.hashCode values used in hashCode().
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false
        if (altitude.compareTo(other.altitude) != 0) return false
        if (type != other.type) return false
        if (idPoi != other.idPoi) return false
        if (idBikeStation != other.idBikeStation) return false
        if (idRide != other.idRide) return false
        if (isHome != other.isHome) return false
        if (isWork != other.isWork) return false
        if (isFavorite != other.isFavorite) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + altitude.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (idPoi?.hashCode() ?: 0)
        result = 31 * result + (idBikeStation?.hashCode() ?: 0)
        result = 31 * result + (idRide?.hashCode() ?: 0)
        result = 31 * result + (if (isHome) 1 else 0)
        result = 31 * result + (if (isWork) 1 else 0)
        result = 31 * result + (if (isFavorite) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "GeoAddress(title=$title, address=$address, latitude=$latitude, longitude=$longitude, altitude=$altitude, type=$type, idPoi=$idPoi, idBikeStation=$idBikeStation, idRide=$idRide, isHome=$isHome, isWork=$isWork, isFavorite=$isFavorite)"
    }

    enum class Type {
        REAL_ADDRESS,
        MY_LOCATION,
    }

}

/*
 * Holds one bike parking's position and attributes as a DBFlow model that can also be serialized
 * and used as a geographic point. The derived properties are computed from the stored fields on
 * every read. Equality and hashing cover all ten constructor fields.
 */
package fr.nornetor.core.parkings

import com.raizlabs.android.dbflow.structure.BaseModel
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.engine.GeoPointable
import fr.nornetor.core.utils.Strings

import java.io.Serializable
import java.util.Locale

/**
 * Represents a bike parking.
 */
class BikeParking(
    var id: Long = 0,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var code: String? = null,
    var isSheltered: Boolean = false,
    var isStation: Boolean = false,
    var isPaying: Boolean = false,
    var network: String? = null,
    var website: String? = null,
    var capacity: Int = 0
) : BaseModel(), Serializable, GeoPointable {

    /**
     * True when Strings.isNullOrEmpty reports code as null or empty. The value is recomputed on
     * every read.
     */
    val isCondensed: Boolean
        get() = Strings.isNullOrEmpty(code)

    fun hasWebsite(): Boolean = !Strings.isNullOrEmpty(website)

    val provider: Provider
        get() {
            return network?.let {
                // The network name is lowercased with the default locale before matching, so
                // "Bicibox" and "BICIBOX" both give BICIBOX. A null network or any name not listed
                // gives UNKNOWN.
                when (it.lowercase(Locale.getDefault())) {
                    "velocity" -> Provider.VELOCITY
                    "bicibox" -> Provider.BICIBOX
                    "parkings vélos île-de-france mobilités" -> Provider.IDFM
                    else -> Provider.UNKNOWN
                }
            } ?: Provider.UNKNOWN
        }

    override fun getPoint() = GeoPoint(latitude, longitude)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BikeParking) return false

        if (id != other.id) return false
        // Uses compareTo rather than == so that the comparison agrees with Double.hashCode below.
        // With compareTo, 0.0 and -0.0 count as different, and NaN counts as equal to NaN.
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false
        if (code != other.code) return false
        if (isSheltered != other.isSheltered) return false
        if (isStation != other.isStation) return false
        if (isPaying != other.isPaying) return false
        if (network != other.network) return false
        if (website != other.website) return false
        if (capacity != other.capacity) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds in each field as result = 31 * result + fieldHash, in the same order that equals
        // checks them. Null strings contribute 0, and booleans contribute 1 or 0.
        var result = id.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (if (isSheltered) 1 else 0)
        result = 31 * result + (if (isStation) 1 else 0)
        result = 31 * result + (if (isPaying) 1 else 0)
        result = 31 * result + (network?.hashCode() ?: 0)
        result = 31 * result + (website?.hashCode() ?: 0)
        result = 31 * result + capacity.hashCode()
        return result
    }

    override fun toString(): String {
        return "BikeParking(id=$id, latitude=$latitude, longitude=$longitude, code=$code, isSheltered=$isSheltered, isStation=$isStation, isPaying=$isPaying, network=$network, website=$website, capacity=$capacity)"
    }

    enum class Provider {
        BICIBOX, IDFM, VELOCITY, UNKNOWN
    }
}

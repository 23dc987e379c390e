/*
 * Describes one bike parking spot that can be deserialized from JSON, and exposes its location as
 * its GeoPointable point. Custom serializers read the location and provider, and the provider
 * comes from the "network" key. Equality, hashing and the string form cover all eight properties.
 */
package fr.telronex.nornetor.data.parkings

import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.engine.GeoPointable
import fr.telronex.nornetor.data.common.serializers.GeoPointFromLocationSerializer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be missing from the input; location has no default and must be
 * present.
 */
@Serializable
class BikeParking(
    var id: Long = 0,

    @Serializable(with = GeoPointFromLocationSerializer::class)
    var location: GeoPoint,

    var isSheltered: Boolean = false,

    var isStation: Boolean = false,

    var isPayant: Boolean = false,

    @SerialName("network")
    @Serializable(with = BikeParkingProviderSerializer::class)
    var provider: Provider? = null,

    var website: String? = null,

    var capacity: Int = 0,
) : GeoPointable {

    /**
     * Returns the location object itself, so reassigning location changes the point reported
     * later.
     */
    override fun getPoint(): GeoPoint = location

    /**
     * Two parkings with the same id but a different capacity or website are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BikeParking) return false

        if (id != other.id) return false
        if (location != other.location) return false
        if (isSheltered != other.isSheltered) return false
        if (isStation != other.isStation) return false
        if (isPayant != other.isPayant) return false
        if (provider != other.provider) return false
        if (website != other.website) return false
        if (capacity != other.capacity) return false

        return true
    }

    /**
     * Each field is folded in with a factor of 31, booleans count as 1 or 0, and null provider or
     * website counts as 0. Because every property is a var, changing one after the object is
     * stored in a hash-based set or map changes its hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + (if (isSheltered) 1 else 0)
        result = 31 * result + (if (isStation) 1 else 0)
        result = 31 * result + (if (isPayant) 1 else 0)
        result = 31 * result + (provider?.hashCode() ?: 0)
        result = 31 * result + (website?.hashCode() ?: 0)
        result = 31 * result + capacity
        return result
    }

    override fun toString(): String {
        return "BikeParking(id=$id, location=$location, isSheltered=$isSheltered, isStation=$isStation, isPayant=$isPayant, provider=$provider, website=$website, capacity=$capacity)"
    }
}

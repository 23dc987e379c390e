/*
 * Describes a point of interest read with kotlinx.serialization, where the JSON keys geo_point and
 * categories fill location and category through custom serializers. When title or address is
 * absent it stays null, and a missing category falls back to UNKNOWN. Equality, hashing and the
 * text form all use the same five properties.
 */
package fr.telronex.nornetor.data.pois

import fr.nornetor.core.engine.GeoPoint
import fr.telronex.nornetor.data.common.serializers.GeoPointFromLocationSerializer
import fr.telronex.nornetor.data.common.serializers.PoiCategorySerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class MinimalPoi (
    var id: Int,

    @Serializable(GeoPointFromLocationSerializer::class)
    @SerialName("geo_point")
    var location: GeoPoint,

    var title: String? = null,

    var address: String? = null,

    @Serializable(PoiCategorySerializer::class)
    @SerialName("categories")
    var poiCategory: PoiCategory = PoiCategory.UNKNOWN
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MinimalPoi) return false

        if (id != other.id) return false
        if (location != other.location) return false
        if (title != other.title) return false
        if (address != other.address) return false
        if (poiCategory != other.poiCategory) return false

        return true
    }

    /**
     * Mixes each property in with the multiplier 31, and a null title or address adds 0, so two
     * nulls hash alike as equals expects; since the properties are var, the value shifts when one
     * is reassigned.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (location.hashCode())
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (poiCategory.hashCode())
        return result
    }

    override fun toString(): String {
        return "MinimalPoi(id=$id, location=$location, title=$title, address=$address, poiCategory=$poiCategory)"
    }

}

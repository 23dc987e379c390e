/*
 * Serializable ride-set summary: an id, an optional theme color, and geometry held as a list of
 * point sequences.
 */
package fr.telronex.nornetor.data.rides

import fr.nornetor.core.engine.GeoPoint
import fr.telronex.nornetor.data.common.serializers.GeometryListSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults let absent keys decode to 0, null or an empty list.
 */
@Serializable
data class MinimalRideSet(
    var id: Long = 0,
    @SerialName("theme_primary_color") var themePrimaryColor: String? = null,
    @SerialName("geometry_condensed") @Serializable(with = GeometryListSerializer::class)
    var geometryCondensed: List<List<GeoPoint>> = mutableListOf()
)

/*
 * Serializable shape of a GeoJSON geometry: a type name plus coordinate pairs.
 */
package fr.telronex.nornetor.data.common.serializers

import kotlinx.serialization.Serializable

@Serializable
data class GeoPointList(
    val type: String, val coordinates: List<List<Double>>
)

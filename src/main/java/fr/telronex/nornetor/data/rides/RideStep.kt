/*
 * Holds one ordered, titled step with optional description, location, point of interest and
 * photos.
 */
package fr.telronex.nornetor.data.rides

import fr.nornetor.core.engine.GeoPoint
import fr.telronex.nornetor.data.common.Photo
import fr.telronex.nornetor.data.common.serializers.GeoPointFromLocationSerializer
import fr.telronex.nornetor.data.pois.Poi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Title alone lacks a default, so decoding input without it fails; other absent fields become
 * zero, null or an empty mutable list.
 */
@Serializable
data class RideStep(
    var id: Long = 0L,
    var order: Int = 0,
    var title: String,
    var description: String? = null,

    @Serializable(with = GeoPointFromLocationSerializer::class)
    @SerialName("geo_point")
    var geoPoint: GeoPoint? = null,

    @SerialName("poi")
    var poi: Poi? = null,

    @SerialName("photos")
    val photos : MutableList<Photo> = mutableListOf()
)

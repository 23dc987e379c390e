/*
 * Holds a saved place as a mutable record that kotlinx.serialization can encode and decode, with
 * its point stored under the key geo_point through a custom serializer.
 */
package fr.telronex.nornetor.data.userPlace

import fr.nornetor.core.engine.GeoPoint
import fr.telronex.nornetor.data.common.serializers.GeoPointFromLocationSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding accepts input that lacks any field; for example, a
 * missing type becomes OTHER.
 */
@Serializable
data class UserPlace(
        var id: Long = 0L,
        var title: String? = null,
        var address: String? = null,
        @Serializable(with = GeoPointFromLocationSerializer::class)
        @SerialName("geo_point")
        var geoPoint: GeoPoint = GeoPoint(),
        var type: UserPlaceType = UserPlaceType.OTHER,
)

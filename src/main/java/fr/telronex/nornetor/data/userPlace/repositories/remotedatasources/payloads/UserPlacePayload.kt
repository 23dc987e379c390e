/*
 * Serializable user place payload: title and address may be omitted and default to null, while
 * geoPoint and type must be present.
 */
package fr.telronex.nornetor.data.userPlace.repositories.remotedatasources.payloads

import fr.nornetor.core.engine.GeoPoint
import fr.telronex.nornetor.data.common.serializers.GeoPointFromLocationSerializer
import fr.telronex.nornetor.data.userPlace.UserPlaceType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserPlacePayload(
    val title: String? = null,
    val address: String? = null,
    @SerialName("geo_point") @Serializable(with = GeoPointFromLocationSerializer::class) val geoPoint: GeoPoint,
    val type: UserPlaceType,
)

/*
 * Serializable bike parking summary whose location is decoded by GeoPointFromLocationSerializer;
 * id and capacity default to zero when missing.
 */
package fr.telronex.nornetor.data.parkings

import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.engine.GeoPointable
import fr.telronex.nornetor.data.common.serializers.GeoPointFromLocationSerializer
import kotlinx.serialization.Serializable

/**
 * A minimalistic bike parking information model
 */
@Serializable
data class MinimalBikeParking(
    var id: Long = 0L,
    @Serializable(with = GeoPointFromLocationSerializer::class) var location: GeoPoint,
    var capacity: Int = 0
) : GeoPointable {

    /**
     * Returns the current location, so reassigning location changes the point.
     */
    override fun getPoint() = location
}

/*
 * Holds one address autocomplete suggestion for kotlinx serialization, mapping snake_case keys to
 * properties and reading location into a GeoPoint through a custom serializer.
 */
package fr.telronex.nornetor.data.address

import fr.nornetor.core.engine.GeoPoint
import fr.telronex.nornetor.data.common.serializers.GeoPointFromLocationSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so any key may be absent when decoding.
 */
@Serializable
data class AddressAutocomplete(
    @SerialName("main_text")
    var mainText: String = "",
    @SerialName("secondary_text")
    var secondaryText: String = "",
    var distance: Long = 0,
    @SerialName("location")
    @Serializable(with = GeoPointFromLocationSerializer::class)
    var geoPoint: GeoPoint = GeoPoint(),
    @SerialName("osm_key")
    var osmKey: String = "",
    @SerialName("osm_value")
    var osmValue: String = ""
)

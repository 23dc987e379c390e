/*
 * Reshapes incoming location JSON into the latitude/longitude object that GeoPoint's generated
 * serializer reads. It accepts either a bare two-element array or an object with a coordinates
 * field. Serialization is not changed, so output keeps GeoPoint's own shape.
 */
package fr.telronex.nornetor.data.common.serializers

import fr.nornetor.core.engine.GeoPoint
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer

object GeoPointFromLocationSerializer: JsonTransformingSerializer<GeoPoint>(GeoPoint.serializer()) {

    // "coordinates" holds [longitude, latitude]
    override fun transformDeserialize(element: JsonElement): JsonElement {
        // The geocoder's autocomplete gives "location" as [latitude, longitude]
        if (element is JsonArray) return JsonObject(mapOf("latitude" to element[0], "longitude" to element[1]))
        val coordinates = (element as JsonObject)["coordinates"].toString().trim('"', '"', '[', ']').split(",").map { it.toDouble() }.toTypedArray()
        return JsonObject(
            mapOf(
            "latitude" to JsonPrimitive(coordinates[1]),
            "longitude" to JsonPrimitive(coordinates[0]),
        ))
    }
}

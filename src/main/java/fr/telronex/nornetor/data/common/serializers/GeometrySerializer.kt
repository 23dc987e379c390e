/*
 * Maps a list of GeoPoint to and from a GeoJSON-style object whose coordinates array holds
 * [longitude, latitude] pairs. Encoding builds a GeoPointList of type LineString and writes its
 * JSON tree. Decoding reads coordinates from any object it receives and ignores the type field.
 * Both directions work only with JSON encoders and decoders and throw SerializationException
 * otherwise.
 */
package fr.telronex.nornetor.data.common.serializers

import fr.nornetor.core.engine.GeoPoint
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray

object GeometrySerializer : KSerializer<List<GeoPoint>> {
    override val descriptor: SerialDescriptor =
        ListSerializer(GeoPoint.serializer()).descriptor

    /**
     * Json.encodeToJsonElement uses the default Json instance, not the settings of the encoder it
     * writes into.
     */
    override fun serialize(encoder: Encoder, value: List<GeoPoint>) {
        if (encoder is JsonEncoder) {
            // Written as a GeoJSON LineString with [longitude, latitude] pairs
            encoder.encodeJsonElement(
                Json.encodeToJsonElement(
                    GeoPointList.serializer(),
                    GeoPointList(
                        "LineString",
                        value.map { listOf(it.longitude, it.latitude) }
                    )
                )
            )
        } else {
            throw SerializationException("This class can be loaded only by JSON")
        }
    }

    override fun deserialize(decoder: Decoder): List<GeoPoint> {
        val items: MutableList<GeoPoint> = mutableListOf()
        if (decoder is JsonDecoder) {
            val json = decoder.decodeJsonElement() as JsonObject
            // Each pair is swapped on read, so [2.35, 48.85] gives latitude 48.85 and longitude
            // 2.35. A missing coordinates key returns an empty list, and an element that is not an
            // object throws on the cast above.
            json["coordinates"]?.jsonArray?.forEach { jsonElement ->
                items.add(
                    GeoPoint(
                        latitude = jsonElement.jsonArray[1].toString().toDouble(),
                        longitude = jsonElement.jsonArray[0].toString().toDouble()
                    )
                )
            }

            return items
        } else {
            throw SerializationException("This class can be loaded only by JSON")
        }
    }
}

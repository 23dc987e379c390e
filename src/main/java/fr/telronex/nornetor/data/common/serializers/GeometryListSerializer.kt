/*
 * Converts between a JSON object whose coordinates field holds arrays of [longitude, latitude]
 * pairs and a list of GeoPoint lists, with one inner list per array. Decoding walks the raw JSON
 * tree. Encoding flattens all points into one list through GeoPoint's own serializer, so the
 * grouping and the coordinates layout are not written back.
 */
package fr.telronex.nornetor.data.common.serializers

import fr.nornetor.core.engine.GeoPoint
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray

object GeometryListSerializer : KSerializer<List<List<GeoPoint>>> {

    /**
     * The descriptor describes a flat GeoPoint list, which matches what serialize writes but not
     * the nested object that deserialize reads.
     */
    override val descriptor: SerialDescriptor = ListSerializer(GeoPoint.serializer()).descriptor

    override fun serialize(
        encoder: Encoder, value: List<List<GeoPoint>>
    ) {
        ListSerializer(GeoPoint.serializer()).serialize(
            encoder, value.flatten()
        )
    }

    override fun deserialize(decoder: Decoder): List<List<GeoPoint>> {
        val items: MutableList<List<GeoPoint>> = mutableListOf()
        if (decoder is JsonDecoder) {
            // The cast throws when the element is not an object. A missing coordinates key gives
            // an empty list.
            val json = decoder.decodeJsonElement() as JsonObject
            // Each point is stored as [longitude, latitude]
            json["coordinates"]?.jsonArray?.forEach { jsonElement ->
                val subList = mutableListOf<GeoPoint>()
                jsonElement.jsonArray.forEach {
                    subList.add(
                        GeoPoint(
                            latitude = it.jsonArray[1].toString().toDouble(),
                            longitude = it.jsonArray[0].toString().toDouble()
                        )
                    )
                }
                items.add(subList)
            }
            return items
        } else {
            throw SerializationException("This class can be loaded only by JSON")
        }
    }
}

/*
 * Decodes a JSON array of objects into a list of Long ids, read from each object's "ride_id"
 * entry, keeping the array's order.
 */
package fr.telronex.nornetor.data.common.serializers

import fr.nornetor.core.engine.GeoPoint
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonObject

object RideSetIdsSerializer : KSerializer<List<Long>> {
    override val descriptor: SerialDescriptor =
        ListSerializer(GeoPoint.serializer()).descriptor

    override fun deserialize(decoder: Decoder): List<Long> {
        val result = arrayListOf<Long>()
        // Only a JSON decoder can expose the raw tree, so any other format throws
        // SerializationException.
        val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("This class can be loaded only by JSON")
        val array = jsonDecoder.decodeJsonElement() as JsonArray
        // For [{"ride_id":12},{"ride_id":7}] this yields [12, 7]; an empty array yields an empty
        // list.
        array.forEach {
            result.add(it.jsonObject["ride_id"].toString().toLong())
        }
        return result
    }

    override fun serialize(
        encoder: Encoder,
        value: List<Long>,
    ) {
        // Nothing to do
    }
}

/*
 * Reads and writes lists of Instant by handing each element to InstantSerializer through a
 * ListSerializer. Every item in the list therefore uses the same date-time text format as a single
 * Instant.
 */
package fr.telronex.nornetor.data.common.clients.serializers

import kotlinx.datetime.Instant
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InstantListSerializer : KSerializer<List<Instant>> {

    /**
     * The descriptor comes from the same ListSerializer(InstantSerializer) that serialize and
     * deserialize use, so the declared shape matches the encoded data.
     */
    @OptIn(ExperimentalSerializationApi::class)
    override val descriptor: SerialDescriptor =
        ListSerializer(InstantSerializer).descriptor

    override fun serialize(encoder: Encoder, value: List<Instant>) {
        encoder.encodeSerializableValue(ListSerializer(InstantSerializer), value)
    }

    override fun deserialize(decoder: Decoder): List<Instant> {
        return decoder.decodeSerializableValue(ListSerializer(InstantSerializer))
    }
}

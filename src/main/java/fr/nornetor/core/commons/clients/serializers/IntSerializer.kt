/*
 * Writes Int values as integers and reads either an integer or a floating value truncated toward
 * zero.
 */
package fr.nornetor.core.commons.clients.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object IntSerializer : KSerializer<Int> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("dateTime")

    override fun serialize(encoder: Encoder, value: Int) {
        encoder.encodeInt(value)
    }

    override fun deserialize(decoder: Decoder): Int {
        try {
            return decoder.decodeInt()
        } catch (e: Exception) {
            // Reached only when decodeInt throws; toInt drops the fraction, so 3.9 yields 3 and
            // -3.9 yields -3.
            return decoder.decodeDouble().toInt()
        }
    }
}

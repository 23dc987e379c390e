/*
 * Writes a list of doubles as a list of integers and reads it back as doubles, so any fractional
 * part is lost on a round trip.
 */
package fr.telronex.nornetor.data.common.clients.serializers

import fr.nornetor.core.commons.clients.serializers.IntSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DoubleToIntListSerializer : KSerializer<List<Double>> {
    override val descriptor: SerialDescriptor = ListSerializer(IntSerializer).descriptor

    override fun serialize(encoder: Encoder, value: List<Double>) {
        // toInt truncates toward zero, so 2.7 becomes 2 and -2.7 becomes -2.
        val intList = value.map { it.toInt() }
        encoder.encodeSerializableValue(ListSerializer(IntSerializer), intList)
    }

    override fun deserialize(decoder: Decoder): List<Double> {
        val intList = decoder.decodeSerializableValue(ListSerializer(IntSerializer))
        // Every decoded value is a whole number; for example, 3 becomes 3.0.
        return intList.map { it.toDouble() }
    }
}

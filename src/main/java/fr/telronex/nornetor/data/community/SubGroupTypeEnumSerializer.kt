/*
 * Maps SubGroupType to and from a plain string by constant name, falling back to a fixed value for
 * unknown input.
 */
package fr.telronex.nornetor.data.community

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class SubGroupTypeEnumSerializer(private val unknownEnumValue:SubGroupType) : KSerializer<SubGroupType> {
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    override fun serialize(encoder: Encoder, value: SubGroupType) {
        encoder.encodeString(value.name)
    }

    override fun deserialize(decoder: Decoder): SubGroupType {
        val value = decoder.decodeString()
        // Matching ignores case, and a string that matches no constant name yields
        // unknownEnumValue rather than an error.
        return SubGroupType.values()
            .find { type -> type.name.equals(value, ignoreCase = true) }
            ?:unknownEnumValue
    }
}

/*
 * Converts UserTraceProblemType constants to and from strings. Encoding writes the constant's
 * name, and decoding compares names case-insensitively, falling back to the value given at
 * construction when nothing matches.
 */
package fr.telronex.nornetor.data.profile.types

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class UserTraceProblemTypeEnumSerializer(
    private val unknownEnumValue: UserTraceProblemType
) : KSerializer<UserTraceProblemType> {

    /**
     * Uses String's descriptor, so each problem type is encoded as a plain string.
     */
    override val descriptor: SerialDescriptor =
        String.serializer().descriptor

    override fun serialize(encoder: Encoder, value: UserTraceProblemType) {
        encoder.encodeString(value.name)
    }

    override fun deserialize(decoder: Decoder): UserTraceProblemType {
        val name = decoder.decodeString()
        // The input is searched against the constants in declaration order, ignoring case. An
        // empty or unknown name returns unknownEnumValue rather than throwing.
        return UserTraceProblemType.values().find { it.name.equals(name, ignoreCase = true) }
            ?: unknownEnumValue
    }
}

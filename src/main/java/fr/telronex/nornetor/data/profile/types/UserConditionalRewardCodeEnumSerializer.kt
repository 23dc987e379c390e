/*
 * Converts UserConditionalRewardCode constants to and from strings. Serializing writes the
 * constant's exact name, and deserializing matches names regardless of case, returning the
 * fallback given to the constructor when no constant matches.
 */
package fr.telronex.nornetor.data.profile.types

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class UserConditionalRewardCodeEnumSerializer(
    private val unknownEnumValue: UserConditionalRewardCode
) : KSerializer<UserConditionalRewardCode> {

    /**
     * String descriptor, so each value appears in the payload as a bare string.
     */
    override val descriptor: SerialDescriptor =
        String.serializer().descriptor

    override fun serialize(encoder: Encoder, value: UserConditionalRewardCode) {
        encoder.encodeString(value.name)
    }

    override fun deserialize(decoder: Decoder): UserConditionalRewardCode {
        val name = decoder.decodeString()
        // This is a linear search over the constants in declaration order with case-insensitive
        // comparison. An empty string or a name unknown to this enum falls through to
        // unknownEnumValue.
        return UserConditionalRewardCode.values().find { it.name.equals(name, ignoreCase = true) }
            ?: unknownEnumValue
    }
}

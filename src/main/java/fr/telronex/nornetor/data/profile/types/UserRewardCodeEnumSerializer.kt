/*
 * Maps UserRewardCode constants to and from strings. Encoding emits the constant's name, and
 * decoding matches names case-insensitively, replacing any unmatched input with the fallback
 * supplied at construction.
 */
package fr.telronex.nornetor.data.profile.types

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class UserRewardCodeEnumSerializer(
    private val unknownEnumValue: UserRewardCode
) : KSerializer<UserRewardCode> {

    /**
     * Uses String's descriptor, so the value is encoded as a plain string.
     */
    override val descriptor: SerialDescriptor =
        String.serializer().descriptor

    override fun serialize(encoder: Encoder, value: UserRewardCode) {
        encoder.encodeString(value.name)
    }

    override fun deserialize(decoder: Decoder): UserRewardCode {
        val name = decoder.decodeString()
        // Constants are searched in declaration order, ignoring case. An empty or unrecognised
        // string yields unknownEnumValue instead of failing.
        return UserRewardCode.values().find { it.name.equals(name, ignoreCase = true) }
            ?: unknownEnumValue
    }
}

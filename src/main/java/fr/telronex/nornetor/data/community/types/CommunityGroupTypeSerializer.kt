/*
 * Maps CommunityGroupType to a string on output and back on input. Output is the exact constant
 * name. Input is matched against the constant names without regard to case, and anything else
 * falls back to OTHER.
 */
package fr.telronex.nornetor.data.community.types

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CommunityGroupTypeSerializer : KSerializer<CommunityGroupType> by object :
    KSerializer<CommunityGroupType> {
    private val unknownEnumValue = CommunityGroupType.OTHER
    /**
     * Using the String descriptor means encoders see a plain string rather than an enum.
     */
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    override fun serialize(encoder: Encoder, value: CommunityGroupType) {
        encoder.encodeString(value.name)
    }

    override fun deserialize(decoder: Decoder): CommunityGroupType {
        val v = decoder.decodeString()
        // Example: "ABC" or "abc" would both match a constant named ABC. Constants are scanned in
        // declaration order and the first case-insensitive match wins.
        return CommunityGroupType.values()
            .firstOrNull { enumVal ->
                enumVal.name.equals(v, ignoreCase = true)
            } ?: unknownEnumValue
    }
} {}

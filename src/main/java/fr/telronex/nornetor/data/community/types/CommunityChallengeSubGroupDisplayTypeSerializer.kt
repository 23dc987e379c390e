/*
 * Converts CommunityChallengeSubGroupDisplayType to and from a plain string. Writing emits the
 * constant's exact name, and reading accepts that name in any letter case. Text that matches no
 * constant becomes OTHER instead of failing.
 */
package fr.telronex.nornetor.data.community.types

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The public object hands every KSerializer member to the anonymous implementation; the trailing
 * empty braces are only its class body.
 */
object CommunityChallengeSubGroupDisplayTypeSerializer : KSerializer<CommunityChallengeSubGroupDisplayType> by object :
    KSerializer<CommunityChallengeSubGroupDisplayType> {
    private val unknownEnumValue = CommunityChallengeSubGroupDisplayType.OTHER
    /**
     * Borrowing the String descriptor makes formats treat this field as an ordinary string
     * primitive.
     */
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    override fun serialize(
        encoder: Encoder,
        value: CommunityChallengeSubGroupDisplayType
    ) {
        encoder.encodeString(value.name)
    }

    override fun deserialize(decoder: Decoder): CommunityChallengeSubGroupDisplayType {
        val v = decoder.decodeString()
        // Example: input "abc" would match a constant named ABC; an empty or unmatched string
        // returns OTHER, so newly added server values never throw.
        return CommunityChallengeSubGroupDisplayType.values()
            .firstOrNull { enumVal ->
                enumVal.name.equals(v, ignoreCase = true)
            } ?: unknownEnumValue
    }
} {}

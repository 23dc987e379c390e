/*
 * Maps UserTraceCleanStatus constants to and from strings. The exact constant name is written out,
 * and incoming names are matched ignoring case, with a caller-supplied fallback when none fits.
 */
package fr.telronex.nornetor.data.profile.types

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class UserTraceCleanStatusEnumSerializer(
    private val unknownEnumValue: UserTraceCleanStatus
) : KSerializer<UserTraceCleanStatus> {

    /**
     * The string descriptor means the status appears in the payload as a bare string.
     */
    override val descriptor: SerialDescriptor =
        String.serializer().descriptor

    override fun serialize(encoder: Encoder, value: UserTraceCleanStatus) {
        encoder.encodeString(value.name)
    }

    override fun deserialize(decoder: Decoder): UserTraceCleanStatus {
        val name = decoder.decodeString()
        // The first constant in declaration order whose name equals the input, ignoring case,
        // wins. Empty or unlisted input returns unknownEnumValue.
        return UserTraceCleanStatus.values().find { it.name.equals(name, ignoreCase = true) }
            ?: unknownEnumValue
    }
}

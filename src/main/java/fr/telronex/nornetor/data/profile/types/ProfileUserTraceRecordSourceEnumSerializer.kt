/*
 * Converts ProfileUserTraceRecordSource constants to and from plain strings. Encoding writes each
 * constant's exact name, and decoding reads names back without regard to case, using a fallback
 * chosen by the caller for anything it does not recognise.
 */
package fr.telronex.nornetor.data.profile.types

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class ProfileUserTraceRecordSourceEnumSerializer(
    private val unknownEnumValue: ProfileUserTraceRecordSource
) : KSerializer<ProfileUserTraceRecordSource> {

    /**
     * Reusing String's descriptor makes the format treat the value as a plain string primitive.
     */
    override val descriptor: SerialDescriptor =
        String.serializer().descriptor

    override fun serialize(encoder: Encoder, value: ProfileUserTraceRecordSource) {
        encoder.encodeString(value.name)
    }

    override fun deserialize(decoder: Decoder): ProfileUserTraceRecordSource {
        val name = decoder.decodeString()
        // Constants are checked in declaration order, and any whose name differs only in case
        // counts as a match. An empty or unlisted string gives unknownEnumValue rather than an
        // exception.
        return ProfileUserTraceRecordSource.values().find { it.name.equals(name, ignoreCase = true) }
            ?: unknownEnumValue
    }
}

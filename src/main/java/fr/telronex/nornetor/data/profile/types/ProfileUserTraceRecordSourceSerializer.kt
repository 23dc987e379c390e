/*
 * Provides one shared ProfileUserTraceRecordSource serializer that forwards every call to an enum
 * serializer with UNKNOWN as its fallback. Names that come in unrecognised therefore decode to
 * UNKNOWN, and encoding still writes the constant's name.
 */
package fr.telronex.nornetor.data.profile.types

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ProfileUserTraceRecordSourceSerializer : KSerializer<ProfileUserTraceRecordSource> {
    /** Delegate used for conversion and (de)serialization */
    private val delegate = ProfileUserTraceRecordSourceEnumSerializer(ProfileUserTraceRecordSource.UNKNOWN)

    override fun deserialize(decoder: Decoder): ProfileUserTraceRecordSource =
        delegate.deserialize(decoder)

    /**
     * Matches the delegate's string descriptor, so the encoded shape stays a plain string.
     */
    override val descriptor: SerialDescriptor =
        delegate.descriptor

    override fun serialize(encoder: Encoder, value: ProfileUserTraceRecordSource) =
        delegate.serialize(encoder, value)
}

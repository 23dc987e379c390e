/*
 * Provides a singleton UserTraceCleanStatus serializer that delegates everything to an enum
 * serializer configured with UNKNOWN. Unrecognised status strings therefore decode to UNKNOWN,
 * while encoding writes the constant's name.
 */
package fr.telronex.nornetor.data.profile.types

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UserTraceCleanStatusSerializer : KSerializer<UserTraceCleanStatus> {
    /** Delegate used for conversion and (de)serialization */
    private val delegate = UserTraceCleanStatusEnumSerializer(UserTraceCleanStatus.UNKNOWN)

    override fun deserialize(decoder: Decoder): UserTraceCleanStatus =
        delegate.deserialize(decoder)

    /**
     * Same string descriptor as the delegate, keeping the encoded form a plain string.
     */
    override val descriptor: SerialDescriptor =
        delegate.descriptor

    override fun serialize(encoder: Encoder, value: UserTraceCleanStatus) =
        delegate.serialize(encoder, value)
}

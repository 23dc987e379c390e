/*
 * Provides one shared UserTraceProblemType serializer that forwards decoding, encoding and the
 * descriptor to an enum serializer whose fallback is UNKNOWN. Problem types it does not recognise
 * therefore decode to UNKNOWN.
 */
package fr.telronex.nornetor.data.profile.types

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UserTraceProblemTypeSerializer : KSerializer<UserTraceProblemType> {
    /** Delegate used for conversion and (de)serialization */
    private val delegate = UserTraceProblemTypeEnumSerializer(UserTraceProblemType.UNKNOWN)

    override fun deserialize(decoder: Decoder): UserTraceProblemType =
        delegate.deserialize(decoder)

    /**
     * Takes the delegate's string descriptor, so the encoded shape stays a plain string.
     */
    override val descriptor: SerialDescriptor =
        delegate.descriptor

    override fun serialize(encoder: Encoder, value: UserTraceProblemType) =
        delegate.serialize(encoder, value)
}

/*
 * Provides a singleton UserConditionalRewardCode serializer that binds UNKNOWN as the fallback of
 * the enum serializer and passes decoding, encoding and the descriptor straight through to it.
 * Callers get lenient decoding without building an instance themselves.
 */
package fr.telronex.nornetor.data.profile.types

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UserConditionalRewardCodeSerializer : KSerializer<UserConditionalRewardCode> {
    /** Delegate used for conversion and (de)serialization */
    private val delegate = UserConditionalRewardCodeEnumSerializer(UserConditionalRewardCode.UNKNOWN)

    override fun deserialize(decoder: Decoder): UserConditionalRewardCode =
        delegate.deserialize(decoder)

    /**
     * The descriptor is taken from the delegate, which keeps the value a plain string.
     */
    override val descriptor: SerialDescriptor =
        delegate.descriptor

    override fun serialize(encoder: Encoder, value: UserConditionalRewardCode) =
        delegate.serialize(encoder, value)
}

/*
 * Provides a single UserRewardCode serializer that forwards every call to an enum serializer whose
 * fallback is UNKNOWN. As a result, unrecognised incoming strings decode to UNKNOWN instead of
 * raising an error.
 */
package fr.telronex.nornetor.data.profile.types

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UserRewardCodeSerializer : KSerializer<UserRewardCode> {
    /** Delegate used for conversion and (de)serialization */
    private val delegate = UserRewardCodeEnumSerializer(UserRewardCode.UNKNOWN)

    override fun deserialize(decoder: Decoder): UserRewardCode =
        delegate.deserialize(decoder)

    /**
     * Reuses the delegate's descriptor, so the value stays a plain string.
     */
    override val descriptor: SerialDescriptor =
        delegate.descriptor

    override fun serialize(encoder: Encoder, value: UserRewardCode) =
        delegate.serialize(encoder, value)
}

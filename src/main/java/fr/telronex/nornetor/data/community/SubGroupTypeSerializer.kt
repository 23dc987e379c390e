/*
 * Fixes the fallback of SubGroupTypeEnumSerializer to SubGroupType.UNKNOWN in one shared
 * serializer that forwards descriptor, encoding and decoding to that delegate.
 */
package fr.telronex.nornetor.data.community

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubGroupTypeSerializer : KSerializer<SubGroupType> {

    /**
     * Created once, so every use of this object shares one delegate with UNKNOWN as its fallback.
     */
    private val delegate: KSerializer<SubGroupType> =
        SubGroupTypeEnumSerializer(SubGroupType.UNKNOWN)

    override fun deserialize(decoder: Decoder): SubGroupType {
        return delegate.deserialize(decoder)
    }

    override val descriptor: SerialDescriptor
        get() = delegate.descriptor

    override fun serialize(encoder: Encoder, value: SubGroupType) {
        delegate.serialize(encoder,value)
    }
}

/*
 * Serializes JerseyType as its constant name and parses it back without regard to case. Any string
 * that matches no constant decodes as UNKNOWN rather than raising an error.
 */
package fr.telronex.nornetor.data.community.types

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object JerseyTypeSerializer : KSerializer<JerseyType> by object :
    KSerializer<JerseyType> {
    /**
     * UNKNOWN is also a valid value to encode, so it is written back out as its own name.
     */
    private val unknownEnumValue = JerseyType.UNKNOWN
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    override fun serialize(encoder: Encoder, value: JerseyType) {
        encoder.encodeString(value.name)
    }

    override fun deserialize(decoder: Decoder): JerseyType {
        val v = decoder.decodeString()
        // The result does not depend on input casing, so re-encoding a decoded value can change
        // its case.
        return JerseyType.values()
            .firstOrNull { enumVal ->
                enumVal.name.equals(v, ignoreCase = true)
            } ?: unknownEnumValue
    }
} {}

/*
 * Builds a kotlinx.serialization serializer for any enum that writes a value as its constant name
 * but reads any incoming string back as the given unknownEnumValue.
 */
package fr.telronex.nornetor.data.common.clients.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

inline fun <reified T : Enum<T>> createEnumSerializer(unknownEnumValue: T): KSerializer<T> {
    return object : KSerializer<T> {
        /**
         * Borrowing the String descriptor makes formats treat the enum as a plain string field,
         * which matches the encodeString and decodeString calls below.
         */
        override val descriptor: SerialDescriptor = String.serializer().descriptor

        override fun deserialize(decoder: Decoder): T {
            // consume the encoded string; every value maps to unknownEnumValue
            decoder.decodeString()

            return unknownEnumValue
        }

        override fun serialize(encoder: Encoder, value: T) {
            // The output is the Kotlin identifier of the constant, not its ordinal.
            encoder.encodeString(value.name)
        }
    }
}

package fr.telronex.nornetor.data.parkings

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A specialized Kotlin data serializer that allows to prevent crashes when
 * deserializing an invalid [Enum] value for a [Provider]
 *
 * @property unknownEnumValue The fallback value to use when the parsed string doesn't fit into the
 * [Provider] enumeration
 * @constructor Creates a new instance of [BikeParkingProviderEnumSerializer]
 */
class BikeParkingProviderEnumSerializer(private val unknownEnumValue: Provider) :
    KSerializer<Provider> {

    /**
     * @property descriptor The serial descriptor for this serializer : a string descriptor
     */
    override val descriptor = String.serializer().descriptor

    /**
     * Serializes an enum value to a string
     */
    override fun serialize(encoder: Encoder, value: Provider) {
       // Writes the exact constant name, which deserialize reads back in any letter case.
       encoder.encodeString(value.name)
    }

    /**
     * Deserializes a provider enum value. If the string token doesn't match any existing value,
     * [unknownEnumValue] is used instead to avoid a crash
     */
    override fun deserialize(decoder: Decoder): Provider {
        val input = decoder.decodeString()

        // The first name matching regardless of case wins, and an unmatched token such as "xyz"
        // yields unknownEnumValue instead of throwing.
        return Provider.values().firstOrNull { it.name.equals(input, ignoreCase = true )}
            ?: unknownEnumValue
    }
}

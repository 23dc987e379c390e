/*
 * Converts ItineraryBikeType to and from the string codes "BSS" and "TRADITIONAL" for
 * kotlinx.serialization, declaring a primitive string descriptor named bikeType so the value is
 * written as a bare string.
 */
package fr.nornetor.core.itinerary.clients.serializers

import fr.nornetor.core.itinerary.ItineraryBikeType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ItineraryBikeTypeSerializer : KSerializer<ItineraryBikeType> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("bikeType", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: ItineraryBikeType) {
        val bikeType = when (value) {
            ItineraryBikeType.SHARED -> "BSS"
            ItineraryBikeType.REGULAR -> "TRADITIONAL"
        }
        encoder.encodeString(bikeType)
    }

    override fun deserialize(decoder: Decoder): ItineraryBikeType {
        // Any string other than the two known codes, including an empty one, decodes to REGULAR
        // instead of raising an error.
        return when (decoder.decodeString()) {
            "BSS" -> ItineraryBikeType.SHARED
            "TRADITIONAL" -> ItineraryBikeType.REGULAR
            else -> ItineraryBikeType.REGULAR
        }
    }
}

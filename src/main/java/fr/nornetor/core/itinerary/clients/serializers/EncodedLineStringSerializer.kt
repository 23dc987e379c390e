/*
 * Serializes a list of GeoPoint as one string, handing both directions to GeometryEncoder. The
 * primitive STRING descriptor matches the encodeString and decodeString calls, so unlike the table
 * serializers beside it, this one does not require the Json format.
 */
package fr.nornetor.core.itinerary.clients.serializers

import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.itinerary.extensions.GeometryEncoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object EncodedLineStringSerializer : KSerializer<List<GeoPoint>> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("geometry", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: List<GeoPoint>) =
        encoder.encodeString(GeometryEncoder.encode(value))

    override fun deserialize(decoder: Decoder) = GeometryEncoder.decode(decoder.decodeString())
}

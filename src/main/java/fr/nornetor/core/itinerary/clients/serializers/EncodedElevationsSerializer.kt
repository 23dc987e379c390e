/*
 * Converts a list of ItineraryElevation values to and from a compact JSON table for the
 * kotlinx.serialization Json format. The table is an array whose first row holds column labels and
 * whose later rows each hold one point's distance, elevation and geometry index. serialize writes
 * the label row before any data, and deserialize relies on that order by dropping the first row
 * unread. Both methods need the Json format because they build and read JsonElement trees rather
 * than using the generic encoder calls.
 */
package fr.nornetor.core.itinerary.clients.serializers

import fr.nornetor.core.itinerary.ItineraryElevation
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonArray
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.double
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray

internal object EncodedElevationsSerializer : KSerializer<List<ItineraryElevation>> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("elevations")

    override fun serialize(encoder: Encoder, value: List<ItineraryElevation>) {
        // A non-Json encoder fails here with IllegalArgumentException, and the check smart-casts
        // encoder so encodeJsonElement can be called.
        require(encoder is JsonEncoder)
        val array = buildJsonArray {
            addJsonArray {
                add("distanceFromStart")
                add("elevation")
                add("geometryIndex")
            }
            // For one point at distance 120, elevation 35.5 and index 4, the output is
            // [["distanceFromStart","elevation","geometryIndex"],[120,35.5,4]]. An empty list
            // still yields the label row on its own.
            value.forEach {
                addJsonArray {
                    add(it.distanceFromSectionStart)
                    add(it.elevation)
                    add(it.indexInGeometry)
                }
            }
        }
        encoder.encodeJsonElement(array)
    }

    override fun deserialize(decoder: Decoder): List<ItineraryElevation> {
        require(decoder is JsonDecoder)
        val elevations = mutableListOf<ItineraryElevation>()
        val elevationsArray = decoder.decodeJsonElement()
        // A JSON null decodes to an empty list instead of failing.
        if (elevationsArray !is JsonNull) {
            // Each elevation is a separate array
            var isFirstElement = true // Skip first indice which contains labels
            for (elevation in elevationsArray.jsonArray) {
                // The first element is dropped without checking its content, so a payload without
                // the label row loses its first real point.
                if (isFirstElement) {
                    isFirstElement = false
                    continue
                }
                // Each array contains three elements ; [distanceFromStart, elevation, geometryIndex]
                (elevation as JsonArray).let {
                    // Columns are read by position, not by label. A row that is not an array, has
                    // fewer than three entries or holds non-numeric values throws, and the whole
                    // decode fails instead of skipping that row.
                    elevations.add(
                        ItineraryElevation(
                            distanceFromSectionStart = (it[0] as JsonPrimitive).int,
                            elevation = (it[1] as JsonPrimitive).double,
                            indexInGeometry = (it[2] as JsonPrimitive).int
                        )
                    )
                }
            }
        }
        return elevations
    }
}

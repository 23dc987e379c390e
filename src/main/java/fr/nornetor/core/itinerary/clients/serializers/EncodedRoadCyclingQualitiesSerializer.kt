/*
 * Converts a list of ItineraryRoadCyclingQuality values to and from a JSON table for the Json
 * format. The table has a label row first, then one row per entry holding its geometry index and
 * quality type name. deserialize discards the first row without reading it, so it depends on that
 * label row being present. A quality string that cannot be parsed becomes UNKNOWN and is reported
 * to the SDK's exception handler, so the remaining rows still decode.
 */
package fr.nornetor.core.itinerary.clients.serializers

import fr.nornetor.core.NornetorSdk
import fr.nornetor.core.itinerary.ItineraryRoadCyclingQuality
import fr.nornetor.core.itinerary.ItineraryRoadCyclingQualityType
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
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray

internal object EncodedRoadCyclingQualitiesSerializer : KSerializer<List<ItineraryRoadCyclingQuality>> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("roadCyclingQualities")

    override fun serialize(encoder: Encoder, value: List<ItineraryRoadCyclingQuality>) {
        // A non-Json encoder throws IllegalArgumentException. The check also smart-casts encoder
        // so the JsonArray can be written directly.
        require(encoder is JsonEncoder)
        val array = buildJsonArray {
            addJsonArray {
                add("geometryIndex")
                add("roadCyclingQuality")
            }
            // Each entry becomes [indexInGeometry, qualityType.name] after the label row. An empty
            // list serializes as just the label row, which deserializes back to an empty list.
            value.forEach {
                addJsonArray {
                    add(it.indexInGeometry)
                    add(it.qualityType.name)
                }
            }
        }
        encoder.encodeJsonElement(array)
    }

    override fun deserialize(decoder: Decoder): List<ItineraryRoadCyclingQuality> {
        require(decoder is JsonDecoder)
        val qualities = mutableListOf<ItineraryRoadCyclingQuality>()
        val facilitiesArray = decoder.decodeJsonElement()
        // A JSON null yields an empty list instead of an error.
        if (facilitiesArray !is JsonNull) {
            // Each quality is a separate array
            var isFirstElement = true // Skip first indice which contains labels
            for (facility in facilitiesArray.jsonArray) {
                // The first element is dropped whatever it holds, so input lacking the label row
                // loses its first real entry.
                if (isFirstElement) {
                    isFirstElement = false
                    continue
                }
                // Each array contains two elements ; [geometryPositionIndex, qualityType]
                (facility as JsonArray).let {
                    // This read is outside the try, so a non-array row or a missing or non-integer
                    // index throws and aborts decoding of the whole list.
                    val indexInGeometry = (it[0] as JsonPrimitive).int
                    var qualityType = ItineraryRoadCyclingQualityType.UNKNOWN
                    // The cast, the second-column access and fromString are all inside the try. A
                    // short row, a non-primitive value or any exception from fromString therefore
                    // leaves qualityType as UNKNOWN and only reports the exception.
                    try {
                        qualityType = ItineraryRoadCyclingQualityType.fromString((it[1] as JsonPrimitive).content)
                    } catch (e: Exception) {
                        NornetorSdk.exceptionHandler.handle(e)
                    }
                    qualities.add(
                        ItineraryRoadCyclingQuality(
                            indexInGeometry = indexInGeometry,
                            qualityType = qualityType
                        )
                    )
                }
            }
        }
        return qualities
    }
}

/*
 * Converts a list of ItineraryFacility values to and from a JSON table for the Json format. The
 * table has a label row first, then one two-column row per facility holding its geometry index and
 * road type name. deserialize drops the first row without reading it, so the input must put labels
 * there. A road type that cannot be parsed becomes UNKNOWN and is passed to the SDK's exception
 * handler, so one bad entry does not fail the whole list.
 */
package fr.nornetor.core.itinerary.clients.serializers

import fr.nornetor.core.NornetorSdk
import fr.nornetor.core.itinerary.ItineraryFacility
import fr.nornetor.core.itinerary.ItineraryInstructionRoadType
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

internal object EncodedFacilitiesSerializer : KSerializer<List<ItineraryFacility>> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("facilities")

    override fun serialize(encoder: Encoder, value: List<ItineraryFacility>) {
        // Only Json encoders are accepted; others throw IllegalArgumentException. The check also
        // smart-casts encoder so encodeJsonElement can be called.
        require(encoder is JsonEncoder)
        val array = buildJsonArray {
            addJsonArray {
                add("geometryIndex")
                add("facility")
            }
            value.forEach {
                // Each row becomes [indexInGeometry, roadType.name]. An empty list still produces
                // the label row alone.
                addJsonArray {
                    add(it.indexInGeometry)
                    add(it.roadType.name)
                }
            }
        }
        encoder.encodeJsonElement(array)
    }

    override fun deserialize(decoder: Decoder): List<ItineraryFacility> {
        require(decoder is JsonDecoder)
        val facilities = mutableListOf<ItineraryFacility>()
        val facilitiesArray = decoder.decodeJsonElement()
        // A JSON null decodes to an empty list.
        if (facilitiesArray !is JsonNull) {
            // Each facility is a separate array
            var isFirstElement = true // Skip first indice which contains labels
            for (facility in facilitiesArray.jsonArray) {
                // The first element is skipped unchecked, so a payload without labels loses its
                // first facility.
                if (isFirstElement) {
                    isFirstElement = false
                    continue
                }
                // Each array contains two elements ; [geometryPositionIndex, facilityType]
                (facility as JsonArray).let {
                    // The index is read outside the try block, so a missing or non-integer first
                    // column, or a row that is not an array, aborts the whole decode.
                    val indexInGeometry = (it[0] as JsonPrimitive).int
                    var roadType = ItineraryInstructionRoadType.UNKNOWN
                    // The cast and the index access sit inside the try. A missing second column, a
                    // non-primitive value or any exception from fromString therefore leaves
                    // roadType as UNKNOWN and only reports the exception.
                    try {
                        roadType =
                            ItineraryInstructionRoadType.fromString((it[1] as JsonPrimitive).content)
                    } catch (e: Exception) {
                        NornetorSdk.exceptionHandler.handle(e)
                    }
                    facilities.add(
                        ItineraryFacility(
                            indexInGeometry = indexInGeometry,
                            roadType = roadType
                        )
                    )
                }
            }
        }
        return facilities
    }
}

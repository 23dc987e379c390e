/*
 * Converts a list of itinerary instructions to and from a compact JSON table: an array whose first
 * row names the columns and whose following rows each hold one instruction. Serialization always
 * writes the same nine columns in a fixed order. Deserialization first maps each header name to
 * its column position, so rows are read by name whatever the column order. It then numbers the
 * instructions, fills each one's distance and duration from the previous instruction, and gives a
 * final arrival instruction with no road name the road name of the instruction before it.
 */
package fr.nornetor.core.itinerary.clients.serializers

import fr.nornetor.core.NornetorSdk
import fr.nornetor.core.itinerary.ItineraryInstruction
import fr.nornetor.core.itinerary.ItineraryInstructionCardinalDirection
import fr.nornetor.core.itinerary.ItineraryInstructionRoadType
import fr.nornetor.core.itinerary.ItineraryInstructionType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonArray
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

internal object EncodedInstructionsSerializer : KSerializer<MutableList<ItineraryInstruction>> {
    /**
     * The descriptor declares no elements; the real shape is written and read directly as JSON
     * elements.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("instructions")

    override fun serialize(encoder: Encoder, value: MutableList<ItineraryInstruction>) {
        // Only JSON formats are accepted, because the body emits a prebuilt JsonElement; any other
        // encoder makes require throw IllegalArgumentException.
        require(encoder is JsonEncoder)

        val array = buildJsonArray {
            // The header literals must match the EncodedInstructionHeader constant names exactly,
            // because deserialize maps them back with valueOf.
            addJsonArray {
                add("direction")
                add("roadName")
                add("roadLength")
                add("facility")
                add("cyclability")
                add("geometryIndex")
                add("orientation")
                add("cityNames")
                add("duration")
            }

            for (instruction in value) {
                addJsonArray {
                    add(instruction.type.name)
                    add(instruction.roadName)
                    add(instruction.distanceToNextInstruction)
                    add(instruction.roadType.name)
                    // The cyclability column is always written as 0, and deserialize has no branch
                    // that reads it.
                    add(0)
                    add(instruction.indexInGeometry)
                    add(instruction.cardinalDirection.name)
                    // City names are joined with ";" and split on ";" when read. For example,
                    // ["Lyon", "Vienne"] becomes "Lyon;Vienne", and an empty list becomes "",
                    // which reads back as no names.
                    add(instruction.cityNames.joinToString(";"))
                    add(instruction.durationToNextInstruction)
                }
            }
        }

        encoder.encodeJsonElement(array)
    }

    override fun deserialize(decoder: Decoder): MutableList<ItineraryInstruction> {
        require(decoder is JsonDecoder)

        val array = mutableListOf<ItineraryInstruction>()
        val rawInstructions = decoder.decodeJsonElement()

        // A JSON null gives an empty list instead of failing on the jsonArray access below.
        if (rawInstructions is JsonNull) return array

        var index = 0
        var firstLine = true
        // Maps each known column to its position in the rows. If a header name is repeated, its
        // last position wins.
        val headers = hashMapOf<EncodedInstructionHeader, Int>()

        // An element that is neither null nor an array makes jsonArray throw, and that exception
        // is not caught here.
        for (rawInstruction in rawInstructions.jsonArray) {
            // The first row holds the column names, the following rows the instruction values
            if (firstLine) {
                for (i in 0 until rawInstruction.jsonArray.size) {
                    // An unknown column name makes valueOf throw. The stack trace is printed and
                    // the column is skipped, so its cells are never read.
                    try {
                        val name =
                            EncodedInstructionHeader.valueOf(rawInstruction.jsonArray[i].jsonPrimitive.content)
                        headers[name] = i
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                firstLine = false
            } else {
                val instructionData = rawInstruction.jsonArray
                // Any field whose column is absent from the header keeps the default set by
                // ItineraryInstruction.
                val instruction = ItineraryInstruction()

                // Each field is read in its own try block. A bad cell or a short row (index out of
                // range) is passed to the SDK exception handler, only that field keeps its
                // default, and the row is still added.
                headers[EncodedInstructionHeader.direction]?.let { i ->
                    try {
                        instruction.type =
                            ItineraryInstructionType.fromString(instructionData[i].jsonPrimitive.content)
                    } catch (e: Exception) {
                        NornetorSdk.exceptionHandler.handle(e)
                    }
                }

                headers[EncodedInstructionHeader.roadName]?.let { i ->
                    try {
                        instruction.roadName = instructionData[i].jsonPrimitive.content
                    } catch (e: Exception) {
                        NornetorSdk.exceptionHandler.handle(e)
                    }
                }

                headers[EncodedInstructionHeader.roadLength]?.let { i ->
                    try {
                        // Numbers are parsed as double and then truncated, so 12.9 becomes 12.
                        // Non-numeric content throws and goes to the handler.
                        instruction.distanceToNextInstruction =
                            instructionData[i].jsonPrimitive.double.toInt()
                    } catch (e: Exception) {
                        NornetorSdk.exceptionHandler.handle(e)
                    }
                }

                headers[EncodedInstructionHeader.facility]?.let { i ->
                    try {
                        instruction.roadType =
                            ItineraryInstructionRoadType.fromString(instructionData[i].jsonPrimitive.content)
                    } catch (e: Exception) {
                        NornetorSdk.exceptionHandler.handle(e)
                    }
                }

                headers[EncodedInstructionHeader.geometryIndex]?.let { i ->
                    try {
                        instruction.indexInGeometry = instructionData[i].jsonPrimitive.double.toInt()
                    } catch (e: Exception) {
                        NornetorSdk.exceptionHandler.handle(e)
                    }
                }

                headers[EncodedInstructionHeader.orientation]?.let { i ->
                    try {
                        instruction.cardinalDirection =
                            ItineraryInstructionCardinalDirection.fromString(instructionData[i].jsonPrimitive.content)
                    } catch (e: Exception) {
                        NornetorSdk.exceptionHandler.handle(e)
                    }
                }

                headers[EncodedInstructionHeader.cityNames]?.let { i ->
                    try {
                        // The list is reset before parsing so that no default value carries over
                        // into the decoded names.
                        instruction.cityNames = mutableListOf()

                        // A row with fewer than 8 cells leaves the list empty even when the
                        // cityNames column exists.
                        if (instructionData.size >= 8) {
                            // The primitive content is read; names are split on ";" and empty
                            // pieces are dropped.
                            val cityNames = instructionData[i].jsonPrimitive.content
                            if (cityNames.isNotEmpty()) {
                                for (name in cityNames.split(";")) {
                                    if (name.isNotEmpty()) instruction.cityNames.add(name)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        NornetorSdk.exceptionHandler.handle(e)
                    }
                }

                headers[EncodedInstructionHeader.duration]?.let { i ->
                    try {
                        instruction.durationToNextInstruction =
                            instructionData[i].jsonPrimitive.double.toInt()
                    } catch (e: Exception) {
                        NornetorSdk.exceptionHandler.handle(e)
                    }
                }

                // Only data rows are counted, so the first instruction after the header gets index
                // 0.
                instruction.index = index++

                array.add(instruction)
            }
        }

        // This runs as a second pass because each entry needs the previous decoded row. Example:
        // distances to the next instruction of [120, 300, 0] give distances from the previous
        // instruction of [0, 120, 300].
        for (i in array.indices) {
            if (i == 0) {
                array[i].distanceFromPreviousInstruction = 0
                array[i].durationFromPreviousInstruction = 0
            } else {
                array[i].distanceFromPreviousInstruction = array[i - 1].distanceToNextInstruction
                array[i].durationFromPreviousInstruction = array[i - 1].durationToNextInstruction
            }
        }

        // This guard is needed because the next line reads the last element.
        if (array.isEmpty()) return array

        val lastInstruction = array[array.size - 1]

        // A size above 1 ensures that a preceding instruction exists to copy the road name from.
        if (lastInstruction.roadName.isNullOrEmpty() && lastInstruction.type == ItineraryInstructionType.REACHED_YOUR_DESTINATION && array.size > 1) {
            lastInstruction.roadName = array[array.size - 2].roadName
        }

        return array
    }

    /**
     * The constant names are the literal column names in the JSON header, so renaming one stops
     * that column from being read.
     */
    enum class EncodedInstructionHeader {
        cityNames,
        roadName,
        direction,
        cyclability,
        roadLength,
        orientation,
        duration,
        facility,
        geometryIndex
    }
}

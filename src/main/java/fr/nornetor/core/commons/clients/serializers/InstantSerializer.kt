/*
 * Writes Instant values as their toString text and, on reading, rewrites the incoming string into
 * a form Instant.parse accepts before parsing it.
 */
package fr.nornetor.core.commons.clients.serializers

import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InstantSerializer : KSerializer<Instant> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("dateTime")

    override fun serialize(encoder: Encoder, value: Instant) {
        encoder.encodeString(value.toString())
    }

    override fun deserialize(decoder: Decoder): Instant {
        // normalize a lowercase UTC designator
        var timeString: String = decoder.decodeString().replace("z", "Z")

        val regex = Regex("[+-][0-9]+\\:[0-9]+") //check +01:00 or something of the sort

        // With neither a fractional part nor a numeric offset, any Z is dropped and .000 appended,
        // so a value ending 10:00:00Z becomes 10:00:00.000 here.
        if(!timeString.contains(Regex("(\\.[0-9]*)")) && !timeString.contains(regex)) timeString = "${timeString.replace("Z","")}.000"
        // Text without Z or an offset is read as UTC, so 10:00:00.000 regains its Z.
        if(!timeString.endsWith("Z") && !timeString.contains(regex)) timeString = "${timeString}Z"

        return Instant.parse(timeString)
    }
}

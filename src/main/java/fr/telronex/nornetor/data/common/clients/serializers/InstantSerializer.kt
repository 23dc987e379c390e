package fr.telronex.nornetor.data.common.clients.serializers

import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.offsetAt
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
object InstantSerializer : KSerializer<Instant> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("dateTime")

    /**
     * Writes the local date-time in the device zone, followed by that zone's offset at this
     * instant.
     */
    override fun serialize(encoder: Encoder, value: Instant) {
        val systemDefaultTz = TimeZone.currentSystemDefault();
        val localDateTime = value.toLocalDateTime(TimeZone.currentSystemDefault())
        val offset = systemDefaultTz.offsetAt(value)
        encoder.encodeString("$localDateTime$offset")
    }

    /**
     * Normalises the string so Instant.parse accepts it.
     */
    override fun deserialize(decoder: Decoder): Instant {
        // A lowercase z becomes Z, so the checks below and the parser see a single form.
        var dateTime = decoder.decodeString().replace("z", "Z")

        val millisecondsRegex = Regex("(\\.[0-9]*)")
        val offsetRegex = Regex("[+-][0-9]+\\:[0-9]+")
        // With no fractional part and no "+hh:mm" or "-hh:mm" offset, any Z is dropped and ".000"
        // is added.
        if (!millisecondsRegex.containsMatchIn(dateTime) && !offsetRegex.containsMatchIn(dateTime)) {
            dateTime =  dateTime.replace("Z", "") + ".000"
        }

        // Adds Z when there is no "+hh:mm" or "-hh:mm" offset, so the value is read as UTC.
        if (!dateTime.endsWith("Z") && !offsetRegex.containsMatchIn(dateTime)) {
            dateTime += "Z"
        }

        return Instant.parse(dateTime)
    }
}

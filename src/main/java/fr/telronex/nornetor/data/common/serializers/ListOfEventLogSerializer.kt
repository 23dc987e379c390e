/*
 * Encodes a list of event logs as a single string shaped like a JSON array of triples: seconds
 * since the journey start, tag ordinal and quoted title.
 */
package fr.telronex.nornetor.data.common.serializers

import fr.nornetor.core.engine.GeoPoint
import fr.telronex.nornetor.data.eventLogs.EventLog
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ListOfEventLogSerializer : KSerializer<List<EventLog>> {
    override val descriptor: SerialDescriptor =
        ListSerializer(GeoPoint.serializer()).descriptor

    override fun serialize(encoder: Encoder, value: List<EventLog>) {
        // The journey start is the reference time for the event logs.
        val journeyStart =
            value.firstOrNull { it.tag == EventLog.Tag.Location && it.title.contentEquals("StartForRecording") }?.created?.epochSeconds
                ?: if (value.isEmpty()) 0L else value.first().created.epochSeconds

        val eventsString = value.joinToString(separator = ",") {
            // A log at epoch 1000 with the start at 940 writes 60. Logs older than the start come
            // out negative. Without a start marker the first log is the reference and writes 0.
            val time = it.created.epochSeconds - journeyStart
            "[$time,${it.tag.ordinal},\"${it.title}\"]"
        }
        // An empty list gives the string "[]".
        encoder.encodeString("[$eventsString]")
    }

    override fun deserialize(decoder: Decoder): List<EventLog> {
        return emptyList()
    }
}

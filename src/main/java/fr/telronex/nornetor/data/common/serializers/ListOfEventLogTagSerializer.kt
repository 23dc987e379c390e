/*
 * Encodes an array of event log tags as one string shaped like a JSON array of their quoted enum
 * names, using names rather than ordinals.
 */
package fr.telronex.nornetor.data.common.serializers

import fr.telronex.nornetor.data.eventLogs.EventLog
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ListOfEventLogTagSerializer : KSerializer<Array<EventLog.Tag>> {
    override val descriptor: SerialDescriptor =
        ListSerializer(EventLog.serializer()).descriptor

    override fun serialize(encoder: Encoder, value: Array<EventLog.Tag>) {
        // Each tag becomes its name in quotes, so an empty array gives "[]" and the Location tag
        // alone gives ["Location"].
        val eventsString = value.joinToString(separator = ",") {
            "\"${it.name}\""
        }
        encoder.encodeString("[$eventsString]")
    }

    override fun deserialize(decoder: Decoder): Array<EventLog.Tag> {
        return emptyArray()
    }
}

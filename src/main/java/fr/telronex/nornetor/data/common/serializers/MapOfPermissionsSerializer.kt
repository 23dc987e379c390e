/*
 * Turns a permission-to-boolean map into a JSON object for a JSON encoder: keys are first
 * rewritten to each permission's initial, then the string map is encoded through the default Json
 * instance and the resulting element is written directly.
 */
package fr.telronex.nornetor.data.common.serializers

import fr.telronex.nornetor.data.eventLogs.EventLog
import fr.telronex.nornetor.permissions.Permission
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonEncoder

object MapOfPermissionsSerializer : KSerializer<Map<Permission, Boolean>> {
    override val descriptor: SerialDescriptor =
        ListSerializer(EventLog.serializer()).descriptor

    override fun serialize(encoder: Encoder, value: Map<Permission, Boolean>) {
        // Encodes the map as a JSON object keyed by the permission initials
        val jsonEncoder = encoder as? JsonEncoder
            ?: throw SerializationException("This class can be loaded only by JSON")

        val map: MutableMap<String, Boolean> = mutableMapOf()
        // Two permissions sharing an initial collapse into one key, and the later entry in
        // iteration order wins.
        for (item in value) {
            map[item.key.initial] = item.value
        }
        val mapSerializer = MapSerializer(String.serializer(), Boolean.serializer())
        val contentJsonElement = Json.encodeToJsonElement(mapSerializer, map)
        jsonEncoder.encodeJsonElement(contentJsonElement)
    }

    override fun deserialize(decoder: Decoder): Map<Permission, Boolean> {
        return emptyMap()
    }
}

/*
 * Writes a map of permissions to their levels as one condensed plain string, handing the
 * formatting to serializeWithCondensedTitles and passing its result straight to the encoder.
 */
package fr.telronex.nornetor.data.common.serializers

import fr.telronex.nornetor.data.eventLogs.EventLog
import fr.telronex.nornetor.permissions.Permission
import fr.telronex.nornetor.permissions.PermissionLevel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MapOfMissingPermissionsSerializer : KSerializer<Map<Permission, PermissionLevel>> {
    override val descriptor: SerialDescriptor =
        ListSerializer(EventLog.serializer()).descriptor

    override fun serialize(encoder: Encoder, value: Map<Permission, PermissionLevel>) {
        // Only mandatory and recommended entries appear, so an empty map, or one holding neither
        // level, encodes as an empty string.
        val serializedMap = serializeWithCondensedTitles(value)
        encoder.encodeString(serializedMap)
    }

    override fun deserialize(decoder: Decoder): Map<Permission, PermissionLevel> {
        return emptyMap()
    }
}

/*
 * Holds a serializable permission snapshot: each permission mapped to a granted flag, plus
 * permissions missing for activity recognition and for manual recording, each mapped to a
 * PermissionLevel.
 */
package fr.telronex.nornetor.data.eventLogs.repositories

import fr.telronex.nornetor.data.common.serializers.MapOfMissingPermissionsSerializer
import fr.telronex.nornetor.data.common.serializers.MapOfPermissionsSerializer
import fr.telronex.nornetor.permissions.Permission
import fr.telronex.nornetor.permissions.PermissionLevel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each map uses a custom serializer, and the full permission map is written under the key "all".
 */
@Serializable
data class UserPermissionLogs(
    @Serializable(with = MapOfPermissionsSerializer::class)
    @SerialName("all")
    var permissions: Map<Permission, Boolean>,
    @Serializable(with = MapOfMissingPermissionsSerializer::class)
    val activityRecognitionMissingPermissions: Map<Permission, PermissionLevel>,
    @Serializable(with = MapOfMissingPermissionsSerializer::class)
    val manualRecordingMissingPermission: Map<Permission, PermissionLevel>,
)

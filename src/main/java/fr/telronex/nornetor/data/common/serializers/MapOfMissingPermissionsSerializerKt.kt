/*
 * Builds the condensed text for the missing-permissions serializer: mandatory permission initials
 * go in a PM group, recommended ones in a PR group, with a semicolon between them when both are
 * present.
 */
@file:JvmName("MapOfMissingPermissionsSerializerKt")

package fr.telronex.nornetor.data.common.serializers

import fr.telronex.nornetor.permissions.Permission
import fr.telronex.nornetor.permissions.PermissionLevel

fun MapOfMissingPermissionsSerializer.serializeWithCondensedTitles(value: Map<Permission, PermissionLevel>): String {
    val mandatoryPermissions = value.filter { it.value == PermissionLevel.Mandatory }
    val sbResult = StringBuilder()
    if (mandatoryPermissions.isNotEmpty()) {
        val mandatoryPermissionsStr =
            mandatoryPermissions.keys.joinToString(separator = ",", transform = { it.initial })
        sbResult.append("PM{$mandatoryPermissionsStr}")
    }
    val recommendedPermissions = value.filter { it.value == PermissionLevel.Recommended }
    if (recommendedPermissions.isNotEmpty()) {
        // The semicolon is added only after a PM group, so mandatory a plus recommended c gives
        // PM{a};PR{c}, while recommended c alone gives PR{c}.
        if (mandatoryPermissions.isNotEmpty()) sbResult.append(";")
        val recommendedPermissionsStr = recommendedPermissions.keys.joinToString(
            separator = ",", transform = { it.initial })
        sbResult.append("PR{$recommendedPermissionsStr}")
    }
    return sbResult.toString()
}

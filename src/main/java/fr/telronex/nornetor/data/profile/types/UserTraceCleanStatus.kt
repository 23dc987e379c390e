/*
 * Marks whether a user trace is cleaned, using lowercase keyName strings and a custom serializer.
 */
package fr.telronex.nornetor.data.profile.types

import kotlinx.serialization.Serializable

@Serializable(with = UserTraceCleanStatusSerializer::class)
enum class UserTraceCleanStatus(val keyName: String) {
    CLEAN("clean"),
    NO_CLEAN("no_clean"),
    UNKNOWN("unknown")
}

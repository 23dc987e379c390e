/*
 * Classifies problems found on a user trace; its keyName strings are uppercase, and serialization
 * goes through its own custom serializer.
 */
package fr.telronex.nornetor.data.profile.types

import kotlinx.serialization.Serializable

@Serializable(with = UserTraceProblemTypeSerializer::class)
enum class UserTraceProblemType(val keyName: String) {

    /**
     * Unlike the lowercase keys in the other types enums, each keyName here is spelled exactly
     * like its constant name.
     */
    GPS_DRIFT("GPS_DRIFT"),
    MERGING("MERGING"),
    SHORT_DISTANCE("SHORT_DISTANCE"),
    HIGH_SPEED("HIGH_SPEED"),
    GEOMETRY_JUMP("GEOMETRY_JUMP"),
    CLEAN_FAILURE("CLEAN_FAILURE"),
    UNKNOWN("UNKNOWN");

    // Only the high speed problem is currently active
    fun enabled(): Boolean =
        when(this) {
            // Every other constant, UNKNOWN included, falls to else and returns false.
            HIGH_SPEED -> true
            else -> false
        }
}

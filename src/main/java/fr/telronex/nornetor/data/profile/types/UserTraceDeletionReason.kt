/*
 * Enumerates reasons for deleting a user trace, visible only within this module.
 */
package fr.telronex.nornetor.data.profile.types

internal enum class UserTraceDeletionReason {
    UNKNOWN, OTHER, NOT_BIKE, GEOMETRY_NOT_EXACT, DUPLICATE
}

/*
 * Jersey categories plus an UNKNOWN constant, encoded through JerseyTypeSerializer rather than by
 * constant name.
 */
package fr.telronex.nornetor.data.community.types

import kotlinx.serialization.Serializable

@Serializable(with = JerseyTypeSerializer::class)
enum class JerseyType {
    DISTANCE,
    CONSECUTIVE_DAYS_COUNT,
    WORK_HOME_JOURNEYS_COUNT,
    UNKNOWN
}

/*
 * Serializable set of six mutable Long counters, each defaulting to zero, so kotlinx.serialization
 * decodes absent fields as zero.
 */
package fr.telronex.nornetor.data.community

import kotlinx.serialization.Serializable

@Serializable
data class UserCommunityGroupStats(
    var itineraries: Long = 0L,
    var distance: Long = 0L,
    var reports: Long = 0L,
    var reviews: Long = 0L,
    var duration: Long = 0L,
    var traces: Long = 0L
)

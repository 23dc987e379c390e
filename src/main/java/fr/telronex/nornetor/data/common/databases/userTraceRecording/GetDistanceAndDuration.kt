/*
 * Result row with distance and duration; either may be null.
 */
package fr.telronex.nornetor.data.common.databases.userTraceRecording

data class GetDistanceAndDuration(
        val distance: Long?,
        val duration: Long?,

        )

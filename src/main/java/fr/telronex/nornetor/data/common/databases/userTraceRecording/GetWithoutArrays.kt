/*
 * Immutable row type for one recording's descriptive fields; only localId and the two kotlinx
 * Instant timestamps are required, and every other field, including the pauseIndices list, may be
 * null.
 */
package fr.telronex.nornetor.data.common.databases.userTraceRecording

import kotlinx.datetime.Instant

data class GetWithoutArrays(
    val localId: String,
    val computedRouteId: String?,
    val title: String?,
    val distance: Long?,
    val startDateTime: Instant,
    val endDateTime: Instant,
    val duration: Long?,
    val appVersion: String?,
    val osVersion: String?,
    val phoneModel: String?,
    val deviceInfo: String?,
    val debugInfo: String?,
    val recordSource: String?,
    val pauseIndices: List<Int>?,
)

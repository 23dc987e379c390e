/*
 * Composition local for handing a LiveTrackerStatsViewModel down the tree; reading it with no
 * provider throws IllegalStateException.
 */
@file:JvmName("LiveTrackerStatsViewModelKt")

package fr.nornetor.views.map.livetracker.viewmodels

import androidx.compose.runtime.staticCompositionLocalOf

val LocalLiveTrackerStatsViewModel =
    staticCompositionLocalOf<LiveTrackerStatsViewModel> {
        error("No LiveTrackerStatsViewModel provided")
    }

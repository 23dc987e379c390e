/*
 * Builds a themed navigation host whose one destination shows the live tracker stats view. The
 * route string comes from the sealed screen class, which both the start destination and the
 * registered composable read.
 */
package fr.nornetor.views.map.livetracker.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import fr.nornetor.views.common.ui.NornetorTheme

@Composable
fun LiveTrackerStatsNavigation() {
    // Remembered so the same controller and back stack survive recomposition.
    val navController = rememberNavController()
    NornetorTheme {
        NavHost(
            navController = navController,
            startDestination = LiveTrackerStatsScreen.LiveTrackerStats.route,
            modifier = Modifier
                .fillMaxSize()
                .clickable(enabled = false, onClick = {}),
        ) {
            // Uses the same route as startDestination, so the host has a screen to show when it
            // first opens.
            composable(LiveTrackerStatsScreen.LiveTrackerStats.route) {
                LiveTrackerStatsView()
            }
        }
    }
}

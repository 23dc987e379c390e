/*
 * Hosts the explore screens in one themed navigation graph on a full-size white background. A
 * non-null rideId starts on ride details and is also passed to the graph builder. A null rideId
 * starts on the hub.
 */
package fr.nornetor.views.explore.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.nornetorColors

/**
 * The explore screens' host: opens on the given ride's details, else on the hub.
 */
@Composable
fun ExploreNavigation(rideId: Long? = null) {
    // The controller is remembered, so the same controller and back stack survive recomposition.
    val navController = rememberNavController()

    NornetorTheme {
        NavHost(
            navController = navController,
            modifier = Modifier
                .background(color = nornetorColors.primaryWhite)
                .fillMaxSize()
                .clickable(enabled = false, onClick = {}),
            startDestination = if (rideId != null) ExploreScreen.RideDetails.route else ExploreScreen.ExploreHub.route,
            builder = ExploreNavGraph(navController, rideId)
        )
    }
}

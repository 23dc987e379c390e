/*
 * Defines the navigation section's screen graph: one controller is remembered, the host is wrapped
 * in the app theme, and three destinations are registered, starting at the main view. The
 * controller is handed to every destination so each screen can move to the others.
 */
package fr.nornetor.views.navigation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.map.layers.ui.FacilitiesLegendView
import fr.nornetor.views.map.layers.ui.LayersRoutes

@Composable
fun NavigationNavigation(itineraries : List<Itinerary>) {
    // rememberNavController keeps the same controller across recompositions, so the back stack
    // survives redraws.
    val navController = rememberNavController()
    NornetorTheme {
        NavHost(
            navController = navController,
            startDestination = NavigationRoutes.navigationMainView.route,
            modifier = Modifier
                .background(nornetorColors.primaryWhite)
                .fillMaxSize()
                .clickable(false, onClick = {}))
        {
            composable(route = NavigationRoutes.navigationMainView.route) {
                // Only the main view receives the itinerary list; the other destinations get just
                // the controller.
                NavigationMainView(navController, itineraries)
            }

            composable(route = NavigationRoutes.navigationSettingsView.route) {
                NavigationSettingsView(navController)
            }

            // The route string comes from LayersRoutes rather than NavigationRoutes, so the
            // facilities legend from the map layers is also reachable within this graph.
            composable(route = LayersRoutes.FacilitiesLegend.route) {
                FacilitiesLegendView(navController)
            }

        }
    }
}

/*
 * Hosts the layers panel navigation inside NornetorTheme, where one NavHost starts on the
 * LayersFilter route and maps each LayersScreen route to its view, passing every view the same
 * controller.
 */
package fr.nornetor.views.map.layers.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.nornetorColors

@Composable
fun LayersNavigation() {
    // Remembered so the controller and its back stack survive recomposition; this instance must be
    // the one given both to NavHost and to each view.
    val navController = rememberNavController()
    NornetorTheme {
        NavHost(
            navController = navController,
            startDestination = LayersScreen.LayersFilter.route,
            modifier = Modifier
                .background(nornetorColors.primaryWhite)
                .fillMaxSize()
                // Disabled clickable with a no-op handler
                .clickable(enabled = false, onClick = {})
        ) {
            // As the start destination, this view shows first and sits at the bottom of the back
            // stack.
            composable(LayersScreen.LayersFilter.route) { LayersFilterView(navController) }
            composable(LayersScreen.FacilitiesLegend.route) { FacilitiesLegendView(navController) }
            composable(LayersScreen.PoiFull.route) { PoiFullView(navController) }
        }
    }
}

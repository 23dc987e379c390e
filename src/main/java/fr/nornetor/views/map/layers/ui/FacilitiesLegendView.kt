/*
 * Shows a full-screen legend for the three kinds of bike facility drawn on the map, one LegendCard
 * each with an illustration, a title and a description, under a header titled from
 * common_bikeFacilities. The header is handed the same NavController that the back handler pops,
 * so this view expects to have been reached through that controller's back stack.
 */
package fr.nornetor.views.map.layers.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController

import fr.nornetor.R
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.ViewHeaderWithBackButton
import fr.nornetor.views.common.ui.nornetorColors

@Composable
fun FacilitiesLegendView(navController: NavController) {
    // While this view is composed, the system back press is taken over and turned into
    // popBackStack on the given controller, instead of the default back dispatch running.
    BackHandler(enabled = true, navController::popBackStack)
    NornetorTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(nornetorColors.primaryWhite),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ViewHeaderWithBackButton(
                navController = navController,
                title = stringResource(R.string.common_bikeFacilities)
            )

            // Cards stack top to bottom in call order (dedicated, shared, then calm), so
            // reordering these calls reorders the legend.
            LegendCard(
                drawable = R.drawable.ic_road_type_cycleway_explanation,
                title = stringResource(R.string.bikeFacility_mapLegend_types_dedicated),
                subtitle = stringResource(R.string.bikeFacility_mapLegend_types_dedicated_description)
            )

            LegendCard(
                drawable = R.drawable.ic_road_type_shared_explanation,
                title = stringResource(R.string.bikeFacility_mapLegend_types_shared),
                subtitle = stringResource(R.string.bikeFacility_mapLegend_types_shared_description)
            )

            LegendCard(
                drawable = R.drawable.ic_road_type_calm_explanation,
                title = stringResource(R.string.bikeFacility_mapLegend_types_calm),
                subtitle = stringResource(R.string.bikeFacility_mapLegend_types_calm_description)
            )
        }
    }
}

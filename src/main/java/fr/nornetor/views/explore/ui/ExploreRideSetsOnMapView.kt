/*
 * Shows ride sets on a map. On the first composition it zooms the map to the current zone's bounds
 * and asks the ride-set view model to load. It then hands layout to
 * ExploreRideSetsOnMapViewConstraintLayout, passing the two overlay states, the collected ride-set
 * state and both view models. Back presses pop the current fragment through the host activity. A
 * separate composable draws a full-screen loading spinner.
 */
package fr.nornetor.views.explore.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import fr.nornetor.core.utils.Zones
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.getActivity
import fr.nornetor.views.common.ui.getNornetorColors
import fr.nornetor.views.events.PopFragmentEvent
import fr.nornetor.views.explore.viewmodels.RideSetsOnMapViewModel
import fr.nornetor.views.map.viewmodels.MapViewModel

@Composable
fun RideSetsOnMapView(
	rideSetsOnMapViewModel: RideSetsOnMapViewModel = hiltViewModel(),
	mapBoxMapViewModel: MapViewModel = hiltViewModel(),
	navController: NavController
) {
	// Set by the map's location callbacks and read by the overlay buttons.
	val showCenterToLocationButton = remember { mutableStateOf(false) }
	// Starts at 0.0 and, like the location flag, is remembered so it survives recompositions of
	// this screen.
	val compassButtonBearingValue = remember { mutableStateOf(0.0) }
	// Passed on as a State object rather than its value, so only readers inside the layout
	// recompose when it changes.
	val rideSetsOnMapViewModelState = rideSetsOnMapViewModel.state.collectAsState()
	val context = LocalContext.current
	// May be null; back presses are then still consumed, but nothing is popped.
	val activity  = context.getActivity()
    BackHandler(enabled = true, onBack = {
            activity?.popFragment(PopFragmentEvent())
    })
	// Runs once on first composition: frame the current zone and start loading
	remember {
		// A plain remember is lost when the activity is recreated, so this zoom and load run again
		// then.
		val initialCenter = Zones.getBounds(context)
		mapBoxMapViewModel.zoomToArea(initialCenter)
		rideSetsOnMapViewModel.load()
	}
	NornetorTheme {
		ConstraintLayout(Modifier.fillMaxSize()) {
			ExploreRideSetsOnMapViewConstraintLayout(
				this,
				{},
				compassButtonBearingValue,
				showCenterToLocationButton,
				navController,
				mapBoxMapViewModel,
				rideSetsOnMapViewModelState,
				rideSetsOnMapViewModel
			).Content()
		}
	}
}

@Composable
fun ExploreRideSetsOnMapLoading() {
	// Fills the screen with the primary white colour, so the content behind it stays hidden while
	// loading.
	Box(
		Modifier
			.fillMaxSize()
			.background(getNornetorColors().primaryWhite), contentAlignment = Alignment.Center)
	{
		CircularProgressIndicator(
			modifier = Modifier
				.size(48.dp),
			color = getNornetorColors().primaryMainBlue,
			strokeWidth = 5.dp
		)
	}
}

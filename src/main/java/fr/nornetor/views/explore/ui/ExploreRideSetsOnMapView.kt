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
	// Set by the map's location callbacks and read by the drag listeners.
	var showCenterToLocationButton by remember { mutableStateOf(false) }
	var compassButtonBearingValue by remember { mutableStateOf(0.0) }
	val rideSetsOnMapViewModelState by rideSetsOnMapViewModel.state.collectAsState()
	val context = LocalContext.current
	val activity  = context.getActivity()
    // Back is always consumed here and pops the fragment; if no activity is found, back does
    // nothing.
    BackHandler(enabled = true, onBack = {
            activity?.popFragment(PopFragmentEvent())
    })
	// Runs once on first composition: frame the current zone and start loading
	remember {
		val initialCenter = Zones.getBounds(context)
		mapBoxMapViewModel.zoomToArea(initialCenter)
		rideSetsOnMapViewModel.load()
	}
	NornetorTheme {
		ConstraintLayout {
			Box(Modifier.constrainAs(createRef()) {
				top.linkTo(parent.top)
				start.linkTo(parent.start)
				end.linkTo(parent.end)
				bottom.linkTo(parent.bottom)
			}) {
				// Nothing is drawn until the state is non-null. With a ride set geometry the map
				// is fitted to that geometry's id; otherwise it opens without fitting.
				rideSetsOnMapViewModelState?.let { state ->
					state.rideSetGeometry?.let { geometry ->
						OpenMapView(
							mapBoxMapViewModel,
							MapType.RIDESETS_TO_EXPLORE,
							ConstraintLayoutModifierFillSpaceBottom(),
							fitIds = listOf(geometry.id)
						)
					} ?: OpenMapView(
						mapBoxMapViewModel,
						MapType.RIDESETS_TO_EXPLORE,
						ConstraintLayoutModifierFillSpaceBottom()
					)
				}
                Box(Modifier.fillMaxSize()) {
                    // The third argument is a lambda only while a ride set geometry is selected,
                    // and null otherwise.
                    CustomMapMyLocation(
                        createRef(),
                        mapBoxMapViewModel,
                        rideSetsOnMapViewModelState?.rideSetGeometry?.let { {} },
                        { showCenterToLocationButton = true },
                        { compassButtonBearingValue = it },
                        { showCenterToLocationButton = false }
                    )
                    // The zone list is shown only when rideSetsZoneGeometries is non-null and not
                    // empty.
                    rideSetsOnMapViewModelState?.let { state ->
                        if (state.rideSetsZoneGeometries.isNullOrEmpty().not()) {
                            // Reaching the last item calls load() again, and a rename is followed
                            // by load() so the list shows the new name.
                            DraggableList(
                                modifier = ConstraintLayoutModifierFillSpaceBottom(),
                                heightDraggableLayout = ConstraintLayoutModifierFillParentHeight(),
                                state = rideSetsOnMapViewModel.state.collectAsState().value,
                                onDragListener = { updateMyLocationVisibility(showCenterToLocationButton, mapBoxMapViewModel, it) },
                                navigateToRideSet =
                                {  navController.navigate(ExploreScreen.RideSet.route + "/" + it) },
                                onLastItemListener = { rideSetsOnMapViewModel.load() },
                                updateRideSet = { rideSetId : Int?, rideSetName: String ->
                                    rideSetsOnMapViewModel.updateRideSetName(rideSetId, rideSetName)
                                    rideSetsOnMapViewModel.load()
                                }
                            )
                        }
                        // Shown whenever a ride set geometry is set; it does not depend on the
                        // zone list above. Closing it calls load().
                        if (state.rideSetGeometry != null) {
                            DraggableList(
                                modifier = ConstraintLayoutModifierFillSpaceBottom(),
                                state = rideSetsOnMapViewModel.state.collectAsState().value,
                                onDragListener = { updateMyLocationVisibility(showCenterToLocationButton, mapBoxMapViewModel, it) },
                                onCloseListener = {
                                    rideSetsOnMapViewModel.load()
                                },
                                navigateToRideSet = {
                                    navController.navigate(ExploreScreen.RideSet.route + "/" + it)
                                },
                                updateRideSet = { rideSetId : Int?, rideSetName: String ->
                                    rideSetsOnMapViewModel.updateRideSetName(rideSetId, rideSetName)
                                    rideSetsOnMapViewModel.load()
                                }
                            )
                        }
                    }
                }
			}
		}
		// Keyed on the whole state, so this reruns on every new state. Old freehand layers are
		// removed first so at most one freehand overlay is drawn; when freehandGeometry is null
		// the overlay is just cleared.
		LaunchedEffect(rideSetsOnMapViewModelState) {
			rideSetsOnMapViewModelState?.let { state ->
				mapBoxMapViewModel.removeFreeHandAreaToExploreLayers()
				state.freehandGeometry?.let {
					mapBoxMapViewModel.addFreeHandAreaToExploreLayers(it)
				}
			}
		}
	}
}

/**
 * Full-screen white placeholder with a centred 48 dp spinner.
 */
@Composable
fun ExploreRideSetsOnMapLoading() {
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

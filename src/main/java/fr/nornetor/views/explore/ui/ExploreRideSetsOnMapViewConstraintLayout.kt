/*
 * Lays out a Mapbox map with a center-to-location button, a compass, a loading overlay and an
 * error overlay, all inside a ConstraintLayoutScope supplied by the caller. Content must therefore
 * run inside that scope's layout content. The map's callbacks write two shared states: the
 * bearing, which the compass reads, and a visibility flag for the center button, which the button
 * clears again when clicked. The view-model state decides whether the loading overlay or the error
 * overlay is drawn.
 */
package fr.nornetor.views.explore.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.navigation.NavController
import fr.nornetor.views.common.ui.MainErrorView
import fr.nornetor.views.explore.viewmodels.RideSetsOnMapViewModel
import fr.nornetor.views.map.layers.ui.MapCenterToLocationButton
import fr.nornetor.views.map.layers.ui.MapCompassButton
import fr.nornetor.views.map.ui.MapBoxMap
import fr.nornetor.views.map.viewmodels.MapViewModel
import fr.telronex.nornetor.ui.explore.RideSetsOnMapState

/**
 * Both MutableStates come from the caller, so their values live outside this object and this class
 * only reads and writes them.
 */
internal class ExploreRideSetsOnMapViewConstraintLayout(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val compassButtonBearingValue: MutableState<Double>,
    private val showCenterToLocationButton: MutableState<Boolean>,
    private val navController: NavController,
    private val mapBoxMapViewModel: MapViewModel,
    private val rideSetsOnMapViewModelState: State<RideSetsOnMapState>,
    private val rideSetsOnMapViewModel: RideSetsOnMapViewModel
) {

    @Composable
    fun Content() {
        // Clears the references left by the previous composition, so createRefs below starts from
        // a fresh set each time Content recomposes.
        scope.reset()

        // bottomAppBar is only used as an anchor for the compass button
        val (mapView, bottomAppBar, onMapCenterButton, compassButton, loadingView, errorView) = scope.createRefs()

        // MapBoxMap
        Box(
            modifier = with(scope) {
                Modifier.constrainAs(mapView) {
                    // Linking to all four parent edges centers the map box in the layout.
                    linkTo(
                        start = parent.start,
                        end = parent.end,
                        top = parent.top,
                        bottom = parent.bottom
                    )
                }
            }
        ) {
            // A click navigates to the RideSet route with the clicked value appended, e.g. 42
            // gives route + "/42". The remember calls keep the same callback until the state
            // object itself changes.
            MapBoxMap(
                onMapClicked = { navController.navigate(ExploreScreen.RideSet.route + "/" + it) },
                onBearingChanged = remember(compassButtonBearingValue) {
                    { compassButtonBearingValue.value = it }
                },
                showUserLocationButtonScreen = remember(showCenterToLocationButton) {
                    { showCenterToLocationButton.value = true }
                }
            )
        }


        // MapCenterToLocation
        Box(
            modifier = with(scope) {
                Modifier.constrainAs(onMapCenterButton) {
                    // Linking both horizontal edges to the parent centers the button, which sits
                    // 24dp above the parent's bottom.
                    start.linkTo(anchor = parent.start, margin = 16.dp)
                    end.linkTo(anchor = parent.end, margin = 16.dp)
                    bottom.linkTo(anchor = parent.bottom, margin = 24.dp)
                }
            }
        ) {
            // The button appears only after the map sets the flag. Clicking it asks the view model
            // to recenter and then hides the button until the map raises the flag again.
            if (showCenterToLocationButton.value) {
                MapCenterToLocationButton {
                    mapBoxMapViewModel.refreshLastManualMapPosition()
                    showCenterToLocationButton.value = false
                }
            }
        }

        // MapCompass
        Box(
            modifier = with(scope) {
                Modifier.constrainAs(compassButton) {
                    start.linkTo(anchor = parent.start, goneMargin = 16.dp)
                    end.linkTo(anchor = parent.end, goneMargin = 16.dp)
                    // The compass is placed 16dp above the top of the bottomAppBar reference.
                    bottom.linkTo(anchor = bottomAppBar.top, margin = 16.dp)

                }
            }
        ) {
            // The compass shows for any bearing other than exactly 0.0, so 0.5 shows it and 0.0
            // hides it.
            if (compassButtonBearingValue.value != 0.0) {
                MapCompassButton(compassButtonBearingValue.value, ResetBearingAction(mapBoxMapViewModel))
            }
        }

        // Loading
        Box(
            modifier = with(scope) {
                Modifier.constrainAs(loadingView) {
                    start.linkTo(anchor = parent.start)
                    end.linkTo(anchor = parent.end)
                    top.linkTo(anchor = parent.top)
                    bottom.linkTo(anchor = parent.bottom)
                }
            }
        ) {
            // The loading and error overlays share the same centered constraints. At most one of
            // them is drawn, because the single state value is either Loading or Error.
            if (rideSetsOnMapViewModelState.value is RideSetsOnMapState.Loading) {
                ExploreRideSetsOnMapLoading()
            }
        }

        // Error
        Box(
            modifier = with(scope) {
                Modifier.constrainAs(errorView) {
                    start.linkTo(anchor = parent.start)
                    end.linkTo(anchor = parent.end)
                    top.linkTo(anchor = parent.top)
                    bottom.linkTo(anchor = parent.bottom)
                }
            }
        ) {
            val errorViewState = rideSetsOnMapViewModelState.value
            // Retry asks the view model to load again. The overlay stays until the state stops
            // being Error.
            if (errorViewState is RideSetsOnMapState.Error) {
                MainErrorView(
                    type = errorViewState.error,
                    onClickRetry = remember(rideSetsOnMapViewModel) {
                        { rideSetsOnMapViewModel.load() }
                    }
                )
            }
        }
    }
}

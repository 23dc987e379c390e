package fr.nornetor.views.itinerary.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import fr.nornetor.core.engine.Waypoint
import fr.nornetor.views.MainActivity
import fr.nornetor.views.common.ui.SlideUpBehavior
import fr.nornetor.views.itinerary.viewmodels.ItinerarySearchViewModel
import fr.nornetor.views.map.layers.ui.MapBackButton
import fr.nornetor.views.map.layers.ui.MapCenterToLocationButton
import fr.nornetor.views.map.layers.ui.MapCompassButton
import fr.nornetor.views.map.ui.MapBoxMap
import fr.nornetor.views.map.viewmodels.MapViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ItinerarySearchConstraintLayoutContent(
    private val layoutScope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val newStepToAdd: Ref.ObjectRef<MutableState<Waypoint?>>,
    private val showOnlyMap: MutableState<Boolean>,
    private val showCenterToLocationButton: MutableState<Boolean>,
    private val compassButtonBearingValue: MutableState<Double>,
    private val itinerarySearchViewModel: ItinerarySearchViewModel,
    private val currentWaypoints: State<List<Waypoint?>?>,
    private val showItineraryDetails: Ref.ObjectRef<MutableState<ItineraryInfos?>>,
    private val showItineraryEditView: MutableState<Boolean>,
    private val activity: MainActivity,
    private val coroutineScope: CoroutineScope,
    private val slideUpBehavior: MutableState<SlideUpBehavior>,
    private val itinerarySearchViewModelState: State<ItineraryState>,
    private val mapBoxMapViewModel: MapViewModel,
    private val currentBikeType: State<BikeType?>,
) {
    @Composable
    operator fun invoke() {
        // Captured before reset so the end of this call can tell whether helpers were added or
        // removed while composing.
        val helpersHashCode = layoutScope.helpersHashCode
        // Clears the refs and helpers from the previous pass, so createRefs below starts from a
        // fresh set on every recomposition.
        layoutScope.reset()
        val layoutScope = layoutScope
        val (mapBox, topMenu, centerToLocationButton, compassButtonRef) = layoutScope.createRefs()
        with(layoutScope) {
            Box(
                modifier = Modifier.constrainAs(
                    ref = mapBox,
                    constrainBlock = {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                ),
                contentAlignment = Alignment.TopStart
            ) {
                MapBoxMap(
                    onMapClicked = {
                        showOnlyMap.value = !showOnlyMap.value
                    },
                    showWaypointScreen = {
                        newStepToAdd.element.value = it
                    },
                    showUserLocationButtonScreen = {
                        showCenterToLocationButton.value = true
                    },
                    onBearingChanged = {
                        compassButtonBearingValue.value = it
                    },
                    onMapReady = {}
                )
            }

            // The dialog stays up while the map has a pending waypoint. Each of its three handlers
            // clears newStepToAdd, which closes it.
            val waypoint = newStepToAdd.element.value
            if (waypoint != null) {
                AddStepDialog(
                    onAddStep = {
                        itinerarySearchViewModel.addWaypoint(waypoint, currentWaypoints.value?.lastIndex)
                        newStepToAdd.element.value = null
                    },
                    onSetDestination = {
                        itinerarySearchViewModel.addWaypoint(waypoint, currentWaypoints.value?.size)
                        newStepToAdd.element.value = null
                    },
                    onDismiss = { newStepToAdd.element.value = null }
                )
            }

            // A map click flips showOnlyMap, so the top menu, location button and compass all hide
            // or return together.
            if (!showOnlyMap.value) {
                Box(
                    modifier = Modifier.constrainAs(topMenu) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    },
                    contentAlignment = Alignment.TopStart
                ) {
                    // With no itinerary details selected, the search header is shown. Otherwise
                    // only a back button is shown, and clearing the details brings the header
                    // back.
                    if (showItineraryDetails.element.value == null) {
                        Column(
                            modifier = Modifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            SearchItineraryHeader(
                                showItineraryEditView = showItineraryEditView.value,
                                onBackClicked = {
                                    activity.startMainView()
                                },
                                onTextClicked = {
                                    coroutineScope.launch {
                                        // The edit view is switched on and the panel slid up
                                        // before routes are refreshed, all inside one launched
                                        // coroutine.
                                        showItineraryEditView.value = true
                                        slideUpBehavior.value.slideUpFully()
                                        val searchViewModelState = itinerarySearchViewModelState.value
                                        // Ignored coordinates are only available from a Success
                                        // state. Any other state refreshes with null.
                                        mapBoxMapViewModel.refreshRoutes(ignoredCoordinates = if (searchViewModelState is ItineraryState.Success) searchViewModelState.ignoredCoordinates else null)
                                    }
                                }
                            )
                            // The bike selector is hidden while the edit view is open.
                            if (!showItineraryEditView.value) {
                                BikeSelector(
                                    currentBikeType = currentBikeType.value,
                                    onUpdateProfile = { bikeType ->
                                        itinerarySearchViewModel.setBikeTypePreference(bikeType)
                                    }
                                )
                            }
                        }
                    } else {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            Box(
                                modifier = Modifier.padding(16.dp),
                                contentAlignment = Alignment.TopStart
                            ) {
                                MapBackButton {
                                    showItineraryDetails.element.value = null
                                }
                            }
                        }
                    }
                }

                Box(
                    modifier = Modifier.constrainAs(centerToLocationButton) {
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    },
                    contentAlignment = Alignment.TopStart
                ) {
                    var showCenterToLocationButtonState = showCenterToLocationButton.value
                    // The flag is set by the map's showUserLocationButtonScreen callback and again
                    // after location updates are requested.
                    if (showCenterToLocationButtonState) {
                        Box(
                            modifier = Modifier.padding(bottom = slideUpBehavior.value.currentHeight + 16.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            MapCenterToLocationButton {
                                mapBoxMapViewModel.requestLocationUpdates {
                                    showCenterToLocationButton.value = true
                                }
                            }
                        }
                    }
                }

                Box(
                    modifier = Modifier.constrainAs(compassButtonRef) {
                        // Anchored under the top menu. This block only runs when showOnlyMap is
                        // false, so topMenu is always composed alongside it.
                        top.linkTo(topMenu.bottom)
                        end.linkTo(parent.end)
                    },
                    contentAlignment = Alignment.TopStart
                ) {
                    val compassButtonBearingValueState = compassButtonBearingValue.value
                    // The compass is hidden only when the bearing is exactly 0.0, so any nonzero
                    // bearing shows it. Clicking it resets the bearing to 0.0, which hides it
                    // again once onBearingChanged reports that value.
                    if (compassButtonBearingValueState != 0.0) {
                        MapCompassButton(
                            compassButtonBearingValue = compassButtonBearingValueState,
                            onCompassClicked = {
                                mapBoxMapViewModel.resetBearingTo(0.0)
                            }
                        )
                    }
                }
            }
        }

        // Let the layout re-measure when helpers were added or removed during this composition.
        val helpersHashChanged = layoutScope.helpersHashCode != helpersHashCode
        if (helpersHashChanged) {
            onHelpersChanged()
        }
    }
}

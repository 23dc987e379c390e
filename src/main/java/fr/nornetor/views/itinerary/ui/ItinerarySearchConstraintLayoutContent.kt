/*
 * Builds the itinerary search screen inside a constraint layout: a full-size map with overlay
 * controls on top of it. The class holds the shared state holders and view models that the
 * callbacks read and write. Map callbacks set the new-step, show-only-map, location-button and
 * bearing flags, and invoke() reads those flags to decide which overlays to compose. Because those
 * reads happen during composition, changing any of these holders recomposes the screen. Each
 * Ref.ObjectRef wraps its MutableState in element, so callers can swap the state object, and each
 * read goes through element.
 */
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
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.views.MainActivity
import fr.nornetor.views.common.ui.SlideUpBehavior
import fr.nornetor.views.itinerary.viewmodels.ItinerarySearchViewModel
import fr.nornetor.views.map.layers.ui.MapBackButton
import fr.nornetor.views.map.layers.ui.MapCenterToLocationButton
import fr.nornetor.views.map.layers.ui.MapCompassButton
import fr.nornetor.views.map.ui.MapBoxMap
import fr.nornetor.views.map.viewmodels.MapViewModel
import fr.telronex.nornetor.ui.itineraries.BikeType
import fr.telronex.nornetor.ui.itineraries.ItinerarySearchState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Each field is read when invoke() composes, not when the instance is built, so a later write to
 * any of these holders shows up on the next recomposition.
 */
class ItinerarySearchConstraintLayoutContent(
    private val layoutScope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val newStepToAdd: Ref.ObjectRef<MutableState<Waypoint?>>,
    private val showOnlyMap: MutableState<Boolean>,
    private val showCenterToLocationButton: MutableState<Boolean>,
    private val compassButtonBearingValue: MutableState<Double>,
    private val itinerarySearchViewModel: ItinerarySearchViewModel,
    private val currentWaypoints: State<List<Waypoint>>,
    private val showItineraryDetails: Ref.ObjectRef<MutableState<Itinerary?>>,
    private val showItineraryEditView: MutableState<Boolean>,
    private val activity: MainActivity?,
    private val coroutineScope: CoroutineScope,
    private val slideUpBehavior: MutableState<SlideUpBehavior>,
    private val itinerarySearchViewModelState: State<ItinerarySearchState>,
    private val mapBoxMapViewModel: MapViewModel,
    private val currentBikeType: State<BikeType>,
) {
    /**
     * The operator lets an instance be called like a composable function; it must run inside the
     * ConstraintLayoutScope it was given.
     */
    @Composable
    operator fun invoke() {
        // Clears the scope's earlier references and constraints, so the createRefs call below
        // starts fresh on every recomposition instead of adding to stale ones.
        layoutScope.reset()
        // Destructures four references, one for each constrained box below.
        val (mapBox, topMenu, centerToLocationButton, compassButtonRef) = layoutScope.createRefs()
        with(layoutScope) {
            // Linked to all four parent edges, so the map fills the layout; it comes first, so the
            // overlays composed after it are drawn above it.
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
                // A map click flips showOnlyMap, which hides or shows the whole overlay block
                // below. Bearing updates feed the value that the compass button reads.
                MapBoxMap(
                    onMapClicked = {
                        showOnlyMap.value = !showOnlyMap.value
                    },
                    showWaypointScreen = SetNewStepFromMap(newStepToAdd),
                    showUserLocationButtonScreen = {
                        showCenterToLocationButton.value = true
                    },
                    onBearingChanged = {
                        compassButtonBearingValue.value = it
                    },
                    onMapReady = {}
                )
            }

            // Reading the state here subscribes this composition, so setting a waypoint through
            // newStepToAdd brings up the dialog. Each dialog callback gets this same waypoint and
            // the ref.
            val waypoint = newStepToAdd.element.value
            if (waypoint != null) {
                AddStepDialog(
                    onArrivalClicked = AddWaypointToEnd(waypoint, itinerarySearchViewModel, newStepToAdd, currentWaypoints),
                    onStepClicked = InsertWaypointBeforeLast(waypoint, itinerarySearchViewModel, newStepToAdd, currentWaypoints),
                    onDismiss = ClearNewStep(newStepToAdd)
                )
            }

            // When the map alone is shown, the top menu, location button and compass are not
            // composed at all. Since the compass is linked to the top menu, those two always
            // appear together.
            if (!showOnlyMap.value) {
                Box(
                    modifier = Modifier.constrainAs(topMenu) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    },
                    contentAlignment = Alignment.TopStart
                ) {
                    // With no itinerary selected, this shows the search header; otherwise it shows
                    // only a back button.
                    if (showItineraryDetails.element.value == null) {
                        Column(
                            modifier = Modifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Toggling the edit view collapses or expands the sheet and redraws the
                            // itineraries, in a launched coroutine.
                            SearchItineraryHeader(
                                isEdit = showItineraryEditView.value,
                                onClickBackButton = PopFragmentOnClick(activity),
                                onShowItineraryEditView = ToggleItineraryEditAndLaunch(
                                    coroutineScope,
                                    showItineraryEditView,
                                    slideUpBehavior,
                                    itinerarySearchViewModelState,
                                    mapBoxMapViewModel
                                )
                            )
                            // The bike selector is left out while the edit view is open.
                            if (!showItineraryEditView.value) {
                                BikeSelector(
                                    currentBikeType = currentBikeType.value,
                                    updateCurrentBikeType = UpdateBikeType(itinerarySearchViewModel)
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
                                    // Setting the selection back to null recomposes this box into
                                    // the search header branch.
                                    showItineraryDetails.element.value = null
                                }
                            }
                        }
                    }
                }

                // Pinned to the bottom-end corner of the parent.
                Box(
                    modifier = Modifier.constrainAs(centerToLocationButton) {
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    },
                    contentAlignment = Alignment.TopStart
                ) {
                    var showCenterToLocationButtonState = showCenterToLocationButton.value
                    // The flag is set by the map's showUserLocationButtonScreen callback.
                    if (showCenterToLocationButtonState) {
                        // Lifts the button above the slide-up sheet: with a sheet height of
                        // 200.dp, the bottom padding is 216.dp.
                        Box(
                            modifier = Modifier.padding(bottom = slideUpBehavior.value.currentHeight + 16.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            MapCenterToLocationButton {
                                // This click does not reset the visibility flag, so the button
                                // stays visible after zooming.
                                mapBoxMapViewModel.zoomToUserLocation()
                            }
                        }
                    }
                }

                // Placed under the top menu, against the end edge.
                Box(
                    modifier = Modifier.constrainAs(compassButtonRef) {
                        top.linkTo(topMenu.bottom)
                        end.linkTo(parent.end)
                    },
                    contentAlignment = Alignment.TopStart
                ) {
                    val compassButtonBearingValueState = compassButtonBearingValue.value
                    // Exact comparison, so any nonzero bearing, even 0.0001, shows the button. It
                    // goes away only once the map reports exactly 0.0 through onBearingChanged.
                    if (compassButtonBearingValueState != 0.0) {
                        // The click only asks the view model to reset the bearing. The button
                        // hides when the map's callback writes 0.0 back into
                        // compassButtonBearingValue.
                        MapCompassButton(
                            bearing = compassButtonBearingValueState,
                            onClick = {
                                mapBoxMapViewModel.setBearing(0.0)
                            }
                        )
                    }
                }
            }
        }
    }
}

/*
 * Builds the ride generator screen inside a ConstraintLayout: a full map, a header for entering
 * ride inputs, and overlay controls whose visibility follows shared state. The caller owns every
 * MutableState, and both the children and the callbacks read and write them. Map bearing updates
 * feed compassButtonBearing, which shows the compass. The map's user-location callback sets
 * showCenterToLocationButton. rideGeneratorState chooses between the refresh button and the
 * spinner. The header's inputs are also handed to the refresh action, and bottomSheetParam is
 * passed to the constraint objects of the two lower buttons.
 */
package fr.nornetor.views.explore.ui

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import fr.nornetor.R
import fr.nornetor.core.engine.GeoAddress
import fr.nornetor.views.common.ui.BottomSheetParams
import fr.nornetor.views.common.ui.ButtonPrimary
import fr.nornetor.views.common.ui.getNornetorColors
import fr.nornetor.views.explore.viewmodels.RideGeneratorViewModel
import fr.nornetor.views.map.layers.ui.MapCenterToLocationButton
import fr.nornetor.views.map.layers.ui.MapCompassButton
import fr.nornetor.views.map.ui.MapBoxMap
import fr.nornetor.views.map.viewmodels.MapViewModel
import fr.telronex.nornetor.ui.explore.CurrentEntrySelection
import fr.telronex.nornetor.ui.explore.RideGeneratorState
import kotlin.jvm.internal.Ref

@Composable
internal fun ConstraintLayoutScope.RideGeneratorConstraintLayoutContent(
    compassButtonBearing: MutableState<Double>,
    showCenterToLocationButton: MutableState<Boolean>,
    currentEntrySelection: MutableState<CurrentEntrySelection>,
    selectedTime: MutableState<Int>,
    selectedDistance: MutableState<Int>,
    currentDepartureGeoAddress: MutableState<GeoAddress?>,
    bottomSheetParam: Ref.ObjectRef<BottomSheetParams>,
    mapBoxMapViewModel: MapViewModel,
    rideGeneratorState: State<RideGeneratorState>,
    rideGeneratorViewModel: RideGeneratorViewModel,
    context: Context
) {
    // Destructuring binds references by position, so reordering these names swaps which box gets
    // which constraints. The header reference is also read by the compass constraints, which are
    // remembered with the header as key so the same lambda is reused across recompositions.
    val (map, header, centerToLocation, compass, refresh, loader) = createRefs()

    Box(
        modifier = Modifier.constrainAs(map, ConstrainTopBottomStartEndToParent),
        contentAlignment = Alignment.TopStart
    ) {
        // Both callbacks are remembered with their state object as key, so MapBoxMap receives the
        // same instances on every recomposition. The location callback only ever sets the flag to
        // true.
        MapBoxMap(
            onMapReady = NoOpAction,
            onBearingChanged = remember(compassButtonBearing) { CompassBearingUpdater(compassButtonBearing) },
            showUserLocationButtonScreen = remember(showCenterToLocationButton) { { showCenterToLocationButton.value = true } }
        )
    }

    /* Header */
    Box(
        modifier = Modifier.constrainAs(header, ConstrainTopStartEndFillWidth),
        contentAlignment = Alignment.TopStart
    ) {
        Header(
            currentEntrySelection = currentEntrySelection,
            selectedTime = selectedTime,
            selectedDistance = selectedDistance,
            currentDepartureGeoAddress = currentDepartureGeoAddress
        )
    }

    /* Center to location button */
    Box(
        modifier = Modifier.constrainAs(centerToLocation, ConstrainEndAndBottomSheetOffset(bottomSheetParam)),
        contentAlignment = Alignment.TopStart
    ) {
        // The button stays hidden until the map reports the user-location event. The same state
        // object is given to the click action.
        if (showCenterToLocationButton.value) {
            MapCenterToLocationButton(
                onClick = RefreshManualPositionAction(mapBoxMapViewModel, showCenterToLocationButton)
            )
        }
    }

    /* Refresh button */
    Box(
        modifier = Modifier.constrainAs(refresh, ConstrainEndStartBottomWrapWidth(bottomSheetParam)),
        contentAlignment = Alignment.TopStart
    ) {
        // The refresh button appears only in the Display state and the spinner only in Loading.
        // Any other state shows neither.
        if (rideGeneratorState.value is RideGeneratorState.Display) {
            // The action receives the MutableState holders themselves, not snapshots of their
            // values, together with the view model and context.
            ButtonPrimary(
                modifier = Modifier.wrapContentWidth(),
                icon = R.drawable.ic_menu_refresh,
                text = stringResource(id = R.string.ride_loop_action_refresh),
                onClickButton = LoadRideAction(
                    rideGeneratorViewModel,
                    context,
                    currentEntrySelection,
                    selectedTime,
                    selectedDistance,
                    currentDepartureGeoAddress
                ),
                enabled = true
            )
        }
    }

    /* Compass button */
    Box(
        modifier = Modifier.constrainAs(compass, remember(header) { headerAlignedConstraints(header) }),
        contentAlignment = Alignment.TopStart
    ) {
        // The test is exact equality, so any nonzero bearing shows the button (for example 0.5
        // shows it, 0.0 hides it). Each bearing change recomposes it with the new value.
        if (compassButtonBearing.value != 0.0) {
            MapCompassButton(
                bearing = compassButtonBearing.value,
                onClick = ResetBearingAction(mapBoxMapViewModel)
            )
        }
    }

    /* Loading indicator */
    Box(
        modifier = Modifier.constrainAs(loader, ConstrainTopStartEndBottomToParent),
        contentAlignment = Alignment.TopStart
    ) {
        // This box is constrained across the whole parent, so the 48 dp spinner is drawn centred
        // over the map while loading.
        if (rideGeneratorState.value is RideGeneratorState.Loading) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(48.dp)
                    .align(Alignment.Center),
                color = getNornetorColors().primaryMainBlue,
                strokeWidth = 5.dp
            )
        }
    }
}

/** Puts the compass 16 dp under the header, against the end edge. */
private fun headerAlignedConstraints(header: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    top.linkTo(header.bottom, margin = 16.dp)
    end.linkTo(parent.end, margin = 16.dp)
}

package fr.nornetor.views.explore.ui

import android.view.MotionEvent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.motionEventSpy
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import fr.nornetor.core.engine.Bounds
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.views.map.layers.ui.MapCloseButton
import fr.nornetor.views.map.layers.ui.MapFullScreenButton
import fr.nornetor.views.map.ui.MapBoxMap
import fr.nornetor.views.map.viewmodels.MapViewModel
import fr.telronex.nornetor.data.rides.Ride

// Shows a ride on a map, either embedded in the scrollable card or fullscreen.
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun RideDetailsMap(
    enableScroll: MutableState<Boolean>,
    ride: Ride,
    fullscreenMap: Boolean,
    navController: NavController,
    onFullScreenClicked: () -> Unit,
    mapBoxMapViewModel: MapViewModel = hiltViewModel(),
) {
    val mapViewModel: MapViewModel = mapBoxMapViewModel
    mapViewModel.displayRide(ride)
    mapViewModel.setViewPort(5.0, 5.0, 5.0, 5.0)

    val geoPoints: MutableList<GeoPoint> = ArrayList()
    // geometryCondensed holds several lists of points. They are merged into one list so the bounds
    // cover every segment of the ride.
    ride.geometryCondensed.forEach {
        geoPoints.addAll(it)
    }
    val rideBounds = Bounds(geoPoints)
    rideBounds.expand(0.1)
    mapViewModel.zoomToArea(rideBounds)

    // The embedded map blocks the card's scrolling while it is being touched.
    val mapWidth: Modifier = if (fullscreenMap) Modifier.fillMaxSize()
    else Modifier.padding(horizontal = 24.dp).fillMaxWidth()
        .aspectRatio(1.5f)
        .motionEventSpy {
            // Only press and release change the flag, so moves in between keep the card's scroll
            // off. The fullscreen branch has no spy and never changes it.
            when (it.action) {
                MotionEvent.ACTION_DOWN -> {
                    enableScroll.value = false
                }

                MotionEvent.ACTION_UP -> {
                    enableScroll.value = true
                }
            }
        }

    Box(mapWidth) {
        ConstraintLayout() {
            val (refMap, refFullScreenButton, refCloseButton) = createRefs()
            // The map is linked to all four parent edges so it fills the Box, and the button is
            // drawn over it.
            Box(modifier = Modifier.constrainAs(refMap) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }) {
                MapBoxMap(
                    rideMapCallback = { rideMapCallback(ride, navController) }
                )
            }
            // Only one of the two buttons exists at a time, and both sit in the top-end corner.
            // Each calls onFullScreenClicked, so the caller decides which mode comes next.
            if (fullscreenMap) {
                Box(modifier = Modifier.constrainAs(refCloseButton) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }) {
                    MapCloseButton(
                        onClick = {
                            onFullScreenClicked()
                        }
                    )
                }
            } else {
                Box(modifier = Modifier.constrainAs(refFullScreenButton) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }) {
                    MapFullScreenButton(
                        onClick = {
                            onFullScreenClicked()
                        }
                    )
                }
            }
        }
    }
}

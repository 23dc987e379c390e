/*
 * Hosts the landing pages inside a swipe-to-dismiss box and turns each of their button callbacks
 * into a freshly started dispatcher for the matching wearable-to-app event. A single remembered
 * SwipeToDismissBoxState is shared by the box, through its foundationState, and by LandingPages.
 * The box's own onDismissed lambda is empty, so dismissal is noticed by an effect that watches the
 * state's current value and calls the caller's onDismissed.
 */
package fr.nornetor.wear.gms

import android.content.Context

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.wear.compose.material.SwipeToDismissBox
import androidx.wear.compose.material.SwipeToDismissValue
import androidx.wear.compose.material.rememberSwipeToDismissBoxState

import fr.nornetor.wear.utils.WearableToAppEvents

@Composable
fun WearableNavigationEntry(
    entry: NavBackStackEntry,
    onDismissed: () -> Unit,
    context: Context
) {
    // Remembered so swipe progress survives recomposition. This same object feeds both the box and
    // the pages.
    val state = rememberSwipeToDismissBoxState()

    SwipeToDismissBox(
        onDismissed = {},
        modifier = Modifier.fillMaxSize(),
        state = state.foundationState,
    ) { isBackground ->
        if (isBackground) {
            // Empty screen
        } else {
            // Every click builds a new dispatcher with a null payload and starts it at once. No
            // dispatcher is kept between clicks.
            LandingPages(
                state = state,
                onNextButtonClicked = {
                    WearableToAppEventDispatcher(
                        WearableToAppEvents.LiveTrackerStart,
                        null,
                        context
                    ).start()
                },
                onStopButtonClicked = {
                    WearableToAppEventDispatcher(
                        WearableToAppEvents.LiveTrackerStop,
                        null,
                        context
                    ).start()
                },
                onLaunchAppClicked = {
                    WearableToAppEventDispatcher(
                        WearableToAppEvents.LaunchAppOnWearable,
                        null,
                        context
                    ).start()
                },
                onPauseButtonClicked = {
                    WearableToAppEventDispatcher(
                        WearableToAppEvents.NavigationPause,
                        null,
                        context
                    ).start()
                },
                onResumeButtonClicked = {
                    WearableToAppEventDispatcher(
                        WearableToAppEvents.NavigationResume,
                        null,
                        context
                    ).start()
                },
            )
        }
    }

    // Keyed on currentValue, so the effect reruns each time the swipe settles on a new value. Only
    // Dismissed reaches onDismissed.
    LaunchedEffect(state.currentValue) {
        if (state.currentValue == SwipeToDismissValue.Dismissed) {
            onDismissed()
        }
    }

}

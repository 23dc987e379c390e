package fr.nornetor.wear.gms

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.wear.compose.navigation.composable
import fr.nornetor.wear.gms.ui.FetchAndDisplayLastRideReportsScreen
import fr.nornetor.wear.gms.ui.FetchAndDisplayLiveTrackingScreen
import fr.nornetor.wear.gms.ui.FetchAndDisplayNavigationScreen
import fr.nornetor.wear.gms.ui.PremissionsAlertScreen
import fr.nornetor.wear.gms.ui.SaveTracesAlertScreen
import fr.nornetor.wear.utils.WearableToAppEvents

/**
 * Registers every WearableScreen destination. Being a (NavGraphBuilder) -> Unit, an instance can
 * be passed directly as the builder block of a nav host.
 */
private class WearableNavigationGraph(
    private val onDismissed : () -> Unit,
    private val dirty : Int,
    private val context : Context,
    private val swipeDismissableNavController: NavHostController,
    private val selectedPage : MutableIntState
) : (NavGraphBuilder) -> Unit {
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        // Routes are the enum constant names, the same strings later passed to navigate(), so
        // registration and navigation stay in step.
        navGraphBuilder.composable(route = WearableScreen.Landing.name) {
            LandingContent(onDismissed, dirty, context)
        }
        navGraphBuilder.composable(route = WearableScreen.Destination.name) {
            DestinationContent()
        }
        navGraphBuilder.composable(route = WearableScreen.Permissions.name) {
            PremissionsAlertScreen(
                action = permissionsAlertAction(context, swipeDismissableNavController)
            )
        }
        navGraphBuilder.composable(route = WearableScreen.SaveTraces.name) {
            // The app-launch event is dispatched first, then Landing is opened. navigate() without
            // pop options places Landing on top of this alert in the back stack.
            SaveTracesAlertScreen(
                action = {
                    val dispatcher = WearableToAppEventDispatcher(
                        event = WearableToAppEvents.LaunchAppOnWearable,
                        customListeners = null,
                        context = context,
                    )
                    dispatcher.start()
                    swipeDismissableNavController.navigate(WearableScreen.Landing.name)
                }
            )
        }

        navGraphBuilder.composable(route = WearableScreen.LiveTracking.name) {
            // Each callback builds a fresh dispatcher with no custom listeners and starts it right
            // away, so no dispatcher state is shared between taps.
            FetchAndDisplayLiveTrackingScreen(
                onStopLiveTracking = {
                    val dispatcher = WearableToAppEventDispatcher(
                        event = WearableToAppEvents.LiveTrackerStop,
                        customListeners = null,
                        context = context,
                    )
                    dispatcher.start()
                },
                onPauseLiveTracking = {
                    val dispatcher = WearableToAppEventDispatcher(
                        event = WearableToAppEvents.LiveTrackerPause,
                        customListeners = null,
                        context = context,
                    )
                    dispatcher.start()
                },
                onResumeLiveTracking = {
                    val dispatcher = WearableToAppEventDispatcher(
                        event = WearableToAppEvents.LiveTrackerResume,
                        customListeners = null,
                        context = context,
                    )
                    dispatcher.start()
                }
            )
        }

        navGraphBuilder.composable(route = WearableScreen.Directions.name) {
            FetchAndDisplayNavigationScreen(
                onStopNavigation = {
                    WearableToAppEventDispatcher(
                        event = WearableToAppEvents.LiveTrackerStop,
                        customListeners = null,
                        context = context
                    ).start()
                },
                onPauseNavigation = {
                    WearableToAppEventDispatcher(
                        event = WearableToAppEvents.NavigationPause,
                        customListeners = null,
                        context = context
                    ).start()
                },
                onResumeNavigation = {
                    WearableToAppEventDispatcher(
                        event = WearableToAppEvents.NavigationResume,
                        customListeners = null,
                        context = context
                    ).start()
                },
                onLaunchApp = {
                    val dispatcher = WearableToAppEventDispatcher(
                        event = WearableToAppEvents.LaunchAppOnWearable,
                        customListeners = null,
                        context = context
                    )
                    dispatcher.start()
                }
            )
        }

        // This assignment sits in the composable body, so it runs on every recomposition of this
        // destination, not just on first entry.
        navGraphBuilder.composable(route = WearableScreen.Reports.name) {
            // Reset the selected page before showing the reports
            selectedPage.intValue = 0
            FetchAndDisplayLastRideReportsScreen(
                onGoToLanding = {
                    swipeDismissableNavController.navigate(WearableScreen.Landing.name)
                }
            )
        }
    }
}

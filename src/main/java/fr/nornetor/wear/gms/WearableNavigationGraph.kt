/*
 * Builds the watch's navigation graph. When called with a NavGraphBuilder, it registers one
 * composable destination for each WearableScreen route and wires up that screen's buttons. Because
 * the class is itself a (NavGraphBuilder) -> Unit, an instance can be passed wherever a
 * graph-builder lambda is expected. Most button handlers create a WearableToAppEventDispatcher
 * with a fixed event, a null payload and the shared context, then call start(). A few also move
 * the shared nav controller back to Landing. The shared selectedPage state is written here only by
 * the Reports destination.
 */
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
 * The destination lambdas below capture these four values, and every navigate call in this graph
 * goes through swipeDismissableNavController.
 */
internal class WearableNavigationGraph(
    private val onDismissed : () -> Unit,
    private val context : Context,
    private val swipeDismissableNavController: NavHostController,
    private val selectedPage : MutableIntState
) : (NavGraphBuilder) -> Unit {
    /**
     * Each route is its enum constant's name, so renaming a WearableScreen constant changes that
     * route string; the navigate calls below also use .name and stay in step.
     */
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        navGraphBuilder.composable(route = WearableScreen.Landing.name) {
            // Landing receives the back stack entry along with the dismiss callback and the
            // context.
            WearableNavigationEntry(it, onDismissed, context)
        }
        navGraphBuilder.composable(route = WearableScreen.Destination.name) {
            // Destination passes only the back stack entry to its content.
            whereToScreenContent(it)
        }
        navGraphBuilder.composable(route = WearableScreen.Permissions.name) {
            // The launch action is delegated to LaunchLandingAndNavigate, built from the context
            // and the nav controller.
            PremissionsAlertScreen(
                onLaunchAppClicked = LaunchLandingAndNavigate(context, swipeDismissableNavController)
            )
        }
        navGraphBuilder.composable(route = WearableScreen.SaveTraces.name) {
            // The event is dispatched before navigate is called, so the launch request is sent
            // before the watch switches to Landing.
            SaveTracesAlertScreen(
                onLaunchAppClicked = {
                    val dispatcher = WearableToAppEventDispatcher(
                        event = WearableToAppEvents.LaunchAppOnWearable,
                        payload = null,
                        context = context,
                    )
                    dispatcher.start()
                    swipeDismissableNavController.navigate(WearableScreen.Landing.name)
                }
            )
        }

        navGraphBuilder.composable(route = WearableScreen.LiveTracking.name) {
            // Each button only dispatches its event with a null payload; none of them navigates,
            // so this destination stays on screen after a press.
            FetchAndDisplayLiveTrackingScreen(
                onStopButtonClicked = {
                    val dispatcher = WearableToAppEventDispatcher(
                        event = WearableToAppEvents.LiveTrackerStop,
                        payload = null,
                        context = context,
                    )
                    dispatcher.start()
                },
                onPauseButtonClicked = {
                    val dispatcher = WearableToAppEventDispatcher(
                        event = WearableToAppEvents.LiveTrackerPause,
                        payload = null,
                        context = context,
                    )
                    dispatcher.start()
                },
                onResumeButtonClicked = {
                    val dispatcher = WearableToAppEventDispatcher(
                        event = WearableToAppEvents.LiveTrackerResume,
                        payload = null,
                        context = context,
                    )
                    dispatcher.start()
                }
            )
        }

        navGraphBuilder.composable(route = WearableScreen.Directions.name) {
            // Stop dispatches the same LiveTrackerStop event as the live-tracking screen, while
            // pause and resume use the navigation events. The launch button only dispatches and,
            // unlike SaveTraces, does not navigate.
            FetchAndDisplayNavigationScreen(
                onStopButtonClicked = {
                    WearableToAppEventDispatcher(
                        event = WearableToAppEvents.LiveTrackerStop,
                        payload = null,
                        context = context
                    ).start()
                },
                onPauseButtonClicked = {
                    WearableToAppEventDispatcher(
                        event = WearableToAppEvents.NavigationPause,
                        payload = null,
                        context = context
                    ).start()
                },
                onResumeButtonClicked = {
                    WearableToAppEventDispatcher(
                        event = WearableToAppEvents.NavigationResume,
                        payload = null,
                        context = context
                    ).start()
                },
                onLaunchAppClicked = {
                    val dispatcher = WearableToAppEventDispatcher(
                        event = WearableToAppEvents.LaunchAppOnWearable,
                        payload = null,
                        context = context
                    )
                    dispatcher.start()
                }
            )
        }

        // This assignment sits in the destination's composable content, so it runs on every
        // composition of Reports, not just once per visit.
        navGraphBuilder.composable(route = WearableScreen.Reports.name) {
            // Reset the selected page before showing the reports
            selectedPage.intValue = 0
            FetchAndDisplayLastRideReportsScreen(
                onBackToMainClicked = {
                    swipeDismissableNavController.navigate(WearableScreen.Landing.name)
                }
            )
        }
    }
}

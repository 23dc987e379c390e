/*
 * When invoked, this callback starts a dispatcher for the LaunchAppOnWearable event with a null
 * payload, then moves the given nav controller to the "Landing" route.
 */
package fr.nornetor.wear.gms

import android.content.Context

import androidx.navigation.NavHostController

import fr.nornetor.wear.utils.WearableToAppEvents

internal class LaunchLandingAndNavigate(
    private val context: Context,
    private val swipeDismissableNavController: NavHostController
) : () -> Unit {

    override fun invoke() {
        WearableToAppEventDispatcher(WearableToAppEvents.LaunchAppOnWearable, null, context).start()
        // The route must be registered in the controller's graph, or navigate throws.
        swipeDismissableNavController.navigate("Landing")
    }

}

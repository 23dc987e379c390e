/*
 * Navigates to the ride details screen, adding the ride id as one path segment; for example, ride
 * 42 appends "/42".
 */
package fr.nornetor.views.explore.ui

import androidx.navigation.NavController

internal class RideSetDetailsMapOpenRide(
    private val navController: NavController,
) : (Int) -> Unit {

    override fun invoke(rideId: Int) {
        navController.navigate(ExploreScreen.RideDetails.route + "/${rideId}")
    }
}

/*
 * Holds the explore section's navigation route strings, one singleton per destination in a closed
 * sealed hierarchy. Note that RideSet uses the route "trip_details".
 */
package fr.nornetor.views.explore.ui

sealed class ExploreScreen(val route: String) {
    object ExploreHub : ExploreScreen("explore_hub")

    object RideSet : ExploreScreen("trip_details")

    object RideDetails : ExploreScreen("ride_details")
    object CreatedTrips : ExploreScreen("created_trips")
    object CreatedRides : ExploreScreen("created_rides")
    object CreatedTripDetails : ExploreScreen("created_trip_details")
    object FavoritesFullRides : ExploreScreen("favorites_full_rides")

    object SearchRideOnMap : ExploreScreen("search_ride_on_map")

    object RideStepDetails : ExploreScreen("ride_step_details")
}

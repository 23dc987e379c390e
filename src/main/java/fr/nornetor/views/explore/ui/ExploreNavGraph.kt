/*
 * Registers the explore section's destinations on a navigation graph builder. The routes are the
 * explore hub (with and without a tab index), favorite full rides, created rides, ride details,
 * ride sets, ride steps, map search and created trips. Each destination gets only the shared
 * navController, not its parsed arguments. Ride details is registered twice, so it opens either
 * with an explicit id segment or with the id supplied when the graph was built.
 */
package fr.nornetor.views.explore.ui

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.compose.composable

/**
 * Implemented as a one-argument function so an instance can be handed to code that invokes it with
 * a NavGraphBuilder; invoke adds all routes on each call.
 */
internal class ExploreNavGraph(
    private val navController: NavHostController,
    private val rideId: Long?,
) : Function1<NavGraphBuilder, Unit> {
    override fun invoke(navHost: NavGraphBuilder) {
        navHost.composable(route = ExploreScreen.ExploreHub.route) {
            ExploreHubView(
                navController = navController,
            )
        }

        // Both hub routes show the same view, so a tab index segment such as "/2" is optional and
        // must parse as an Int.
        navHost.composable(
            route = ExploreScreen.ExploreHub.route + "/{tabIndex}",
            arguments = listOf(navArgument("tabIndex") { type = NavType.IntType }),
        ) {
            ExploreHubView(
                navController = navController,
            )
        }

        navHost.composable(route = ExploreScreen.FavoritesFullRides.route) {
            FavoritesFullRidesView(
                navController = navController,
            )
        }

        navHost.composable(route = ExploreScreen.CreatedRides.route) {
            CreatedRidesView(
                navController = navController,
            )
        }

        // With an explicit segment, a route ending in "/42" yields rideId 42; the 0L default only
        // matters when no value is supplied.
        navHost.composable(
            route = ExploreScreen.RideDetails.route + "/{rideId}",
            arguments =
                listOf(
                    navArgument("rideId") {
                        type = NavType.LongType
                        nullable = false
                        defaultValue = 0L
                    },
                ),
        ) {
            RideDetailsView(
                navController = navController,
            )
        }

        // Without a path segment the ride id falls back to the one given to the graph
        navHost.composable(
            route = ExploreScreen.RideDetails.route,
            arguments =
                listOf(
                    navArgument("rideId") {
                        type = NavType.LongType
                        nullable = false
                        // If the graph was built with rideId 7, opening the bare route yields 7;
                        // if it was built with null, the bare route yields 0.
                        defaultValue = rideId ?: 0L
                    },
                ),
        ) {
            RideDetailsView(
                navController = navController,
            )
        }

        // No default is declared, so this route only matches when a rideSetId segment that parses
        // as a Long is present.
        navHost.composable(
            ExploreScreen.RideSet.route + "/{rideSetId}",
            arguments =
                listOf(
                    navArgument("rideSetId") {
                        type = NavType.LongType
                    },
                ),
        ) {
            RideSetDetailView(
                navController = navController,
            )
        }

        // Photo, title and description each occupy one path segment, so each value must fit in a
        // single segment.
        navHost.composable(
            ExploreScreen.RideStepDetails.route + "/{stepPhoto}/{stepTitle}/{stepDescription}",
            arguments =
                listOf(
                    navArgument("stepPhoto") {
                        type = NavType.StringType
                    },
                    navArgument("stepTitle") {
                        type = NavType.StringType
                    },
                    navArgument("stepDescription") {
                        type = NavType.StringType
                    },
                ),
        ) {
            RideStepDetailsView(
                navController = navController,
            )
        }

        // Coordinates are typed as Float, so a segment like "48.85" is parsed to a float before
        // the view opens.
        navHost.composable(
            ExploreScreen.SearchRideOnMap.route + "/{latitude}/{longitude}/{title}",
            arguments =
                listOf(
                    navArgument("latitude") {
                        type = NavType.FloatType
                    },
                    navArgument("longitude") {
                        type = NavType.FloatType
                    },
                    navArgument("title") {
                        type = NavType.StringType
                    },
                ),
        ) {
            SearchRideOnMapView(
                navController = navController,
            )
        }

        navHost.composable(route = ExploreScreen.CreatedTrips.route) {
            CreatedTripsView(
                navController = navController,
            )
        }
    }
}

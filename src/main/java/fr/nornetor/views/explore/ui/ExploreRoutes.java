/*
 * Holds the fixed set of navigation routes for the explore screens. Each route is a NavigatorRoute
 * that pairs a route name with a list of typed arguments, built with Kotlin's listOf or emptyList.
 * The routes are static constants created once when the class loads. Callers can read them
 * directly or through the getters on INSTANCE, and both paths return the same objects. No field
 * here is reassigned after class loading, so every caller shares the same routes.
 */
package fr.nornetor.views.explore.ui;

import androidx.navigation.NavType;

import fr.nornetor.views.common.ui.NavigatorRoute;
import fr.nornetor.views.common.ui.NavigatorRouteArgument;

import kotlin.collections.CollectionsKt;

public final class ExploreRoutes {

    /**
     * Sole instance and the only object the getters below can be called on, since the constructor
     * is private.
     */
    public static final ExploreRoutes INSTANCE = new ExploreRoutes();

    /**
     * Takes one int argument, tabIndex, with default 0. As in the other routes, each
     * NavigatorRouteArgument is given a name, a NavType, a default value and a boolean flag.
     */
    public static final NavigatorRoute ExploreHub = new NavigatorRoute(
            "explore_hub",
            CollectionsKt.listOf(
                    new NavigatorRouteArgument<>("tabIndex", NavType.IntType, 0, false)
            )
    );
    // Routes without arguments
    public static final NavigatorRoute FavoritesFullRides = new NavigatorRoute("favorites_full_rides", CollectionsKt.emptyList());
    public static final NavigatorRoute CreatedRides = new NavigatorRoute("created_rides", CollectionsKt.emptyList());
    public static final NavigatorRoute RideDetails = new NavigatorRoute(
            "ride_details",
            CollectionsKt.listOf(
                    new NavigatorRouteArgument<>("rideId", NavType.LongType, 0L, false)
            )
    );
    /**
     * All three arguments are strings whose default is the four-letter text "null", not a Java
     * null, and their flag is true. The same pairing appears for partnerName and creatorName,
     * while every other argument in this class has a flag of false.
     */
    public static final NavigatorRoute RideStepDetails = new NavigatorRoute(
            "ride_step_details",
            CollectionsKt.listOf(
                    new NavigatorRouteArgument<>("stepPhoto", NavType.StringType, "null", true),
                    new NavigatorRouteArgument<>("stepTitle", NavType.StringType, "null", true),
                    new NavigatorRouteArgument<>("stepDescription", NavType.StringType, "null", true)
            )
    );
    /**
     * Latitude and longitude use NavType.FloatType with default 0f. The title defaults to an empty
     * string rather than the text "null".
     */
    public static final NavigatorRoute SearchRideOnMap = new NavigatorRoute(
            "search_ride_on_map",
            CollectionsKt.listOf(
                    new NavigatorRouteArgument<>("latitude", NavType.FloatType, 0f, false),
                    new NavigatorRouteArgument<>("longitude", NavType.FloatType, 0f, false),
                    new NavigatorRouteArgument<>("title", NavType.StringType, "", false)
            )
    );
    public static final NavigatorRoute CreatedTripDetails = new NavigatorRoute(
            "created_trip_details",
            CollectionsKt.listOf(
                    new NavigatorRouteArgument<>("createdTripId", NavType.LongType, 0L, false)
            )
    );
    public static final NavigatorRoute RideSetDetails = new NavigatorRoute(
            "ride_set_details",
            CollectionsKt.listOf(
                    new NavigatorRouteArgument<>("rideSetId", NavType.LongType, 0L, false)
            )
    );
    public static final NavigatorRoute PartnerRides = new NavigatorRoute(
            "partner_rides",
            CollectionsKt.listOf(
                    new NavigatorRouteArgument<>("partnerId", NavType.LongType, 0L, false),
                    new NavigatorRouteArgument<>("partnerName", NavType.StringType, "null", true)
            )
    );
    public static final NavigatorRoute CreatorRides = new NavigatorRoute(
            "creator_rides",
            CollectionsKt.listOf(
                    new NavigatorRouteArgument<>("creatorId", NavType.LongType, 0L, false),
                    new NavigatorRouteArgument<>("creatorName", NavType.StringType, "null", true)
            )
    );
    public static final int $stable = 8;

    /**
     * Each getter returns the static field it names, so INSTANCE.getExploreHub() and
     * ExploreRoutes.ExploreHub are the same object.
     */
    public final NavigatorRoute getExploreHub() {
        return ExploreHub;
    }

    public final NavigatorRoute getFavoritesFullRides() {
        return FavoritesFullRides;
    }

    public final NavigatorRoute getCreatedRides() {
        return CreatedRides;
    }

    public final NavigatorRoute getRideDetails() {
        return RideDetails;
    }

    public final NavigatorRoute getRideStepDetails() {
        return RideStepDetails;
    }

    public final NavigatorRoute getSearchRideOnMap() {
        return SearchRideOnMap;
    }

    public final NavigatorRoute getCreatedTripDetails() {
        return CreatedTripDetails;
    }

    public final NavigatorRoute getRideSetDetails() {
        return RideSetDetails;
    }

    public final NavigatorRoute getPartnerRides() {
        return PartnerRides;
    }

    public final NavigatorRoute getCreatorRides() {
        return CreatorRides;
    }

    private ExploreRoutes() {}
}

/*
 * Describes the ride HTTP endpoints as a Retrofit interface, where each method returns a Call that
 * does nothing until the caller executes or enqueues it. Version 1 paths return plain lists of
 * rides or themes, while the version 2 search paths wrap rides in a PaginatedResult.
 */
package fr.nornetor.core.rides.repositories.datasources.remote;

import fr.nornetor.core.common.webservices.PaginatedResult;
import fr.nornetor.core.rides.Ride;
import fr.nornetor.core.rides.RideTheme;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RideContract {

    @GET("api/v1/rides")
    Call<ArrayList<Ride>> rides();

    @GET("api/v1/rides/{id}")
    Call<Ride> loadDetails(@Path("id") long idRide);

    /**
     * Uses the same path as rides(), narrowed by a bounding box: west and east take the minimum
     * and maximum longitude, and north and south take the maximum and minimum latitude, all passed
     * already formatted as strings.
     */
    @GET("api/v1/rides")
    Call<ArrayList<Ride>> getRidesInBounds(@Query("west") String minLong,
                                           @Query("east") String maxLong,
                                           @Query("north") String maxLat,
                                           @Query("south") String minLat);

    @GET("api/v1/ride_themes")
    Call<ArrayList<RideTheme>> themes();

    // API V2
    @GET ("api/v2/rides")
    Call<PaginatedResult<Ride>> getNearbyRides(@Query("query") String rideName,
                                       @Query("close_to") String closeTo,
                                       @Query("close_to_radius") Integer closeToRadius,
                                       @Query("ordering") String ordering);

    /**
     * Retrofit leaves out any query parameter whose value is null, so the String filters and boxed
     * Integer distances are optional, while closeToRadius is a primitive int and is therefore
     * always sent.
     */
    @GET("api/v2/rides")
    Call<PaginatedResult<Ride>> autocompleteRides(@Query("query") String rideName,
                                                  @Query("search") String bounds,
                                                  @Query("themes") String themes,
                                                  @Query("close_to") String closeTo,
                                                  @Query("close_to_radius") int closeToRadius,
                                                  @Query("max_distance") Integer maxDistance,
                                                  @Query("min_distance") Integer minDistance,
                                                  @Query("ordering") String ordering);
}

/*
 * Declares the Retrofit endpoints for rides and ride themes. The v1 paths return plain lists. The
 * v2 rides path wraps its results in a PaginatedResult and takes a field-selection query plus
 * location, radius and ordering filters. Nearby search and autocomplete share that v2 path and
 * differ only in the query parameters they send.
 */
package fr.nornetor.core.rides.webservices;

import fr.nornetor.core.common.webservices.PaginatedResult;
import fr.nornetor.core.rides.Ride;
import fr.nornetor.core.rides.RideTheme;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Webservice rides API
 */
public interface RideContract {

    @GET("api/v1/rides")
    Call<ArrayList<Ride>> getRides();

    /**
     * Same path as getRides, with the four zone edges added as query parameters.
     */
    @GET("api/v1/rides")
    Call<ArrayList<Ride>> getRidesInBounds(@Query("west") String west, @Query("east") String east, @Query("north") String north,
                                           @Query("south") String south);

    @GET("api/v2/rides")
    Call<PaginatedResult<Ride>> getNearbyRides(@Query("query") String query, @Query("close_to") String closeTo,
                                               @Query("close_to_radius") int closeToRadius, @Query("ordering") String ordering);

    @GET("api/v2/rides")
    Call<PaginatedResult<Ride>> autocompleteRides(@Query("query") String query, @Query("search") String title, @Query("themes") String rideThemes,
                                                  @Query("close_to") String closeTo, @Query("close_to_radius") int closeToRadius, @Query("max_distance") Integer maxDistance,
                                                  @Query("min_distance") Integer minDistance, @Query("ordering") String ordering);

    @GET("api/v1/ride_themes")
    Call<ArrayList<RideTheme>> getThemes();

    /**
     * The ride id is substituted for {id} in the path.
     */
    @GET("api/v1/rides/{id}")
    Call<Ride> loadDetails(@Path("id") long idRide);
}

/*
 * Declares the single ride-set endpoint, which takes the zone's west, east, north and south edges
 * as string query parameters and returns a plain list.
 */
package fr.nornetor.core.rides.webservices;

import fr.nornetor.core.rides.RideSet;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Webservice RideSets API
 */
public interface RideSetContract {

    @GET("api/v1/ridesets")
    Call<ArrayList<RideSet>> getRideSetsInBounds(@Query("west") String west, @Query("east") String east, @Query("north") String north,
                                                 @Query("south") String south);


}

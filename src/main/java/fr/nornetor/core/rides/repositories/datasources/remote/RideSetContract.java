/*
 * Describes, as a Retrofit interface, the one endpoint that fetches ride sets inside a bounding
 * box, sending the four limits as the string query parameters west, east, north and south.
 */
package fr.nornetor.core.rides.repositories.datasources.remote;

import fr.nornetor.core.rides.RideSet;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RideSetContract {

    @GET("api/v1/ridesets")
    Call<ArrayList<RideSet>> getRideSetsInBounds(@Query("west") String minLong,
                                                 @Query("east") String maxLong,
                                                 @Query("north") String maxLat,
                                                 @Query("south") String minLat);

}

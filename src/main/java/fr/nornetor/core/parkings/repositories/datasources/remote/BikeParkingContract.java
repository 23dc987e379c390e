/*
 * Declares the Retrofit endpoints for parkings: an area query whose four edges are sent as string
 * query parameters, and a detail fetch that puts the id in the path.
 */
package fr.nornetor.core.parkings.repositories.datasources.remote;

import fr.nornetor.core.parkings.BikeParking;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface BikeParkingContract {

    /**
     * Load all parkings within the given bounds
     * Async
     */
    @GET("api/v1/parkings")
    Call<ArrayList<BikeParking>> loadInBounds(
            @Query("west") String west, @Query("east") String east,
            @Query("north") String north, @Query("south") String south);

    /**
     * Load one  parking
     */
    @GET("api/v1/parkings/{id}")
    Call<BikeParking> loadDetails(@Path("id") long id);
}

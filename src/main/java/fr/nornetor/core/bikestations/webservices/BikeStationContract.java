/*
 * Declares the Retrofit endpoints of the bike-share API; each method returns an unexecuted Call
 * that the client enqueues or executes.
 */
package fr.nornetor.core.bikestations.webservices;

import fr.nornetor.core.bikestations.BikeStation;
import fr.nornetor.core.bikestations.BikeStationAvailability;
import fr.nornetor.core.bikestations.BikeStationProvider;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Bike Stations contract
 */
public interface BikeStationContract {

    @GET("api/v1/bikestationsproviders")
    Call<ArrayList<BikeStationProvider>> getProviders();

    /**
     * Shares its path with getStations; Retrofit leaves any bound passed as null out of the query
     * string.
     */
    @GET("api/v1/bikestations")
    Call<ArrayList<BikeStation>> getStationsInBounds(@Query("west") Double west, @Query("east") Double east, @Query("north") Double north, @Query("south") Double south);

    @GET("api/v1/bikestations")
    Call<ArrayList<BikeStation>> getStations();

    @GET("api/v1/bikestationsavailabilities")
    Call<ArrayList<BikeStationAvailability>> getStationsAvailabilities(@Query("west") Double west, @Query("east") Double east, @Query("north") Double north, @Query("south") Double south);

    /**
     * Answers with a raw ResponseBody that the client parses itself; the list is sent as one ids[]
     * parameter per id.
     */
    @GET("api/v1/bikestationsavailabilities")
    Call<ResponseBody> getStationListAvailabilities(@Query("ids[]") List<String> ids);

    /**
     * Single-station form of the same resource, keyed by the id given as a path segment.
     */
    @GET("api/v1/bikestationsavailabilities/{stationId}")
    Call<BikeStationAvailability> getStationAvailabilities(@Path("stationId") String stationId);

}

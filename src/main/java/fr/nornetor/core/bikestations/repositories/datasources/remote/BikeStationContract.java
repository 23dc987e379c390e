/*
 * Declares the Retrofit endpoints for bike stations, providers and availabilities; each method
 * returns an unexecuted Call whose relative path is resolved against the Retrofit base URL.
 * Station and availability lookups come both unbounded and limited to a west/east/north/south box
 * sent as query parameters.
 */
package fr.nornetor.core.bikestations.repositories.datasources.remote;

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
 * REST API for bike station
 */
public interface BikeStationContract {
	@GET("api/v1/bikestations")
	Call<ArrayList<BikeStation>> stations();

	/**
	 * Uses the same path as stations(); only the four bounding-box query parameters differ.
	 */
	@GET("api/v1/bikestations")
	Call<ArrayList<BikeStation>> getStationsInBounds(
			@Query("west") double west,
			@Query("east") double east,
			@Query("north") double north,
			@Query("south") double south
	);

	@GET("api/v1/bikestationsproviders")
	Call<ArrayList<BikeStationProvider>> providers();

	@GET("api/v1/bikestationsavailabilities/{stationId}")
	Call<BikeStationAvailability> getStationAvailabilities(@Path("stationId") String stationId);

	@GET("api/v1/bikestationsavailabilities")
	Call<ArrayList<BikeStationAvailability>> getStationsAvailabilities(
			@Query("west") double west,
			@Query("east") double east,
			@Query("north") double north,
			@Query("south") double south
	);

	/**
	 * Each list element becomes its own ids[] query parameter, and the raw ResponseBody is left
	 * for the caller to parse.
	 */
	@GET("api/v1/bikestationsavailabilities")
	Call<ResponseBody> getStationListAvailabilities(@Query("ids[]") List<String> stationsIds);
}

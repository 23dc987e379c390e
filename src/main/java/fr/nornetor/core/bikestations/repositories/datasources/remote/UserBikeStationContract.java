/*
 * Declares the Retrofit endpoints for one user's bike stations under api/v2, with the user id
 * filled into the UserId path segment. List and create return UserBikeStation data; delete targets
 * one station id and returns the raw body.
 */
package fr.nornetor.core.bikestations.repositories.datasources.remote;

import fr.nornetor.core.bikestations.UserBikeStation;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * REST API for bike station
 */
public interface UserBikeStationContract {
	@GET("api/v2/users/{UserId}/bike_stations")
	Call<ArrayList<UserBikeStation>> getUserBikeStations(@Path("UserId") String idUser);

	@POST("api/v2/users/{UserId}/bike_stations")
	Call<UserBikeStation> createUserBikeStation(@Path("UserId") String idUser, @Body UserBikeStation bikeStation);

	@DELETE("api/v2/users/{UserId}/bike_stations/{UserBikeStationId}")
	Call<ResponseBody> deleteUserBikeStation(@Path("UserId") String idUser, @Path("UserBikeStationId") String bikeStationId);
}

/*
 * Declares the per-user bike station endpoints, each scoped by the user id in the path; create
 * sends the station as the request body serialized by the configured converter, and delete answers
 * with a raw body that the client does not read.
 */
package fr.nornetor.core.bikestations.webservices;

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
 * User Bike Stations contract (WS)
 */
public interface UserBikeStationContract {

    @GET("api/v2/users/{UserId}/bike_stations")
    Call<ArrayList<UserBikeStation>> getUserBikeStations(@Path("UserId") String userId);

    @POST("api/v2/users/{UserId}/bike_stations")
    Call<UserBikeStation> createUserBikeStation(@Path("UserId") String userId, @Body UserBikeStation json);

    @DELETE("api/v2/users/{UserId}/bike_stations/{UserBikeStationId}")
    Call<ResponseBody> deleteUserBikeStation(@Path("UserId") String userId, @Path("UserBikeStationId") String userBikeStationId);

}

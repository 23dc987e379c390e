/*
 * Declares the three user-ride endpoints under one per-user path: list the rides, create one from
 * the request body, and delete one by ride id. The parameter named version carries the value put
 * into {UserId}.
 */
package fr.nornetor.core.rides.webservices;

import fr.nornetor.core.rides.UserRide;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Webservice API
 */
public interface UserRideContract {

    @GET("api/v2/users/{UserId}/rides")
    Call<ArrayList<UserRide>> getUserRides(@Path("UserId") String version);

    @POST("api/v2/users/{UserId}/rides")
    Call<UserRide> createUserRide(@Path("UserId") String version, @Body UserRide userRide);

    /**
     * Returns a raw ResponseBody, since no ride is parsed from the delete response.
     */
    @DELETE("api/v2/users/{UserId}/rides/{UserRideId}")
    Call<ResponseBody> deleteUserRide(@Path("UserId") String version, @Path("UserRideId") String idRide);
}

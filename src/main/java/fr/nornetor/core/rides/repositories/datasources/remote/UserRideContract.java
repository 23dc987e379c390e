/*
 * Describes the Retrofit endpoints for a user's saved rides, each keyed by the user id in the
 * path. Creation sends the ride as the request body and parses the response as a UserRide, while
 * deletion also needs the user ride id and returns the raw body.
 */
package fr.nornetor.core.rides.repositories.datasources.remote;

import fr.nornetor.core.rides.UserRide;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface UserRideContract {

    @POST("api/v2/users/{UserId}/rides")
    Call<UserRide> createUserRide(@Path("UserId") String userId,
                                  @Body UserRide body);

    @GET("api/v2/users/{UserId}/rides")
    Call<ArrayList<UserRide>> getUserRides(@Path("UserId") String userId);

    @DELETE("api/v2/users/{UserId}/rides/{UserRideId}")
    Call<ResponseBody> deleteUserRide(@Path("UserId") String userId,
                                      @Path("UserRideId") String userRideId);
}

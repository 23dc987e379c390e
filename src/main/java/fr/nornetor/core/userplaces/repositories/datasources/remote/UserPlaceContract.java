/*
 * Retrofit endpoint declarations for a user's places under api/v1/users/{UserId}/places: list all,
 * fetch one, create, replace and delete. Each method returns an unexecuted Call that must be
 * executed or enqueued before any request is sent. The @Path arguments fill the matching URL
 * placeholders.
 */
package fr.nornetor.core.userplaces.repositories.datasources.remote;

import fr.nornetor.core.userplaces.UserPlace;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface UserPlaceContract {
    @GET("api/v1/users/{UserId}/places")
    Call<ArrayList<UserPlace>> getUserPlaces(
            @Path("UserId") String userId
    );

    @GET("api/v1/users/{UserId}/places/{UserPlaceId}")
    Call<UserPlace> getUserPlace(
            @Path("UserId") String userId,
            @Path("UserPlaceId") String userPlaceId
    );

    @POST("api/v1/users/{UserId}/places")
    Call<UserPlace> createUserPlace(
            @Path("UserId") String userId,
            @Body UserPlace userPlace
    );

    /**
     * The place id goes into the path and the place itself goes into the body. Each is sent as
     * given, with no check that the two match.
     */
    @PUT("api/v1/users/{UserId}/places/{UserPlaceId}")
    Call<UserPlace> updateUserPlace(
            @Path("UserId") String userId,
            @Path("UserPlaceId") String userPlaceId,
            @Body UserPlace userPlace
    );

    /**
     * The reply is a raw ResponseBody, so no UserPlace is parsed from the delete response.
     */
    @DELETE("api/v1/users/{UserId}/places/{UserPlaceId}")
    Call<ResponseBody> deleteUserPlace(
            @Path("UserId") String userId,
            @Path("UserPlaceId") String userPlaceId
    );
}

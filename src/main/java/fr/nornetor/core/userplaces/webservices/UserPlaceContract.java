/*
 * Declares the REST endpoints for one user's places, all under api/v1/users/{UserId}/places: list,
 * fetch one, create, replace and delete. Retrofit turns the interface into an implementation. Each
 * method returns a Call for the client to enqueue, @Path values fill the URL templates, and @Body
 * objects go through the configured converters.
 */
package fr.nornetor.core.userplaces.webservices;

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
    Call<ArrayList<UserPlace>> getUserPlaces(@Path("UserId") String userId);
    
    @GET("api/v1/users/{UserId}/places/{UserPlaceId}")
    Call<UserPlace> getUserPlace(@Path("UserId") String userId, @Path("UserPlaceId") String userPlaceId);
    
    @POST("api/v1/users/{UserId}/places")
    Call<UserPlace> createUserPlace(@Path("UserId") String userId, @Body UserPlace userPlace);
    
    @PUT("api/v1/users/{UserId}/places/{UserPlaceId}")
    Call<UserPlace> updateUserPlace(@Path("UserId") String userId, @Path("UserPlaceId") String userPlaceId, @Body UserPlace userPlace);
    
    /**
     * The response is kept as a raw ResponseBody because the delete result is not parsed into a
     * model.
     */
    @DELETE("api/v1/users/{UserId}/places/{UserPlaceId}")
    Call<ResponseBody> deleteUserPlace(@Path("UserId") String userId, @Path("UserPlaceId") String userPlaceId);

}

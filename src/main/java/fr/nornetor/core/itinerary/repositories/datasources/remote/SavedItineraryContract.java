/*
 * Retrofit endpoints for saved routes: listing by ids or per user, fetching, updating, creating
 * and deleting a single route, plus a reorder call. Every route call returns a raw ResponseBody,
 * leaving parsing to the caller, whereas the reorder call is converted straight into a waypoint
 * list.
 */
package fr.nornetor.core.itinerary.repositories.datasources.remote;

import fr.nornetor.core.engine.Waypoint;
import fr.nornetor.core.itinerary.RouteReorderRequest;
import fr.nornetor.core.itinerary.SavedItineraryRequest;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Relative paths carry no leading slash, so Retrofit resolves them against the base URL's path.
 */
public interface SavedItineraryContract {
    //region User related Routes
    @GET("api/v2/routes")
    Call<ResponseBody> getRideSavedItineraries(
            @Query("ids[]") List<String> ids);

    @GET("api/v2/users/{UserId}/routes")
    Call<ResponseBody>  getUserSavedItineraries(@Path("UserId") String userId);

    /**
     * Same path as the call above; Retrofit sends each list entry as its own ids[] query
     * parameter, narrowing the user's routes to those ids.
     */
    @GET("api/v2/users/{UserId}/routes")
    Call<ResponseBody> getSomeUserSavedItineraries(@Path("UserId") String userId,@Query("ids[]") List<String> settings);

    //Load
    @GET("api/v2/routes/{id}")
    Call<ResponseBody> getSavedItinerary(@Path("id") String routeId);


    //Update Route Description Id
    @PUT("api/v2/routes/{id}")
    Call<ResponseBody> updateSavedItineraryDescription(@Path("id") String routeId, @Body SavedItineraryRequest newPayload);

    //Save Route
    @POST("api/v2/routes")
    Call<ResponseBody> saveItinerary(@Body SavedItineraryRequest itinerary);

    //Remove User Route Id
    @DELETE("api/v2/routes/{id}")
    Call<ResponseBody> removeSavedItinerary(@Path("id") String routeId);

    //endregion


    @POST("api/v2/route_reorder")
    Call<List<Waypoint>> routeReorder(@Body RouteReorderRequest request);
}

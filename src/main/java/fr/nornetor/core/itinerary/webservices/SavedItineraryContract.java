/*
 * Declares the HTTP endpoints for saved routes as a Retrofit interface, which
 * SavedItineraryClientRetrofit turns into a proxy. Every method but routeReorder returns the raw
 * ResponseBody for the client to parse; routeReorder lets the converter build the waypoint list.
 */
package fr.nornetor.core.itinerary.webservices;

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

public interface SavedItineraryContract {
    @POST("api/v2/routes")
    Call<ResponseBody> saveItinerary(@Body SavedItineraryRequest savedItineraryRequest);

    @GET("api/v2/routes/{id}")
    Call<ResponseBody> getSavedItinerary(@Path("id") String id);

    /**
     * Retrofit adds one ids[] query parameter per list element, so ids a and b give
     * ids[]=a&ids[]=b in URL-encoded form.
     */
    @GET("api/v2/routes")
    Call<ResponseBody> getRideSavedItineraries(@Query("ids[]") List<String> savedItineraryIds);

    @GET("api/v2/users/{UserId}/routes")
    Call<ResponseBody> getUserSavedItineraries(@Path("UserId") String userId);

    /**
     * Same path as getUserSavedItineraries, narrowed by the ids[] filter.
     */
    @GET("api/v2/users/{UserId}/routes")
    Call<ResponseBody> getSomeUserSavedItineraries(@Path("UserId") String userId, @Query("ids[]") List<String> somePoiIds);

    @DELETE("api/v2/routes/{id}")
    Call<ResponseBody> removeSavedItinerary(@Path("id") String id);

    @PUT("api/v2/routes/{id}")
    Call<ResponseBody> updateSavedItineraryDescription(@Path("id") String id, @Body SavedItineraryRequest savedItineraryRequest);

    @POST("api/v2/route_reorder")
    Call<List<Waypoint>> routeReorder(@Body RouteReorderRequest routeReorderRequest);
}

/*
 * Declares the Retrofit endpoints for weather alerts nested under a user's route: one to list
 * them, one to create, and an update and delete pair addressed by alert id. The list, create and
 * update calls let the converter parse the alert data, while delete returns the raw body.
 */
package fr.nornetor.core.itinerary.webservices;

import fr.nornetor.core.itinerary.SavedItineraryWeatherAlert;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface SavedItineraryWeatherAlertContract {
    @GET("api/v2/users/{user_id}/routes/{route_id}/weather_alerts")
    Call<ArrayList<SavedItineraryWeatherAlert>> loadForItinerary(@Path("user_id") String userId, @Path("route_id") long itineraryId);

    @POST("api/v2/users/{user_id}/routes/{route_id}/weather_alerts")
    Call<SavedItineraryWeatherAlert> create(@Path("user_id") String userId, @Path("route_id") long itineraryId, @Body SavedItineraryWeatherAlert weatherAlert);

    /**
     * The alert id appears in both the path and the body, and the client fills both from the same
     * object.
     */
    @PUT("api/v2/users/{user_id}/routes/{route_id}/weather_alerts/{weather_alert_id}")
    Call<SavedItineraryWeatherAlert> update(@Path("user_id") String userId, @Path("route_id") long itineraryId, @Path("weather_alert_id") long weatherAlertId, @Body SavedItineraryWeatherAlert weatherAlert);

    /**
     * Same path as update; only the HTTP method differs and no body is sent.
     */
    @DELETE("api/v2/users/{user_id}/routes/{route_id}/weather_alerts/{weather_alert_id}")
    Call<ResponseBody> delete(@Path("user_id") String userId, @Path("route_id") long itineraryId, @Path("weather_alert_id") long weatherAlertId);
}

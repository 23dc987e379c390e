/*
 * Retrofit endpoints for weather alerts nested under a user's route. Each is addressed by a string
 * user id and a numeric route id, and update and delete also take the alert id. Create, update and
 * load are converted into alert objects, while delete returns a raw ResponseBody.
 */
package fr.nornetor.core.itinerary.repositories.datasources.remote;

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

    @POST("api/v2/users/{user_id}/routes/{route_id}/weather_alerts")
    Call<SavedItineraryWeatherAlert> create(@Path("user_id") String userId, @Path("route_id") long routeId, @Body SavedItineraryWeatherAlert alert);

    @PUT("api/v2/users/{user_id}/routes/{route_id}/weather_alerts/{weather_alert_id}")
    Call<SavedItineraryWeatherAlert> update(@Path("user_id") String userId, @Path("route_id") long routeId, @Path("weather_alert_id") long alertId, @Body SavedItineraryWeatherAlert alert);

    @DELETE("api/v2/users/{user_id}/routes/{route_id}/weather_alerts/{weather_alert_id}")
    Call<ResponseBody> delete(@Path("user_id") String userId, @Path("route_id") long routeId, @Path("weather_alert_id") long alertId);

    /**
     * The response is declared as the concrete ArrayList, while the remote data source's load
     * callback takes a plain List of alerts.
     */
    @GET("api/v2/users/{user_id}/routes/{route_id}/weather_alerts")
    Call<ArrayList<SavedItineraryWeatherAlert>> loadForItinerary(@Path("user_id")String userId, @Path("route_id") long routeId);

}

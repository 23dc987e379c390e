/*
 * Declares one Retrofit endpoint: a POST to api/v2/weather_on_route that sends the request as its
 * body and returns a WeatherOnRoute.
 */
package fr.nornetor.core.weather.webservices;

import fr.nornetor.core.weather.WeatherOnRoute;
import fr.nornetor.core.weather.WeatherOnRouteRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WeatherContract {

    @POST("api/v2/weather_on_route")
    Call<WeatherOnRoute> getWeatherOnRoute(@Body WeatherOnRouteRequest weatherOnRouteRequest);

}

/*
 * Retrofit service: both methods POST a WeatherOnRouteRequest as the body to the v2 or v3
 * weather_on_route path. Each returns a Call<WeatherOnRoute> that runs only when executed or
 * enqueued.
 */
package fr.nornetor.core.weather.repositories.datasources.remote;

import fr.nornetor.core.weather.WeatherOnRoute;
import fr.nornetor.core.weather.WeatherOnRouteRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WeatherContract {
    @POST("api/v2/weather_on_route")
    Call<WeatherOnRoute> getWeatherOnRouteV2(@Body WeatherOnRouteRequest request);

    @POST("api/v3/weather_on_route")
    Call<WeatherOnRoute> getWeatherOnRouteV3(@Body WeatherOnRouteRequest request);
}

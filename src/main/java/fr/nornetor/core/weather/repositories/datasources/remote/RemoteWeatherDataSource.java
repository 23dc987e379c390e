/*
 * Fetches weather along a route from a WeatherOnRouteRequest and delivers the WeatherOnRoute
 * result through a NornetorCallback instead of returning it.
 */
package fr.nornetor.core.weather.repositories.datasources.remote;

import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.weather.WeatherOnRoute;
import fr.nornetor.core.weather.WeatherOnRouteRequest;

public interface RemoteWeatherDataSource {
    void getWeatherOnRoute(WeatherOnRouteRequest weatherRequest,
                           NornetorCallback<WeatherOnRoute> callback);
}

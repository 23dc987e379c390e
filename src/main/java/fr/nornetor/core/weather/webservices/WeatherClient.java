/*
 * Asks for weather along a route; the result or a failure arrives later through the callback
 * instead of being returned.
 */
package fr.nornetor.core.weather.webservices;

import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.weather.WeatherOnRoute;
import fr.nornetor.core.weather.WeatherOnRouteRequest;

public interface WeatherClient {

    void getWeatherOnRoute(WeatherOnRouteRequest weatherOnRouteRequest, NornetorCallback<WeatherOnRoute> callback);

}

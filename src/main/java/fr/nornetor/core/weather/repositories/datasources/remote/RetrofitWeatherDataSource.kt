/*
 * Fetches weather along a route through a Retrofit contract and reports to an optional callback.
 * The public method starts with a retry allowed. The private one builds the wrapped callback and,
 * on a retryable failure, calls itself once with retries off, so at most two requests are made.
 */
package fr.nornetor.core.weather.repositories.datasources.remote

import fr.nornetor.core.common.webservices.ClientFailure
import fr.nornetor.core.common.webservices.CommonRetrofitCallback
import fr.nornetor.core.common.webservices.NornetorCallback
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository
import fr.nornetor.core.weather.WeatherOnRoute
import fr.nornetor.core.weather.WeatherOnRouteRequest
import retrofit2.Retrofit

class RetrofitWeatherDataSource(
    restAdapter: Retrofit,
    val prefs: SharedPreferencesRepository,
) : RemoteWeatherDataSource {
    val client: WeatherContract

    init {
        // The contract implementation is created once per data source and shared by all its
        // requests.
        client = restAdapter.create(
            WeatherContract::class.java
        )
    }

    override fun getWeatherOnRoute(
        request: WeatherOnRouteRequest,
        callback: NornetorCallback<WeatherOnRoute?>?
    ) {
        getWeatherOnRoute(request, callback, true)
    }

    private fun getWeatherOnRoute(
        request: WeatherOnRouteRequest,
        callback: NornetorCallback<WeatherOnRoute?>?,
        canRetry: Boolean
    ) {
        val retrofitCallback = CommonRetrofitCallback(object : NornetorCallback<WeatherOnRoute> {
            override fun onSuccess(weatherOnRoute: WeatherOnRoute) {
                // A null callback means the result is discarded.
                if (callback != null) {
                    callback.onSuccess(weatherOnRoute)
                }
            }
            // A retryable failure starts a new request once. The callback hears only the final
            // outcome.
            override fun onFailure(failure: ClientFailure) {
                if (failure.isRetryable && canRetry) {
                    getWeatherOnRoute(request, callback, false)
                } else {
                    callback?.onFailure(failure)
                }
            }
        })
        // The preference is read on each attempt, so a retry uses whichever endpoint version the
        // flag selects at that moment.
        if (prefs.getBoolean("enable_weather_v3")) {
            client.getWeatherOnRouteV3(request).enqueue(retrofitCallback)
        } else {
            client.getWeatherOnRouteV2(request).enqueue(retrofitCallback)
        }
    }

}

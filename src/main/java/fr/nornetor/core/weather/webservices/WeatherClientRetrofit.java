/*
 * Sends a weather-on-route request through a Retrofit service made from WeatherContract and
 * reports the outcome to the caller's callback. The public method starts the private overload with
 * retried false. That overload enqueues a call whose CommonRetrofitCallback wrapper forwards
 * success. On a retryable failure it calls itself with retried true, so there are at most two
 * attempts. A null outer callback is accepted and the outcome is then dropped.
 */
package fr.nornetor.core.weather.webservices;

import android.content.Context;

import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.CommonRetrofitCallback;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.weather.WeatherOnRoute;
import fr.nornetor.core.weather.WeatherOnRouteRequest;

import retrofit2.Call;
import retrofit2.Retrofit;

public class WeatherClientRetrofit implements WeatherClient {

    public WeatherContract client;
    public Context context;

    /**
     * create builds the WeatherContract implementation once per client, and the context is kept
     * for every CommonRetrofitCallback made later.
     */
    public WeatherClientRetrofit(Context applicationContext, Retrofit restAdapter) {
        context = applicationContext;
        client = restAdapter.create(WeatherContract.class);
    }

    @Override
    public void getWeatherOnRoute(WeatherOnRouteRequest weatherOnRouteRequest, final NornetorCallback<WeatherOnRoute> callback)
    {
        getWeatherOnRoute(weatherOnRouteRequest, callback, false);
    }

    /**
     * retried marks the second attempt: false on entry from the public method, true only when the
     * failure handler calls back in.
     */
    private void getWeatherOnRoute(WeatherOnRouteRequest weatherOnRouteRequest, final NornetorCallback<WeatherOnRoute> callback, final boolean retried)
    {
        Call<WeatherOnRoute> call = client.getWeatherOnRoute(weatherOnRouteRequest);

        CommonRetrofitCallback<WeatherOnRoute> reportRetrofitCallback = new CommonRetrofitCallback<>(context, new NornetorCallback<WeatherOnRoute>() {
            @Override
            public void onSuccess(WeatherOnRoute object) {
                if (callback != null) {
                    callback.onSuccess(object);
                }
            }

            @Override
            public void onFailure(ClientFailure failure) {
                // The retry reuses the same request object and the same outer callback, and it
                // runs this method again from the top, once; a second failure reaches the callback.
                if (failure.isRetryable() && !retried) {
                    // retry the same request
                    getWeatherOnRoute(weatherOnRouteRequest, callback, true);
                } else {
                    if (callback != null) {
                        callback.onFailure(failure);
                    }
                }
            }
        });

        // enqueue returns at once and the wrapper runs later. A Retrofit Call can run only once,
        // so a retry asks client for a new call rather than reusing this one.
        call.enqueue(reportRetrofitCallback);
    }

}

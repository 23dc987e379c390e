/*
 * Sends weather-alert requests for the connected user's saved routes through Retrofit and forwards
 * each outcome to the caller's callback without caching anything. Every operation first checks
 * that a user is connected and, if not, returns without calling the callback; otherwise it puts
 * the user id, the route id and, for update and remove, the alert id into the path and enqueues
 * the call wrapped in CommonRetrofitCallback. The converter parses the list and create replies,
 * while the update and remove replies go unused.
 */
package fr.nornetor.core.itinerary.webservices;

import android.content.Context;

import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.CommonRetrofitCallback;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.itinerary.SavedItineraryWeatherAlert;
import fr.nornetor.injects.bus.AppBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;

public class SavedItineraryWeatherAlertClientRetrofit implements SavedItineraryWeatherAlertClient {

    public AppBus bus;
    public SavedItineraryWeatherAlertContract client;
    public Retrofit restAdapter;
    public Context context;
    public AccountManager accountManager;

    public SavedItineraryWeatherAlertClientRetrofit(Context context, AppBus bus, Retrofit restAdapter, AccountManager accountManager) {
        this.context = context;
        this.bus = bus;
        // The proxy is built once here, and all four operations go through it.
        this.client = restAdapter.create(SavedItineraryWeatherAlertContract.class);
        this.restAdapter = restAdapter;
        this.accountManager = accountManager;
    }

    @Override
    public void loadForItinerary(long itineraryId, final NornetorCallback<List<SavedItineraryWeatherAlert>> callback) {
        // When no user is connected, a caller waiting on the callback gets no reply at all,
        // neither success nor failure.
        if (!accountManager.isUserConnected()) {
            // Used to stop this client if the user is not connected
            return;
        }

        Call<ArrayList<SavedItineraryWeatherAlert>> call = client.loadForItinerary(accountManager.getUser().getId(), itineraryId);
        // The converter delivers the alerts already parsed, and the list is passed on as it is.
        call.enqueue(new CommonRetrofitCallback<>(context, new NornetorCallback<ArrayList<SavedItineraryWeatherAlert>>() {
            @Override
            public void onSuccess(ArrayList<SavedItineraryWeatherAlert> objects) {
                if (callback != null) {
                    callback.onSuccess(objects);
                }
            }

            @Override
            public void onFailure(ClientFailure failure) {
                if (callback != null) {
                    callback.onFailure(failure);
                }
            }
        }));
    }

    /**
     * The callback receives the server's reply, which carries the assigned id.
     */
    @Override
    public void create(SavedItineraryWeatherAlert weatherAlert, final NornetorCallback<SavedItineraryWeatherAlert> callback) {
        if (!accountManager.isUserConnected()) {
            // Used to stop this client if the user is not connected
            return;
        }

        // The alert's own savedItineraryId chooses the route in the path, so it must refer to the
        // right route before calling; the alert itself is sent as the body.
        Call<SavedItineraryWeatherAlert> call = client.create(accountManager.getUser().id, weatherAlert.getSavedItineraryId(), weatherAlert);
        call.enqueue(new CommonRetrofitCallback<> (context, new NornetorCallback<SavedItineraryWeatherAlert>() {
            @Override
            public void onSuccess(SavedItineraryWeatherAlert response) {
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onFailure(ClientFailure failure) {
                if (callback != null) {
                    callback.onFailure(failure);
                }
            }
        }));
    }

    /**
     * The callback receives the object that was sent, not the server's reply. The alert's id
     * picks which alert is replaced.
     */
    @Override
    public void update(SavedItineraryWeatherAlert weatherAlert, final NornetorCallback<SavedItineraryWeatherAlert> callback) {
        if (!accountManager.isUserConnected()) {
            // Used to stop this client if the user is not connected
            return;
        }
        // The saved itinerary id and the alert id both come from the alert to form the path, and
        // the same alert is sent as the body.
        Call<SavedItineraryWeatherAlert> call = client.update(accountManager.getUser().id, weatherAlert.getSavedItineraryId(), weatherAlert.getId(), weatherAlert);
        call.enqueue(new CommonRetrofitCallback<>(context, new NornetorCallback<SavedItineraryWeatherAlert>() {
            @Override
            public void onSuccess(SavedItineraryWeatherAlert response) {
                // The server's reply is ignored; weatherAlert is read inside this anonymous class,
                // so the parameter has to stay effectively final.
                if (callback != null) {
                    callback.onSuccess(weatherAlert);
                }
            }

            @Override
            public void onFailure(ClientFailure failure) {
                if (callback != null) {
                    callback.onFailure(failure);
                }
            }
        }));
    }

    @Override
    public void remove(SavedItineraryWeatherAlert weatherAlert, final NornetorCallback<SavedItineraryWeatherAlert> callback) {
        if (!accountManager.isUserConnected()) {
            // Used to stop this client if the user is not connected
            return;
        }
        // Only the ids are sent, and the response body is never read.
        Call<ResponseBody> call = client.delete(accountManager.getUser().id, weatherAlert.getSavedItineraryId(), weatherAlert.getId());
        call.enqueue(new CommonRetrofitCallback<>(context, new NornetorCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody response) {
                if (callback != null) {
                    // The callback receives the alert that was passed in, as the delete reply
                    // carries nothing parsed.
                    callback.onSuccess(weatherAlert);
                }
            }

            @Override
            public void onFailure(ClientFailure failure) {
                if (callback != null) {
                    callback.onFailure(failure);
                }
            }
        }));
    }



}

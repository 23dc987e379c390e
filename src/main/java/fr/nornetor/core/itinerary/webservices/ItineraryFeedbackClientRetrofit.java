/*
 * Sends user feedback about a computed route through a Retrofit contract. The route id is checked
 * first; a missing id fails the callback with BAD_REQUEST and makes no network call. Otherwise a
 * payload is enqueued, and the server's echoed payload is converted to an ItineraryFeedback.
 * Results are relayed through CommonRetrofitCallback, and a null caller callback is tolerated on
 * every path.
 */
package fr.nornetor.core.itinerary.webservices;

import android.content.Context;

import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.CommonRetrofitCallback;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.itinerary.ItineraryFeedback;
import fr.nornetor.core.itinerary.repositories.datasources.remote.ItineraryFeedbackContract;
import fr.nornetor.core.itinerary.repositories.datasources.remote.RemoteItineraryFeedbackDataSource;
import fr.nornetor.core.itinerary.repositories.datasources.remote.payloads.ItineraryFeedbackPayload;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.injects.bus.AppBus;

import retrofit2.Retrofit;

public class ItineraryFeedbackClientRetrofit implements RemoteItineraryFeedbackDataSource {

    /**
     * Passed to CommonRetrofitCallback on each request.
     */
    public Context context;

    public ItineraryFeedbackContract client;

    public ItineraryFeedbackClientRetrofit(Context context, AppBus bus, Retrofit retrofit) {
        this.context = context;

        // Retrofit generates the implementation of the contract interface from the given Retrofit
        // instance.
        client = retrofit.create(ItineraryFeedbackContract.class);
    }

    @Override
    public void sendItineraryFeedback(String computedRouteId, String description, String email, final NornetorCallback<ItineraryFeedback> callback) {
        String details = "computedRouteId:" + computedRouteId + ", description:" + description;

        // Covers both null and empty ids; the failure is delivered synchronously, before any
        // request.
        if (Strings.isNullOrEmpty(computedRouteId)) {
            Logs.error(this, "itinerary_json is null");
            ClientFailure failure = ClientFailure.failureType(ClientFailure.Type.BAD_REQUEST);
            if (callback != null) {
                callback.onFailure(failure);
            }
            return;
        }

        ItineraryFeedbackPayload payload = new ItineraryFeedbackPayload();
        payload.computed_route_id = computedRouteId;
        payload.description = description;
        payload.email = email;

        // CommonRetrofitCallback turns the Retrofit result into the NornetorCallback success or
        // failure calls handled below.
        client.sendItineraryFeedback(payload).enqueue(new CommonRetrofitCallback<>(context, new NornetorCallback<ItineraryFeedbackPayload>() {
            @Override
            public void onSuccess(ItineraryFeedbackPayload result) {
                ItineraryFeedback feedback = result.toItineraryFeedback();

                if (callback != null) {
                    callback.onSuccess(feedback);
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

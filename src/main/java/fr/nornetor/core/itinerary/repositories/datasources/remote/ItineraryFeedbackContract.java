/*
 * Declares a Retrofit endpoint that posts an itinerary feedback payload and expects the server to
 * answer with the same payload type.
 */
package fr.nornetor.core.itinerary.repositories.datasources.remote;

import fr.nornetor.core.itinerary.repositories.datasources.remote.payloads.ItineraryFeedbackPayload;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ItineraryFeedbackContract {

    @POST("api/v2/route_reports")
    Call<ItineraryFeedbackPayload> sendItineraryFeedback(@Body ItineraryFeedbackPayload payload);
}

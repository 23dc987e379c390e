/*
 * Contract for sending a user's feedback message about a route, with the resulting feedback
 * delivered through a callback.
 */
package fr.nornetor.core.itinerary.repositories.datasources.remote;

import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.itinerary.ItineraryFeedback;

public interface RemoteItineraryFeedbackDataSource {

    void sendItineraryFeedback(String userId, String routeId, String message, NornetorCallback<ItineraryFeedback> callback);
}

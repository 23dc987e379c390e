package fr.nornetor.core.usertrips.webservices;

import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.usertrips.UserTrip;

import java.util.List;

public interface UserTripClient {

    /**
     * Get user trips and optionally load the associated saved itineraries
     *
     * @param retrieveMissingItineraries whether also retrieve associated itineraries not present in local database
     */
    void getUserTrips(boolean retrieveMissingItineraries, NornetorCallback<List<UserTrip>> callback);

    UserTrip getUserTrip(long tripId);

    /**
     * Fetches every poi annotation of the connected user and stores them locally. Results are read
     * back from the repository.
     */
    void getUserPoiAnnotations();

}

package fr.nornetor.core.usertrips.repositories.datasources.remote;

import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.usertrips.UserTrip;

import java.util.List;

import kotlin.Unit;

/**
 * getUserTrip returns its result directly, while getUserTrips reports through a callback.
 */
public interface RemoteUserTripDataSource {
    /**
     * Load a userTrip
     * @param id is id of trip
     */
    UserTrip getUserTrip(long id);

    /**
     * Load the list of user trips.
     */
    void getUserTrips(boolean forceRefresh, NornetorCallback<List<UserTrip>> callback);

    Unit getUserPoiAnnotations();
}

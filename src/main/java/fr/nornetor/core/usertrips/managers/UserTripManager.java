package fr.nornetor.core.usertrips.managers;

import fr.nornetor.core.common.managers.EnablableManager;
import fr.nornetor.core.common.managers.RefreshableDataManager;
import fr.nornetor.core.usertrips.UserTrip;

/**
 * Combines refresh and availability. Implementations should reach the server only while
 * isAvailable() is true.
 */
public interface UserTripManager extends RefreshableDataManager, EnablableManager {

    /**
     * Load missing data of user trip step :
     * user saved itineraries and POI annotations
     * ONLY if it's not already in local database
     *
     * And if this trip steps accommodations (or/and poi annotations of steps)
     * are not stored in local use the method getUserPoiAnnotations to retrieve all
     * poi annotations in local database
     *
     * @param userTrip the trip whose details are loaded
     */
    void loadUserTripDetails(UserTrip userTrip);

}

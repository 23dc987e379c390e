/*
 * Declares the ride operations a remote source must offer: the full list and the themes arrive
 * through callbacks, while nearby search, autocompletion and detail loading return their result
 * directly.
 */
package fr.nornetor.core.rides.repositories.datasources.remote;

import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.rides.Ride;
import fr.nornetor.core.rides.RideTheme;
import fr.nornetor.views.search.RideSearchFilter;

import java.util.List;

public interface RemoteRideDataSource {
    
    void getRides(NornetorCallback<List<Ride>> callback);

    void getRideThemes(NornetorCallback<List<RideTheme>> callback);

    List<Ride> getNearbyRides(GeoPoint center);

    List<Ride> autocompleteRides(RideSearchFilter rideSearchFilter);

    Ride loadDetails(long rideId);

}

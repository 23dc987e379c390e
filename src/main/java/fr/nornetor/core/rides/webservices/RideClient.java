/*
 * Declares the ride web calls. The full ride list and the themes are reported through a callback.
 * Nearby search, autocomplete and detail loading return their result directly to the caller.
 */
package fr.nornetor.core.rides.webservices;

import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.rides.Ride;
import fr.nornetor.core.rides.RideTheme;
import fr.nornetor.views.search.RideSearchFilter;

import java.util.List;

/**
 * Webservice client to load Rides
 */
public interface RideClient {

    void getRides(NornetorCallback<List<Ride>> listener);

    List<Ride> getNearbyRides(GeoPoint currentPosition);

    List<Ride> autocompleteRides(RideSearchFilter searchFilter);

    void getRideThemes(NornetorCallback<List<RideTheme>> listener);

    Ride loadDetails(long idRide);

}

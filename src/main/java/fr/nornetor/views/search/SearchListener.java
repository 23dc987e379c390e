/*
 * Callbacks fired when a search picks an address, a ride or a bike station.
 */
package fr.nornetor.views.search;

import fr.nornetor.core.bikestations.BikeStation;
import fr.nornetor.core.engine.GeoAddress;
import fr.nornetor.core.rides.Ride;

public interface SearchListener {
    void onSearchSelectGeoAddress(GeoAddress geoAddress);
    /**
     * Separate from selection, so receivers can tell "pick this address" from "go there".
     */
    void onSearchGoToGeoAddress(GeoAddress geoAddress);
    void onSearchRideSelected(Ride ride);
    void onSearchBikeStationSelected(BikeStation station);
}

/*
 * Declares local storage of past searches: three history lists, all typed as GeoAddress, and two
 * add methods, one taking an address and one a bike station.
 */
package fr.nornetor.core.search.repositories.datasources.local;

import fr.nornetor.core.bikestations.BikeStation;
import fr.nornetor.core.engine.GeoAddress;

import java.util.List;

public interface LocalSearchHistoryDataSource {

    List<GeoAddress> getGeoAddressesHistory();
    List<GeoAddress> getBikeStationsHistory();
    List<GeoAddress> getRidesHistory();
    void addGeoAddress(GeoAddress geoAddress);
    void addBikeStation(BikeStation geoAddress);
}

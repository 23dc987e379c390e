/*
 * Defines storage for recent search selections, kept as separate GeoAddress lists for free
 * addresses, bike stations and rides.
 */
package fr.nornetor.core.search.repositories;

import fr.nornetor.core.bikestations.BikeStation;
import fr.nornetor.core.engine.GeoAddress;

import java.util.List;

public interface SearchHistoryRepository {
    
    List<GeoAddress> getGeoAddressesHistory();

    List<GeoAddress> getBikeStationsHistory();

    List<GeoAddress> getRidesHistory();

    void addGeoAddress(GeoAddress geoAddress);

    void addBikeStation(BikeStation station);
}

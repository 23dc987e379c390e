package fr.nornetor.core.bikestations.webservices;

import fr.nornetor.core.bikestations.BikeStation;
import fr.nornetor.core.bikestations.BikeStationAvailability;
import fr.nornetor.core.bikestations.BikeStationProvider;
import fr.nornetor.core.common.IdList;
import fr.nornetor.core.common.webservices.NornetorCallback;

import java.util.List;

/**
 * Bike Station client
 */
public interface BikeStationClient {

    /**
     * Load Bike Stations and update data manager with result
     */
    void loadStations(NornetorCallback<List<BikeStation>> callback);

    /**
     * Load Bike Station Availability and update data manager with result
     * @param station the station to load
     * @param callback the optional success callback
     */
    void getAvailability(BikeStation station, NornetorCallback<BikeStation> callback);

    /**
     * @param stations The stations to request availabilities for
     * @param callback the optional success callback
     */
    void getAvailabilities(List<BikeStation> stations, NornetorCallback<List<BikeStationAvailability>> callback);

    /**
     * @param ids The id list of stations to request availabilities for
     * @return the list of availabilities
     */
    List<BikeStationAvailability> getAvailabilities(IdList ids);

    /**
     * Load Bike Stations Providers (bike share system providers) and update data manager with result
     */
    void loadProviders(NornetorCallback<List<BikeStationProvider>> callback);


}

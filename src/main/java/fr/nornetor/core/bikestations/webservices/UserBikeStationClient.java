package fr.nornetor.core.bikestations.webservices;

import fr.nornetor.core.bikestations.UserBikeStation;
import fr.nornetor.core.common.webservices.NornetorCallback;

import java.util.List;

/**
 * User Bike Station client (WS)
 */
public interface UserBikeStationClient {

    /**
     * Load User Bike Stations and update data manager with result
     */
    void loadUserBikeStations(NornetorCallback<List<UserBikeStation>> callback);

    /**
     * Add User Bike Station to the repository
     */
    void addUserBikeStation(UserBikeStation userBikeStation,  NornetorCallback<UserBikeStation> callback);

    /**
     * Remove saved User Bike Station
     */
    void removeUserBikeStation(UserBikeStation userBikeStation, NornetorCallback<UserBikeStation> callback);
}

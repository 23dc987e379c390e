package fr.nornetor.core.bikestations.repositories.datasources.local;

import fr.nornetor.core.bikestations.UserBikeStation;
import fr.nornetor.core.common.localdatasource.RepositoryTransactionListener;

import java.util.List;

/**
 * The user's favorite stations. Single add and remove return nothing; batch save reports
 * completion to the listener. A station id is enough to test for or fetch a favorite.
 */
public interface LocalUserBikeStationDataSource {
    /**
     * Adds a station to the user favorites.
     */
    void add(UserBikeStation userBikeStation);

    /**
     * Removes a station from the user favorites.
     */
    void remove(UserBikeStation userBikeStation);

    /**
     * Gets all the user station.
     */
    List<UserBikeStation> all();

    /**
     * Saves the given user stations and notifies the given listener when done.
     */
    void save(List<UserBikeStation> userBikeStations, RepositoryTransactionListener listener);

    /**
     * Gets if there is no user station.
     */
    boolean isEmpty();

    /**
     * Gets if the station with the given Id is a user favorite station.
     */
    boolean isFavorite(long stationId);

    /**
     * Gets the user station identified by the given Id.
     */
    UserBikeStation get(long stationId);
}

package fr.nornetor.core.bikestations.repositories.datasources.local;

import fr.nornetor.core.bikestations.BikeStation;
import fr.nornetor.core.bikestations.BikeStationAvailability;
import fr.nornetor.core.common.IdList;
import fr.nornetor.core.common.localdatasource.RepositoryTransactionListener;
import fr.nornetor.core.engine.Bounds;

import java.util.List;

/**
 * Local bike station store. Save and availability updates report completion to a
 * RepositoryTransactionListener; lookups and searches return results directly. The limit overloads
 * cap the number of stations returned.
 */
public interface LocalBikeStationDataSource {
    /**
     * Gets station within the given bounds.
     */
    List<BikeStation> inBounds(Bounds bounds);

    /**
     * Gets station within the given bounds.
     */
    List<BikeStation> inBounds(Bounds bounds, int limit);

    /**
     * Saves the given list of stations and notifies the given listener when done.
     */
    void save(List<BikeStation> stations, RepositoryTransactionListener listener);

    /**
     * Updates the given list of base stations availabilities and notifies the given listener when done.
     */
    void updateAvailabilities(List<BikeStationAvailability> availabilities, RepositoryTransactionListener listener);

    /**
     * Gets station whose name matches the given query and with simplified search if requested.
     */
    List<BikeStation> search(String query, boolean simplifiedSearch);

    /**
     * Gets station whose name matches the given query with a limit and with simplified search if requested.
     */
    List<BikeStation> search(String query, int limit, boolean simplifiedSearch);

    /**
     * Updates a base station with given availability.
     */
    BikeStation updateStationAvailability(BikeStationAvailability availability);

    /**
     * Removes the given base station.
     */
    void remove(long stationId);

    /**
     * Gets the base station identified by its id.
     *
     * @param stationId is the id of the base station.
     */
    BikeStation get(long stationId);

    /**
     * Looks up the stations for every id in the given IdList in one call.
     */
    List<BikeStation> get(IdList ids);
}

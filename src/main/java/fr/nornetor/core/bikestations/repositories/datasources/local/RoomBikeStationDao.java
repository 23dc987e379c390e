package fr.nornetor.core.bikestations.repositories.datasources.local;

import fr.nornetor.core.bikestations.BikeStation;

import java.util.List;

public interface RoomBikeStationDao {
    /**
     * Bounds are given as north, south, west and east, as the data source passes them; limit caps
     * the result size.
     */
    List<BikeStation> inBounds(double maxLatitude, double minLatitude, double minLongitude, double maxLongitude, int limit);

    List<BikeStation> search(String query, int limit);

    List<BikeStation> searchSimplified(String query, int limit);

    void batchUpdateAvailabilities(long stationId, int availableBikes, int availableDocks);

    BikeStation get(long stationId);

    /**
     * Takes Integer ids, while the single-station get takes a long.
     */
    List<BikeStation> get(List<Integer> stationIds);

    void clear();

    void insert(BikeStation... bikeStations);

    void remove(BikeStation... bikeStations);
}

/*
 * Bike station repository that adds a readiness check to the refresh and enable behaviour it
 * inherits. It also adds two targeted refreshes, one for the stations around a map point and one
 * for a given set of station ids.
 */
package fr.nornetor.core.bikestations.repositories;

import fr.nornetor.core.common.IdList;
import fr.nornetor.core.common.repositories.EnableableRepository;
import fr.nornetor.core.common.repositories.RefreshableDataRepository;
import fr.nornetor.core.engine.GeoPoint;

public interface BikeStationRepository extends RefreshableDataRepository, EnableableRepository {
    boolean isReady();

    /**
     * Refreshes stations around the given point.
     */
    void refreshNearbyBikeStations(GeoPoint centerOnMap);

    /**
     * Refreshes the given bike stations.
     */
    void refreshBikeStations(IdList stationIds);
}

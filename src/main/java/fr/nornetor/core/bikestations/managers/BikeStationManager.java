package fr.nornetor.core.bikestations.managers;

import fr.nornetor.core.common.IdList;
import fr.nornetor.core.common.managers.EnablableManager;
import fr.nornetor.core.common.managers.RefreshableDataManager;
import fr.nornetor.core.engine.GeoPoint;

/**
 * The BikeStationManager provides all informations known about VLS.
 * <p/>
 * It also handle VLS availability states ({@link #refreshBikeStations(IdList)}), because for application
 * use case, we only need a specific subset of the VLS database.
 */

public interface BikeStationManager extends RefreshableDataManager, EnablableManager {

    /**
     * Requests a refresh of the availability states of a set of bike stations.
     *
     * @param bssIds a list of bike stations ids to refresh
     */
    void refreshBikeStations(IdList bssIds);

    /**
     * Loads local bss around the given position and requests a refresh of their availability states.
     *
     * @param userPosition the user position, so that we only refresh data of near vlsStations
     */
    void refreshNearbyBikeStations(GeoPoint userPosition);
}

package fr.nornetor.core.parkings.repositories;

import fr.nornetor.core.common.repositories.EnableableRepository;
import fr.nornetor.core.common.repositories.RefreshableDataRepository;

public interface BikeParkingRepository extends RefreshableDataRepository, EnableableRepository {

    boolean isReady();

    /**
     * True when the map draws the parkings from the tile server rather than from the local store.
     */
    boolean shouldDisplayFromTileserver();
}

package fr.nornetor.core.rides.repositories;

import fr.nornetor.core.common.repositories.EnableableRepository;
import fr.nornetor.core.common.repositories.RefreshableDataRepository;

/**
 * Implementations must provide both the refresh and the enable contracts, plus the tile-server
 * display flag.
 */
public interface RideRepository extends RefreshableDataRepository, EnableableRepository {
    boolean shouldDisplayFromTileserver();
}

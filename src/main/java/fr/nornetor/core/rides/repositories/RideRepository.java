package fr.nornetor.core.rides.repositories;

import fr.nornetor.core.common.repositories.RefreshableDataRepository;

/**
 * Implementations must provide the refresh contract, the readiness and the tile-server display
 * flag.
 */
public interface RideRepository extends RefreshableDataRepository {
    boolean isReady();

    boolean shouldDisplayFromTileserver();
}

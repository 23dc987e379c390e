package fr.nornetor.core.rides.repositories;

import fr.nornetor.core.common.repositories.RefreshableDataRepository;

/**
 * The refreshable contract, plus whether the ride sets are loaded.
 */
public interface RideSetRepository extends RefreshableDataRepository {
    boolean isReady();
}

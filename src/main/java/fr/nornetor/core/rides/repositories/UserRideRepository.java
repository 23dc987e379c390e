package fr.nornetor.core.rides.repositories;

import fr.nornetor.core.common.repositories.RefreshableDataRepository;

/**
 * This adds nothing beyond the refreshable contract.
 */
public interface UserRideRepository extends RefreshableDataRepository {
}

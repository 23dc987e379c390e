package fr.nornetor.core.bikestations.repositories;

import fr.nornetor.core.common.repositories.RefreshableDataRepository;

/**
 * Adds no members; it only names the refreshable behaviour.
 */
public interface UserBikeStationRepository extends RefreshableDataRepository {
}

package fr.nornetor.core.bikestations.repositories;

import fr.nornetor.core.common.repositories.EnableableRepository;
import fr.nornetor.core.common.repositories.RefreshableDataRepository;

/**
 * Adds no members; it only combines refreshable and enableable behaviour.
 */
public interface UserBikeStationRepository extends RefreshableDataRepository, EnableableRepository {
}

package fr.nornetor.core.rides.repositories;

import fr.nornetor.core.common.repositories.EnableableRepository;
import fr.nornetor.core.common.repositories.RefreshableDataRepository;

/**
 * This adds nothing beyond the refreshable and enableable contracts it combines.
 */
public interface RideSetRepository extends RefreshableDataRepository, EnableableRepository {
}

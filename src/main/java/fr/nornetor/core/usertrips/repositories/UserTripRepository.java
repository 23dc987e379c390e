package fr.nornetor.core.usertrips.repositories;

import fr.nornetor.core.common.repositories.EnableableRepository;
import fr.nornetor.core.common.repositories.RefreshableDataRepository;
import fr.nornetor.core.usertrips.UserTrip;

/**
 * Adds refresh and enable/disable behaviour to loading one trip's details.
 */
public interface UserTripRepository extends RefreshableDataRepository, EnableableRepository {
    /**
     * Load a user trip details.
     * @param userTrip the user trip
     */
    void loadUserTripDetails(UserTrip userTrip);
}

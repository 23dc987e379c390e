package fr.nornetor.core.itinerary.repositories;

import fr.nornetor.core.common.repositories.EnableableRepository;
import fr.nornetor.core.common.repositories.RefreshableDataRepository;

/**
 * This interface define a repository of {@link fr.nornetor.core.itinerary.SavedItinerary} instances.
 */
public interface SavedItineraryRepository extends RefreshableDataRepository, EnableableRepository {
}

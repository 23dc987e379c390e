/*
 * Joins the RefreshableDataManager and EnablableManager contracts for saved itineraries without
 * adding methods of its own.
 */
package fr.nornetor.core.itinerary.managers;

import fr.nornetor.core.common.managers.EnablableManager;
import fr.nornetor.core.common.managers.RefreshableDataManager;

public interface SavedItineraryManager extends RefreshableDataManager, EnablableManager {

}

/*
 * Ride set manager contract, combining refreshable data loading with enablable manager behaviour.
 */
package fr.nornetor.core.rides.managers;

import fr.nornetor.core.common.managers.EnablableManager;
import fr.nornetor.core.common.managers.RefreshableDataManager;

public interface RideSetManager extends RefreshableDataManager, EnablableManager {
}

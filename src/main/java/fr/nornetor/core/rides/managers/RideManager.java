/*
 * Ride data manager contract: refreshable and enablable, plus a preference for displaying rides
 * from the tile server.
 */
package fr.nornetor.core.rides.managers;

import fr.nornetor.core.common.managers.EnablableManager;
import fr.nornetor.core.common.managers.RefreshableDataManager;

public interface RideManager extends RefreshableDataManager, EnablableManager {
    /////////////////////////////
    // Preferences
    ////////////////////////////
    boolean shouldDisplayFromTileserver();
}

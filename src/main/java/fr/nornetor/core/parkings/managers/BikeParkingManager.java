package fr.nornetor.core.parkings.managers;

import fr.nornetor.core.common.managers.EnablableManager;
import fr.nornetor.core.common.managers.RefreshableDataManager;

/**
 * Parking data manager that can be refreshed and switched on or off.
 */
public interface BikeParkingManager extends RefreshableDataManager, EnablableManager {

    /**
     * If the tiles must be displayed the tileserver
     */
    boolean shouldDisplayFromTileserver();
}

package fr.nornetor.core.geoagglos.managers;

import fr.nornetor.core.common.managers.EnablableManager;
import fr.nornetor.core.common.managers.RefreshableDataManager;

/**
 * Holds data : keep persisted {@link GeoAgglo}'s up to date.
 * 
 */
public interface GeoAggloManager extends RefreshableDataManager, EnablableManager {
    
}

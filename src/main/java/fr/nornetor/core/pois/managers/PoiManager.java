/*
 * Joins the refreshable-data and enablable manager contracts into one POI manager type.
 */
package fr.nornetor.core.pois.managers;

import fr.nornetor.core.common.managers.EnablableManager;
import fr.nornetor.core.common.managers.RefreshableDataManager;

public interface PoiManager extends RefreshableDataManager, EnablableManager {
}

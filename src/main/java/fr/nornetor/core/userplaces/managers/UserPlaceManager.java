/*
 * Combines the refresh and enable contracts under one type for user place management.
 */
package fr.nornetor.core.userplaces.managers;

import fr.nornetor.core.common.managers.EnablableManager;
import fr.nornetor.core.common.managers.RefreshableDataManager;

public interface UserPlaceManager extends RefreshableDataManager, EnablableManager {
}

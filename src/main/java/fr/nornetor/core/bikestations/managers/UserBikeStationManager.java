package fr.nornetor.core.bikestations.managers;

import fr.nornetor.core.common.managers.EnablableManager;
import fr.nornetor.core.common.managers.RefreshableDataManager;

/**
 * Central point where to handle loading of user favorite bikestations.
 */
public interface UserBikeStationManager extends RefreshableDataManager, EnablableManager
{
}

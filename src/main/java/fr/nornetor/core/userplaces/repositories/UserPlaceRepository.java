/*
 * User place repository that combines the refreshable and enableable repository contracts and adds
 * no methods of its own.
 */
package fr.nornetor.core.userplaces.repositories;

import fr.nornetor.core.common.repositories.EnableableRepository;
import fr.nornetor.core.common.repositories.RefreshableDataRepository;

public interface UserPlaceRepository extends RefreshableDataRepository, EnableableRepository {
}

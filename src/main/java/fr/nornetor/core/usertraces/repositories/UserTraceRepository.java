/*
 * Repository contract for user traces that can be refreshed, enabled or disabled, and asked to
 * upload its traces.
 */
package fr.nornetor.core.usertraces.repositories;

import fr.nornetor.core.common.repositories.EnableableRepository;
import fr.nornetor.core.common.repositories.RefreshableDataRepository;

public interface UserTraceRepository extends RefreshableDataRepository, EnableableRepository {
    public void disable();

    public void enable();

    public void uploadUserTraces();
}

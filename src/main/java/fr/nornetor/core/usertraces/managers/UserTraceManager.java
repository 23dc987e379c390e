/*
 * Defines the user-trace feature contract: switching recording on and off, requesting trace
 * uploads with optional forcing, and reading the accelerometer preference, on top of the refresh
 * contract.
 */
package fr.nornetor.core.usertraces.managers;

import fr.nornetor.core.common.managers.EnablableManager;
import fr.nornetor.core.common.managers.RefreshableDataManager;

public interface UserTraceManager extends RefreshableDataManager, EnablableManager {

    void disable();

    void enable();

    /* ---------------------------------- User traces --------------------------------- */

    void uploadUserTraces();

    void uploadUserTraces(final boolean forceStart);

    boolean isAccelerometerEnabled();
}

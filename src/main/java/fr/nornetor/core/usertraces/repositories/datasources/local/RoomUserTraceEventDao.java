/*
 * Declares a read returning every UserTraceEvent for one session id.
 */
package fr.nornetor.core.usertraces.repositories.datasources.local;

import fr.nornetor.core.usertraces.UserTraceEvent;

import java.util.List;

public interface RoomUserTraceEventDao {
    List<UserTraceEvent> allForSession(String sessionId);
}

/*
 * Stores and pages through the recorded location events of each session, keyed by session id, as
 * Kotlin suspend calls. countForSession and getPaginated together let callers read a session in
 * chunks. For example, 250 events with a limit of 100 can be read at offsets 0, 100 and 200.
 * deleteAfterEndDateTime trims events later than a session's end time, and clear removes all
 * events for a session.
 */
package fr.telronex.nornetor.data.userTraceRecording.repositories.localdatasources;

import fr.telronex.nornetor.data.userTraceRecording.LocationEvent;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.datetime.Instant;

public interface LocationEventLocalDataSource {

    Object getSessionIds(Continuation<? super List<String>> continuation);

    Object countForSession(String sessionID,
                           Continuation<? super Integer> continuation);

    Object getPaginated(String sessionID,
                        int offset,
                        int limit,
                        Continuation<? super List<LocationEvent>>continuation);

    /**
     * Takes events for any sessions in one batch, since each LocationEvent is passed without a
     * separate session id.
     */
    Object addList(List<LocationEvent> locations,
                   Continuation<? super Unit> continuation);

    Object deleteAfterEndDateTime(String sessionID,
                                  Instant endDateTime,
                                  Continuation<? super Unit> continuation);

    Object clear(String sessionID,
                 Continuation<? super Unit> continuation);
}

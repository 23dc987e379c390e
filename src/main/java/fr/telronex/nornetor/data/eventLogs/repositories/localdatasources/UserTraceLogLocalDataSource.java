/*
 * Local store for user trace logs: look one up by numeric id or by string local id, save, read
 * those after an instant, and clear old ones.
 */
package fr.telronex.nornetor.data.eventLogs.repositories.localdatasources;

import fr.telronex.nornetor.data.eventLogs.UserTraceLog;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.datetime.Instant;

public interface UserTraceLogLocalDataSource {

    Object get(int userTraceLogId, Continuation<? super UserTraceLog> continuation);

    Object getByLocalId(String localId, Continuation<? super UserTraceLog> continuation);

    /**
     * Attaches a string trace id to the log found by its numeric local id.
     */
    Object updateUserTraceId(int localUserTraceId, String traceId, Continuation<? super Unit> continuation);

    Object save(UserTraceLog userTraceLog, Continuation<? super Unit> continuation);

    List<UserTraceLog> getAfterDate(Instant afterDate);

    Object clearOldLogs(Instant date, Continuation<? super Unit> continuation);
}

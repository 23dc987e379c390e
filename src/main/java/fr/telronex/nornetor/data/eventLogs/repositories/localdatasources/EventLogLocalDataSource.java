/*
 * Local store for event logs: save one, read those after an instant, filter by code for debug
 * info, and clear old ones.
 */
package fr.telronex.nornetor.data.eventLogs.repositories.localdatasources;

import fr.telronex.nornetor.data.eventLogs.EventLog;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.datetime.Instant;

public interface EventLogLocalDataSource {

    Object save(EventLog eventLog, Continuation<? super Unit> continuation);

    /**
     * Unlike the other methods here, this one is not suspending and returns the list directly.
     */
    List<EventLog> getAfterDate(Instant afterDate);

    Object getForDebugInfo(String codeFilter, Continuation<? super List<? extends EventLog>> continuation);

    Object clearOldLogs(Instant date, Continuation<? super Unit> continuation);
}

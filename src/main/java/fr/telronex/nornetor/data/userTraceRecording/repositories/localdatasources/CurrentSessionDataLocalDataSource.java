package fr.telronex.nornetor.data.userTraceRecording.repositories.localdatasources;

import fr.telronex.nornetor.data.userTraceRecording.CurrentSessionData;
import fr.telronex.nornetor.data.userTraceRecording.RecordingEventSource;
import fr.telronex.nornetor.data.userTraceRecording.UnconsolidatedSession;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.datetime.Instant;

/**
 * source de données locale of session being recorded
 */
public interface CurrentSessionDataLocalDataSource {

    /**
     * Registers the session under its id, together with the RecordingEventSource that started it.
     */
    Object add(String sessionID,
               RecordingEventSource source,
               Continuation<? super Unit> continuation);

    /**
     * Records a pause, given the number of locations stored so far, so a later resume can mark
     * where recording picked up again.
     */
    Object addPause(String sessionID,
                    int nbLocationAtPause,
                    Continuation<? super Unit> continuation);

    /**
     * Takes the location count at resume and closes the pause that addPause opened for the
     * session.
     */
    Object removePause(String sessionID,
                       int nbLocationAtResume,
                       Continuation<? super Unit> continuation);

    /**
     * Stores when the session ended. removeEndDateTime undoes this, for example when recording
     * continues.
     */
    Object addEndDateTime(String sessionID,
                          Instant endDateTime,
                          Continuation<? super Unit> continuation);

    Object removeEndDateTime(String sessionID,
                             Continuation<? super Unit> continuation);

    /**
     * Drops all current-session data for the session id.
     */
    Object clear(String sessionID,
                 Continuation<? super Unit> continuation);

    /**
     * Yields sessions before the given instant that are still unconsolidated, so they can be
     * finished later.
     */
    Object getUnconsolidatedSessions(Instant beforeDateTime,
                                     Continuation<? super List<UnconsolidatedSession>> continuation);

    /**
     * Yields the CurrentSessionData stored for the session id.
     */
    Object get(String sessionID,
               Continuation<? super CurrentSessionData> continuation);
}

/*
 * Keeps finished user traces on the device under String local ids: listing ids, saving, removing
 * and loading a full trace. A lighter query returns only distance and duration.
 */
package fr.telronex.nornetor.data.userTraceRecording.repositories.localdatasources;

import fr.telronex.nornetor.data.userTraceRecording.UserTrace;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface UserTraceLocalDataSource {

    Object getLocalIds(Continuation<? super List<String>> continuation);

    Object save(fr.telronex.nornetor.data.userTraceRecording.UserTrace trace,
                Continuation<? super Unit> continuation);

    Object remove(String localID,
                  Continuation<? super Unit> continuation);

    Object get(String localID,
               Continuation<? super fr.telronex.nornetor.data.userTraceRecording.UserTrace> continuation);

    /**
     * Returns both values in one Kotlin Pair of Longs, so the whole trace need not be loaded.
     */
    Object getDistanceAndDuration(String localID,
                                  Continuation<? super Pair<Long, Long>> continuation);
}

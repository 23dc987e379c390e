package fr.nornetor.core.usertraces.repositories.datasources.local;

import fr.nornetor.core.common.IdList;
import fr.nornetor.core.usertraces.UserTrace;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * needSync is expected to be true exactly when allNeedingSyncCondensed would return a non-empty
 * list. save is a suspend function: it completes through the continuation, and its Object return
 * may be a suspension marker. getFromLocalId returns null for an unknown id.
 */
public interface LocalUserTraceDataSource {

    /**
     * @return true if at least one item needs to be synced
     */
    boolean needSync();

    /**
     * @return list of items to sync, in condensed form
     */
    List<UserTrace> allNeedingSyncCondensed();

    /**
     * Get user trace from local id
     *
     * @param localId local id of the user trace
     * @return user trace or null if not found
     */
    UserTrace getFromLocalId(String localId);

    /**
     * Check if user trace has accelerometer data
     *
     * @param localId local id of the user trace
     * @return true if there is Accelerometer data for this local id
     */
    boolean hasAccelerometerData(String localId);

    /**
     * Save data
     *
     * @param userTraces            User trace data to save
     * @param eventPausePositionIds Identifiers of location data that corresponds to a pause position
     * @param $completion           Continuation
     */
    Object save(
            List<UserTrace> userTraces,
            IdList eventPausePositionIds,
            Continuation<? super Unit> $completion);

    /**
     * Remove user trace not synced from local data source
     *
     * @param userTrace user trace to remove
     */
    void removeNotSynced(UserTrace userTrace);

    /**
     * Remove accelerometer data
     *
     * @param localId local id of user trace
     */
    void removeAccelerometerData(String localId);
}

/*
 * Declares Room access to user traces, and in save stores a batch of traces in one transaction.
 * For each trace that has a geometry, save moves the accelerometer data into its own table and
 * inserts the trace, retrying once without elevations. On success it deletes the given location
 * events in chunks. The logger must be set through setUserTraceLogger before save runs, because
 * save writes to it on every call.
 */
package fr.nornetor.core.usertraces.repositories;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import fr.nornetor.core.common.IdList;
import fr.nornetor.core.common.IntegerListOfList;
import fr.nornetor.core.usertraces.UserTrace;
import fr.nornetor.core.usertraces.UserTraceAccelerometer;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.util.List;

@Dao
public abstract class RoomUserTraceDao {
    public UserTraceLogger userTraceLogger;

    @Query("SELECT * FROM UserTrace ORDER BY created")
    abstract public List<UserTrace> all();

    /**
     * Only id and location are selected, so the other fields of the returned traces keep their
     * defaults.
     */
    @Query("SELECT id, location FROM UserTrace WHERE isSynchronized = 0")
    abstract public List<UserTrace> allIdsNeedingSync();

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract public long insert(UserTrace userTrace);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract public long insert(UserTraceAccelerometer userTraceAccelerometer);

    @Query("SELECT count(rowid) FROM UserTrace")
    abstract public int count();

    @Delete
    abstract public void delete(UserTrace... traces);

    @Query("DELETE FROM locationEvent WHERE id in (:locationEventIds)")
    abstract public void deleteRelatedLocationEvents(List<Long> locationEventIds);

    @Query("SELECT * FROM UserTrace WHERE localId = :localId")
    abstract public UserTrace getFromLocalId(String localId);

    /**
     * Room wraps the whole loop in one transaction, so the inserts and deletes for all traces
     * commit together, and an exception anywhere rolls all of them back.
     */
    @androidx.room.Transaction
    public void save(List<UserTrace> userTraces, IdList allLocationEventsIds) {
        for (UserTrace userTrace : userTraces) {
            // Traces with no geometry are skipped entirely: nothing is inserted and no location
            // events are deleted for them.
            if (userTrace.geometry == null || userTrace.geometry.isEmpty()) {
                continue;
            }
            userTraceLogger.addActivityTransitionInfo("[Trace] saving : " + userTrace.title);
            // The accelerometer data is moved out before the insert. The trace row gets an empty
            // list and the original data goes into its own table below, while the caller's object
            // is left holding the empty list.
            IntegerListOfList accelerometer = userTrace.accelerometer;
            userTrace.accelerometer = new IntegerListOfList();
            long id = insert(userTrace);
            String idLog = "localId: " + id;
            // With IGNORE, -1 means no row was inserted. The retry drops elevations and appends to
            // debugInfo, which changes the caller's object.
            if (id == -1) { // too large
                ExceptionsHandler.handle(new RuntimeException("UserTrace could not be saved, retry without elevation"));
                userTrace.elevations = null;
                userTrace.debugInfo += "[TooLarge] removed elevations";
                id = insert(userTrace);
                idLog = "localId: " + id;
                if (id == -1) {
                    ExceptionsHandler.handle(new RuntimeException("UserTrace could not be saved even without elevations"));
                    userTraceLogger.addActivityTransitionInfo("[Trace] could not be saved : " + userTrace.title);
                } else {
                    userTraceLogger.addActivityTransitionInfo("[Trace] saved (without elevations) : " + userTrace.title);
                }
            } else {
                userTraceLogger.addActivityTransitionInfo("[Trace] saved : " + userTrace.title);
            }

            // Accelerometer data is stored only once the trace row exists, and it is stored under
            // the trace's sessionId.
            if (id != -1) {  // userTrace saved, save Accelerometer
                long idAcceleromter = insert(new UserTraceAccelerometer(userTrace.sessionId, accelerometer));
                String idAccelerometerLog = "localId: " + idAcceleromter;
                if (idAcceleromter == -1) {
                    ExceptionsHandler.handle(new RuntimeException("UserTraceAccelerometer could not be saved"));
                    userTraceLogger.addActivityTransitionInfo("[Trace] Accelerometer could not be saved for userTrace : " + userTrace.title);
                }
            }

            if (id != -1) { // Saved
                String eventDeleteLog = "Will delete locationEvents : " + allLocationEventsIds.size() + " events";
                // Lists under 500 ids go in one statement. Larger lists are split so that each IN
                // clause binds at most 500 parameters, within SQLite's host-parameter limit. With
                // 1200 ids: batches 0-500 and 500-1000, then endIndex is clamped from 1500 to 1200
                // for the last batch, and startIndex 1500 ends the loop.
                if (allLocationEventsIds.size() < 500) {
                    deleteRelatedLocationEvents(allLocationEventsIds);
                } else {
                    // Delete in batches of 500 ids
                    int startIndex = 0;
                    int endIndex = 500;
                    while (endIndex <= allLocationEventsIds.size()) {
                        String batch = "Batch delete locationEvents :" + (endIndex - startIndex);
                        deleteRelatedLocationEvents(allLocationEventsIds.subList(startIndex, endIndex));
                        startIndex += 500;
                        endIndex += 500;
                        if (startIndex < allLocationEventsIds.size() && endIndex > allLocationEventsIds.size()) {
                            endIndex = allLocationEventsIds.size();
                        }
                    }
                }
            }

        }
        userTraceLogger.addActivityTransitionInfo("[Trace] transaction completed");
    }

    public void setUserTraceLogger(UserTraceLogger userTraceLogger) {
        this.userTraceLogger = userTraceLogger;
    }
}

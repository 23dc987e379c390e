/*
 * Provides the local store for UserTrace sessions by combining two Room DAOs from
 * NornetorRoomDatabase: one for the traces and one for their accelerometer payloads, looked up by
 * session id. Reads, counts and deletes are direct synchronous DAO calls. save hands the batch to
 * a background thread and returns at once. getFromLocalId is the only read that joins the two
 * tables, copying the accelerometer string onto the returned trace.
 */
package fr.nornetor.core.usertraces.repositories;

import android.content.Context;

import fr.nornetor.core.common.IdList;
import fr.nornetor.core.common.localdatasource.room.NornetorRoomDatabase;
import fr.nornetor.core.usertraces.UserTrace;
import fr.nornetor.core.usertraces.UserTraceAccelerometer;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RoomUserTraceRepository implements UserTraceRepository {

    public Context context;
    public RoomUserTraceDao dao;
    public RoomUserTraceAccelerometerDao accelerometerDao;
    public UserTraceLogger userTraceLogger;

    public RoomUserTraceRepository(Context context, UserTraceLogger userTraceLogger) {
        this.context = context;
        NornetorRoomDatabase db = NornetorRoomDatabase.getDatabase(context);
        this.dao = db.getUserTraceDao();
        // The trace DAO receives the same logger that this repository uses for its own failure
        // messages.
        this.dao.setUserTraceLogger(userTraceLogger);
        this.accelerometerDao = db.getUserTraceAccelerometerDao();
        this.userTraceLogger = userTraceLogger;
    }

    @Override
    public List<UserTrace> all() {
        return dao.all();
    }

    @Override
    public List<UserTrace> allNeedingSyncCondensed() {
        return dao.allIdsNeedingSync();
    }

    @Override
    public UserTrace getFromLocalId(String sessionId) {
        UserTrace userTrace = dao.getFromLocalId(sessionId);
        if(userTrace != null) {
            // Get Accelerometer data
            UserTraceAccelerometer userTraceAccelerometer = accelerometerDao.getFromLocalId(userTrace.sessionId);
            // A trace without an accelerometer row is returned with its accelerometer field as the
            // trace DAO loaded it.
            if(userTraceAccelerometer != null) {
                String accelerometerStringInGzipBase64 = userTraceAccelerometer.accelerometer;
                userTrace.accelerometer = accelerometerStringInGzipBase64;
            }
        }
        return userTrace;
    }

    @Override
    public boolean needSync() {
        // True whenever the DAO reports at least one stored trace: a count of 1 gives true and a
        // count of 0 gives false.
        return count() > 0;
    }

    @Override
    public int count() {
        return dao.count();
    }

    @Override
    public void removeNotSynced(UserTrace userTrace) {
        dao.delete(userTrace);
    }

    @Override
    public void removeAccelerometerData(String sessionId) {
        accelerometerDao.deleteFromLocalId(sessionId);
    }

    @Override
    public boolean hasAccelerometerData(String sessionId) {
        return accelerometerDao.hasAccelerometerData(sessionId) > 0;
    }

    @Override
    public void removeAll() {
        List<UserTrace> userTraceList = dao.all();
        // Deletes one trace at a time through the same delete that removeNotSynced uses; this
        // method makes no call on accelerometerDao.
        for (UserTrace trace : userTraceList)
            dao.delete(trace);
    }

    @Override
    public void save(List<UserTrace> sessionList, IdList deletedSessionList) {
        // Each call creates its own single-thread executor. Calling shutdown right after execute
        // lets the queued task finish and then frees the thread. The method therefore returns
        // before the save completes, and callers cannot see its outcome.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            try {
                dao.save(sessionList, deletedSessionList);
            } catch (Throwable e) {
                ExceptionsHandler.handle(e);
                userTraceLogger.addActivityTransitionInfo("\n[Trace] transaction failed, no trace saved");
            }
        });
        executor.shutdown();
    }

}

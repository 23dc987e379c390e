/*
 * Stores and reads per-session UserTraceInfo records through the Room DAO taken from
 * NornetorRoomDatabase. Each operation wraps its DAO call so that a failure is passed to
 * ExceptionsHandler and written to the UserTraceLogger instead of reaching the caller. add catches
 * Exception, while the read and the update catch any Throwable. As a result, a failed read looks
 * the same as a missing record.
 */
package fr.nornetor.core.usertraces.repositories;

import android.content.Context;

import fr.nornetor.core.common.localdatasource.room.NornetorRoomDatabase;
import fr.nornetor.core.usertraces.UserTraceInfo;
import fr.nornetor.core.usertraces.UserTraceRecordSource;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.utils.ExceptionsHandler;

public class RoomUserTraceInfoRepository implements UserTraceInfoRepository {

    public Context context;
    public RoomUserTraceInfoDao dao;
    public UserTraceLogger userTraceLogger;

    public RoomUserTraceInfoRepository(Context context, UserTraceLogger userTraceLogger) {
        this.context = context;
        this.dao = NornetorRoomDatabase.getDatabase(context).getUserTraceInfoDao();
        this.userTraceLogger = userTraceLogger;
    }

    @Override
    public void add(UserTraceInfo userTraceInfo) {
        try {
            dao.insert(userTraceInfo);
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
            // The exception message is placed with %s, so an exception without a message is logged
            // as "null".
            userTraceLogger.addActivityTransitionInfo(String.format("\n[TraceInfo] Can not add userTraceInfo (%s)", e.getMessage()));
        }
    }

    @Override
    public UserTraceInfo getForSession(String sessionId) {
        try {
            return dao.getForSession(sessionId);
        } catch (Throwable throwable) {
            ExceptionsHandler.handle(throwable);
            userTraceLogger.addActivityTransitionInfo("\n[TraceInfo] Failed to retrieve info for session");
        }
        // Reached only after a caught failure; a null returned by the DAO itself is passed back
        // directly above, so the caller sees both cases as null.
        return null;
    }

    @Override
    public void updateRecordSourceForSession(String sessionId, UserTraceRecordSource recordSource) {
        try {
            dao.updateRecordSourceForSession(sessionId, recordSource);
        } catch (Throwable throwable) {
            ExceptionsHandler.handle(throwable);
            userTraceLogger.addActivityTransitionInfo("\n[TraceInfo] Failed to update RecordSource for session");
        }
    }

}

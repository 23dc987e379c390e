/*
 * Records and reads trace events for a recording session through the Room event DAO. add never
 * lets a database error escape; it reports the error and logs it instead.
 * getPauseIndicesForSession builds on getAllForSession, so the one-step index shift applied there
 * carries into the returned indices.
 */
package fr.nornetor.core.usertraces.repositories;

import android.content.Context;

import fr.nornetor.core.common.IntegerList;
import fr.nornetor.core.common.localdatasource.room.NornetorRoomDatabase;
import fr.nornetor.core.usertraces.UserTraceEvent;
import fr.nornetor.core.usertraces.UserTraceEventType;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.util.List;

public class RoomUserTraceEventRepository implements UserTraceEventRepository {
    public RoomUserTraceEventDao dao;
    public Context context;
    public UserTraceLogger userTraceLogger;

    public RoomUserTraceEventRepository(Context context, UserTraceLogger userTraceLogger) {
        this.context = context;
        // The DAO comes from the database returned for this context.
        this.dao = NornetorRoomDatabase.getDatabase(context).getUserTraceEventDao();
        dao.setUserTraceLogger(userTraceLogger);
        this.userTraceLogger = userTraceLogger;
    }

    @Override
    public void add(String sessionId, int locationIndex, UserTraceEventType eventType) {
        try {
            UserTraceEvent userTraceEvent = new UserTraceEvent(sessionId, locationIndex, eventType);
            dao.insert(userTraceEvent);
        } catch (Exception exception) {
            ExceptionsHandler.handle(exception);
            // The message includes the session id, the location index and the exception text, so a
            // failed insert can still be traced in the logs.
            userTraceLogger.addActivityTransitionInfo(String.format("\n[TraceEvent] Can not add userTraceEvent (%s, %d, %s)", sessionId, locationIndex, exception.getMessage()));
        }
    }

    public List<UserTraceEvent> getAllForSession(String sessionId) {
        List<UserTraceEvent> eventList = dao.allForSession(sessionId);
        for (UserTraceEvent event: eventList) {
            // The shift changes only the returned objects, not the stored rows. An event stored
            // with index 5 comes back with 4.
            event.indexInGeometry-=1;
        }
        return  eventList;
    }

    @Override
    public IntegerList getPauseIndicesForSession(String sessionId) {
        IntegerList pauseEvents = new IntegerList();
        List<UserTraceEvent> eventList = getAllForSession(sessionId);
        if (eventList != null && !eventList.isEmpty()) {
            for (UserTraceEvent event : eventList) {
                // Only RESUME events contribute their index; events of any other type are ignored.
                if (event.type == UserTraceEventType.RESUME) {
                    // Index was already decremented in getAllForSession
                    pauseEvents.add(event.indexInGeometry);
                }
            }
        }
        return pauseEvents;
    }
}

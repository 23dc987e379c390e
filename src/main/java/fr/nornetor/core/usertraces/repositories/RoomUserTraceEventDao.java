/*
 * Declares Room access to trace events: an insert that ignores conflicts and returns the new row
 * id, and a query listing every event recorded for a session id.
 */
package fr.nornetor.core.usertraces.repositories;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import fr.nornetor.core.usertraces.UserTraceEvent;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;

import java.util.List;

@Dao
public abstract class RoomUserTraceEventDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract public long insert(UserTraceEvent userTraceEvent);

    @Query("SELECT * FROM UserTraceEvent WHERE sessionId = :sessionId")
    abstract public List<UserTraceEvent> allForSession(String sessionId);

    public void setUserTraceLogger(UserTraceLogger userTraceLogger) {

    }
}

/*
 * Declares Room access to per-session trace info: an insert that ignores conflicts, a read of the
 * row for a session id, and an overwrite of the record source on every row sharing that session
 * id.
 */
package fr.nornetor.core.usertraces.repositories;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import fr.nornetor.core.usertraces.UserTraceInfo;
import fr.nornetor.core.usertraces.UserTraceRecordSource;

@Dao
public abstract class RoomUserTraceInfoDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract public long insert(UserTraceInfo usertraceInfo);

    /**
     * Returns null when no row matches.
     */
    @Query("SELECT * FROM UserTraceInfo WHERE sessionId = :sessionId")
    abstract public UserTraceInfo getForSession(String sessionId);

    @Query("UPDATE UserTraceInfo SET recordSource = :recordSource WHERE sessionId = :sessionId")
    abstract public void updateRecordSourceForSession(String sessionId, UserTraceRecordSource recordSource);

}

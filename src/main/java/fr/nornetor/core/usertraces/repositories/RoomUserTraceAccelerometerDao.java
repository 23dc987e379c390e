/*
 * Declares Room queries on the accelerometer table keyed by localId: deleting matching rows,
 * reading one row, and counting rows whose accelerometer column is not null.
 */
package fr.nornetor.core.usertraces.repositories;

import androidx.room.Dao;
import androidx.room.Query;

import fr.nornetor.core.usertraces.UserTraceAccelerometer;

@Dao
public interface RoomUserTraceAccelerometerDao {

    @Query("DELETE FROM UserTraceAccelerometer WHERE localId = :localId")
    void deleteFromLocalId(String localId);

    @Query("SELECT * FROM UserTraceAccelerometer WHERE localId = :localId")
    UserTraceAccelerometer getFromLocalId(String localId);

    /**
     * Returns a row count, not a boolean, so callers compare it with zero.
     */
    @Query("SELECT count(*) FROM UserTraceAccelerometer WHERE localId = :localId AND accelerometer IS NOT NULL")
    int hasAccelerometerData(String localId);
}

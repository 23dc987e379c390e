/*
 * Deletes, fetches or counts stored accelerometer rows by a trace's local id. hasAccelerometerData
 * returns an int count.
 */
package fr.nornetor.core.usertraces.repositories.datasources.local;

import fr.nornetor.core.usertraces.UserTraceAccelerometer;

public interface RoomUserTraceAccelerometerDao {

    void deleteFromLocalId(String local_id);

    UserTraceAccelerometer getFromLocalId(String local_id);

    int hasAccelerometerData(String local_id);
}

/*
 * Room DAO for recorded user traces, their separate accelerometer rows and the location events the
 * traces came from. save runs as one Room transaction. Each trace with a geometry is inserted with
 * its accelerometer data split off. If that insert is ignored, it is retried once without
 * elevations. Then the accelerometer row is inserted under the trace's sessionId, and the given
 * location events are deleted. The optional logger, set by the data source, gets a line for each
 * outcome.
 */
package fr.nornetor.core.usertraces.repositories.datasources.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import fr.nornetor.core.common.IdList
import fr.nornetor.core.common.IntegerListOfList
import fr.nornetor.core.usertraces.UserTrace
import fr.nornetor.core.usertraces.UserTraceAccelerometer
import fr.nornetor.core.usertraces.logs.UserTraceLogger
import fr.nornetor.core.utils.ExceptionsHandler

@Suppress("Room")
@Dao
abstract class RoomUserTraceDao {

    private var userTraceLogger: UserTraceLogger? = null

    fun setUserTraceLogger(userTraceLogger: UserTraceLogger?) {
        this.userTraceLogger = userTraceLogger
    }

    /**
     * IGNORE makes a conflicting insert return -1 instead of throwing, and save checks for that
     * value.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(userTrace: UserTrace): Long
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(userTraceAccelerometer: UserTraceAccelerometer): Long

    @Query("SELECT id, sessionId, needSync, geometry FROM UserTrace WHERE needSync = 1")
    abstract fun allIdsNeedingSync(): List<UserTrace>

    @Query("SELECT COUNT(*) FROM UserTrace")
    abstract fun count(): Int

    @Delete
    abstract fun delete(vararg item: UserTrace?)

    @Query("DELETE FROM locationEvent WHERE id IN (:ids)")
    abstract fun deleteRelatedLocationEvents(ids: List<Long>)

    @Query("SELECT * FROM UserTrace WHERE id = :localId")
    abstract fun getFromLocalId(localId: String): UserTrace?

    @Transaction
     open fun save(userTraces: List<UserTrace>, locationEventIds: IdList) {

        for (usertrace in userTraces) {
            // A trace with a null or empty geometry is skipped entirely: it is not inserted and no
            // location events are deleted for it.
            if (usertrace.geometry == null || usertrace.geometry!!.isEmpty()) {
                continue
            }
            userTraceLogger?.addActivityTransitionInfo("[Trace] saving : " + usertrace.title)
            val accelerometer = usertrace.accelerometer
            // The accelerometer data is kept aside and the row is inserted with an empty list. The
            // caller's object still holds that empty list after save returns.
            usertrace.accelerometer = IntegerListOfList()
            var id = insert(usertrace)
            if (id == -1L) {
                ExceptionsHandler.handle(RuntimeException("UserTrace could not be saved, retry without elevation"))
                // On the second try, elevations are dropped and a note is added to debugInfo. If
                // this also returns -1, the failure is only logged, and neither the accelerometer
                // nor the location events are touched.
                usertrace.elevations = null
                usertrace.debugInfo += "[TooLarge] removed elevations"
                id = insert(usertrace)
                if (id == -1L) {
                    ExceptionsHandler.handle(RuntimeException("UserTrace could not be saved even without elevations"))
                    userTraceLogger?.addActivityTransitionInfo("[Trace] could not be saved : " + usertrace.title)
                } else {
                    userTraceLogger?.addActivityTransitionInfo("[Trace] saved (without elevations) : " + usertrace.title)
                }
            } else {
                userTraceLogger?.addActivityTransitionInfo("[Trace] saved : " + usertrace.title)
            }

            if (id != -1L) {
                // Keyed by the trace's sessionId, which is how
                // RoomUserTraceDataSource.getFromLocalId attaches it again.
                val failureInsertAccelerometer =
                    insert(UserTraceAccelerometer(usertrace.sessionId, accelerometer)) == -1L
                if (failureInsertAccelerometer) {
                    ExceptionsHandler.handle(RuntimeException("UserTraceAccelerometer could not be saved"))
                    userTraceLogger?.addActivityTransitionInfo("[Trace] Accelerometer could not be saved for userTrace : " + usertrace.title)
                }
            }

            if(id != -1L) {
                // Fewer than MAX_SLICE ids go in one DELETE, otherwise they go in chunks. With
                // 1200 ids the slices are 0–500 and 500–1000. Then iMax, now 1500, is clamped to
                // 1200 for the last slice 1000–1200, and the next iMax of 1700 ends the loop. With
                // exactly 1000 ids the loop stops after 500–1000, with no empty slice.
                if (locationEventIds.size < MAX_SLICE) {
                    deleteRelatedLocationEvents(locationEventIds)
                } else {
                    /*
                    If the user trace has too many location events, delete them in slices
                     */
                    val size = locationEventIds.size
                    var iMin = 0
                    var iMax = MAX_SLICE
                    do {
                        val slice = locationEventIds.subList(iMin, iMax)
                        deleteRelatedLocationEvents(slice)
                        iMin += MAX_SLICE
                        iMax += MAX_SLICE
                        if (iMin + 1 <= size && size < iMax) {
                            iMax = size
                        }
                    } while (iMax <= size)
                }
            }

        }
        userTraceLogger?.addActivityTransitionInfo("[Trace] transaction completed")
    }

    companion object {
        /**
         * Upper bound on the ids passed to one deleteRelatedLocationEvents call.
         */
        const val MAX_SLICE = 500
    }
}

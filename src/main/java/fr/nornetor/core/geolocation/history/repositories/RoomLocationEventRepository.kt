/*
 * Stores location samples through the Room DAO, keeping new samples in an in-memory buffer until
 * flushInMemoryLocationEvents writes them in one batch insert. Reads such as counts, pages and
 * session ids go straight to the DAO, each wrapped in a Firebase Performance trace. Running totals
 * like speed, distance and duration are held in private fields and returned by the getters without
 * any database query.
 */
package fr.nornetor.core.geolocation.history.repositories

import com.google.firebase.perf.FirebasePerformance
import fr.nornetor.core.common.localdatasource.room.NornetorRoomDatabase
import fr.nornetor.core.geolocation.history.LocationEvent
import fr.nornetor.core.usertraces.logs.UserTraceLogger
import fr.nornetor.core.utils.ExceptionsHandler
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository
import java.util.concurrent.Executor

class RoomLocationEventRepository(
        private val userTraceLogger: UserTraceLogger?,
        db: NornetorRoomDatabase,
        private val threadsExecutor: Executor,
        private val prefs: SharedPreferencesRepository
) : LocationEventRepository {

    val TRACE_HEADER = "[LOCATION]"

    val dao: RoomLocationEventDao = db.locationEventDao
    /**
     * Samples waiting to be written; flush removes a sample only after its insert succeeds.
     */
    val locationEventToSave = ArrayList<LocationEvent>()


    private var firstLocationEvent: LocationEvent? = null
    private var lastLocationEvent: LocationEvent? = null
    private var maxSpeed = 0.0
    private var duration = 0.0
    private var verticalGain: Long = 0
    private var averageSpeed = 0.0
    private var distance = 0.0
    private var count: Long = 0


    override fun flushInMemoryLocationEvents() {

        val perfMetric = FirebasePerformance.startTrace("LocationEvent-flushInMemoryLocationEvents")

        if (locationEventToSave.isNotEmpty()) {
            // Snapshot the buffer so removeAll drops exactly what was inserted; samples added
            // during the insert stay for the next flush.
            val copy = locationEventToSave.toTypedArray()
            try {
                dao.insert(*copy.copyOf())
                locationEventToSave.removeAll(copy.copyOf().asList())
            } catch (e: Throwable) {
                ExceptionsHandler.handle(e)
            }
        }

        perfMetric.stop()
    }

    override fun clear(sessionId: String) {
        val perfMetric = FirebasePerformance.startTrace("LocationEvent-clear(session)")

        // Deletes only stored rows; samples of this session still in the buffer are kept and
        // written on the next flush.
        dao.delete(sessionId)

        perfMetric.stop()
    }

    override fun getLast(): LocationEvent? {
        return lastLocationEvent
    }

    override fun getFirst(): LocationEvent? {
        return firstLocationEvent
    }

    override fun count(): Long {
        return count
    }

    /**
     * Calls dao.count() with no session filter, unlike the overload below that counts one session.
     */
    override fun countForSession(): Long {
        val perfMetric = FirebasePerformance.startTrace("LocationEvent-countForSessions")

        val result = dao.count()

        perfMetric.stop()

        return result
    }

    override fun countForSession(sessionId: String): Int {
        val perfMetric = FirebasePerformance.startTrace("LocationEvent-countForSession")

        val result = dao.count(sessionId)

        perfMetric.stop()

        return result
    }

    /**
     * toLong truncates toward zero, so 12.9 is reported as 12; getDistance does the same.
     */
    override fun getMaxSpeed(): Long {
        return maxSpeed.toLong()
    }

    override fun getDistance(): Long {
        return distance.toLong()
    }

    override fun getDuration(): Double {
        return duration
    }

    override fun getVerticalGain(): Long {
        return verticalGain
    }

    override fun getAverageSpeed(): Double {
        return averageSpeed
    }

    /**
     * offset and limit are passed to the DAO unchanged.
     */
    override fun getPaginated(sessionId: String, offset: Int, limit: Int): List<LocationEvent> {
        val perfMetric = FirebasePerformance.startTrace("LocationEvent-getPaginated")

        val l = dao.getPaginated(sessionId, offset, limit)

        perfMetric.stop()

        return l
    }

    override fun getSessionIds(): List<String> {
        val perfMetric = FirebasePerformance.startTrace("LocationEvent-getSessionIds")

        val l = dao.sessionIds()

        perfMetric.stop()

        return l
    }

    companion object

}

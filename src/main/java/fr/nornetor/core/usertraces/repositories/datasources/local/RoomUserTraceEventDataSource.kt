/*
 * Reads the events recorded during a trace session and turns them into positions in the trace
 * geometry. Events come from the DAO with their stored indexInGeometry lowered by one. The pause
 * lookup builds on that list.
 */
package fr.nornetor.core.usertraces.repositories.datasources.local

import android.content.Context

import com.google.firebase.perf.FirebasePerformance

import fr.nornetor.core.common.IntegerList
import fr.nornetor.core.usertraces.UserTraceEvent
import fr.nornetor.core.usertraces.UserTraceEventType
import fr.nornetor.core.usertraces.logs.UserTraceLogger

class RoomUserTraceEventDataSource(
    var context: Context,
    userTraceLogger: UserTraceLogger,
    private val dao: RoomUserTraceEventDao
) : LocalUserTraceEventDataSource {


    private val userTraceLogger: UserTraceLogger = userTraceLogger

    fun getAllForSession(sessionId: String): List<UserTraceEvent> {
        val trace = FirebasePerformance.startTrace("UserTraceEvent-getAllForSession")
        val events = dao.allForSession(sessionId)
        for (event in events) {
            // This changes the loaded objects themselves: a stored index of 5 is returned as 4.
            event.indexInGeometry = event.indexInGeometry - 1
        }
        trace.stop()
        return events
    }

    /**
     * @return list of indices in the trace geometry where a UserPause occured
     */
    override fun getPauseIndicesForSession(sessionId: String): IntegerList {

        val trace = FirebasePerformance.startTrace("UserTraceEvent-getPauseIndicesForSession")

        val indices = IntegerList()

        // Only RESUME events count. For example, a RESUME stored at index 20 yields 19, other
        // event types are ignored, and a session with no events gives an empty list.
        val events = getAllForSession(sessionId)
        if (events.isNotEmpty()) {
            for (event in events) {
                if (event.type == UserTraceEventType.RESUME) {
                    indices.add(event.indexInGeometry)
                }
            }
        }
        trace.stop()
        return indices
    }

}

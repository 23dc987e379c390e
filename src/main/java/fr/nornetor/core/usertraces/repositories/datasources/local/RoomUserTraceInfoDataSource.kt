/*
 * Reads and updates the per-session info record through the Room DAO, with each call timed by a
 * Firebase Performance trace. Every method catches any Throwable, reports it to ExceptionsHandler,
 * logs a line and carries on. DAO failures therefore never reach the caller.
 */
package fr.nornetor.core.usertraces.repositories.datasources.local

import android.content.Context

import com.google.firebase.perf.FirebasePerformance

import fr.nornetor.core.usertraces.UserTraceInfo
import fr.nornetor.core.usertraces.UserTraceStopRecordSource
import fr.nornetor.core.usertraces.logs.UserTraceLogger
import fr.nornetor.core.utils.ExceptionsHandler

class RoomUserTraceInfoDataSource(
    var context: Context,
    private val userTraceLogger: UserTraceLogger,
    private val dao: RoomUserTraceInfoDao
) : LocalUserTraceInfoDataSource {

    override fun getForSession(sessionId: String): UserTraceInfo? {

        val trace = FirebasePerformance.startTrace("UserTraceInfo-getForSession")

        // On success the trace is stopped before returning. On failure it is stopped after the
        // catch and null is returned, the same value as when no record exists for the session.
        try {
            val r = dao.getForSession(sessionId)
            trace.stop()
            return r
        } catch (e: Throwable) {
            ExceptionsHandler.handle(e)
            userTraceLogger.addActivityTransitionInfo("\n[TraceInfo] Failed to retrieve info for session")
        }
        trace.stop()
        return null

    }

    override fun updateStopRecordSourceForSession(
        sessionId: String,
        stopRecordSource: UserTraceStopRecordSource
    ) {

        val trace = FirebasePerformance.startTrace("UserTraceInfo-updateStopRecordSourceForSession")

        // A failed update is swallowed, and the caller gets no sign that the stop source was not
        // stored.
        try {
            dao.updateStopRecordSourceForSession(sessionId, stopRecordSource)
        } catch (e: Throwable) {
            ExceptionsHandler.handle(e)
            userTraceLogger.addActivityTransitionInfo("\n[TraceInfo] Failed to update StopRecordSource for session")
        }
        trace.stop()
    }

    override fun updateRealIdForSession(sessionId: String, realId: Long) {

        val trace = FirebasePerformance.startTrace("UserTraceInfo-updateRealIdForSession")

        try {
            // As with the stop source, a failure here is only reported and logged.
            dao.updateRealIdForSession(sessionId, realId)
        } catch (e: Throwable) {
            ExceptionsHandler.handle(e)
            userTraceLogger.addActivityTransitionInfo("\n[TraceInfo] Failed to update Real id for session")
        }
        trace.stop()
    }
}

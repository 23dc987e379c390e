/*
 * Local store for user traces, backed by the Room DAOs, with each read or write timed by a
 * Firebase Performance trace. Trace rows and accelerometer data live in separate tables.
 * getFromLocalId joins them back by sessionId, while writes go through the DAO's transactional
 * save. The constructor hands the logger to the main DAO so that save can record each outcome.
 */
package fr.nornetor.core.usertraces.repositories.datasources.local

import android.content.Context

import com.google.firebase.perf.FirebasePerformance

import fr.nornetor.core.common.IdList
import fr.nornetor.core.usertraces.UserTrace
import fr.nornetor.core.usertraces.logs.UserTraceLogger
import fr.nornetor.core.utils.ExceptionsHandler

class RoomUserTraceDataSource: LocalUserTraceDataSource {

    var context: Context
    private val dao: RoomUserTraceDao
    private val accelerometerDao: RoomUserTraceAccelerometerDao
    private val userTraceLogger: UserTraceLogger

    constructor(
        context: Context,
        userTraceLogger: UserTraceLogger,
        dao: RoomUserTraceDao,
        accelerometerDao: RoomUserTraceAccelerometerDao
    ) {
        this.context = context
        this.userTraceLogger = userTraceLogger
        this.dao = dao
        dao.setUserTraceLogger(userTraceLogger)
        this.accelerometerDao = accelerometerDao
    }

    /**
     * Returns the rows whose needSync column is 1, loaded with only the id, sessionId, needSync
     * and geometry columns.
     */
    override fun allNeedingSyncCondensed(): List<UserTrace> {
        val trace = FirebasePerformance.startTrace("UserTrace-allNeedingSyncCondensed")
        val result = dao.allIdsNeedingSync()
        trace.stop()
        return result
    }

    override fun getFromLocalId(localId: String): UserTrace? {

        val trace = FirebasePerformance.startTrace("UserTrace-getFromLocalId")

        val usertrace = dao.getFromLocalId(localId)
        usertrace?.let {
            // Accelerometer rows are looked up by the trace's sessionId, not by localId. When none
            // exists, the accelerometer field keeps whatever the trace row loaded.
            val accelerometerValues = accelerometerDao.getFromLocalId(it.sessionId)
            accelerometerValues?.let { acc ->
                usertrace.accelerometer = acc.accelerometer
            }
        }
        trace.stop()
        return usertrace
    }

    override fun needSync(): Boolean {
        val trace = FirebasePerformance.startTrace("UserTrace-needSync")
        // Counts every UserTrace row whatever its needSync value, so any stored trace gives true.
        val result = count() > 0
        trace.stop()
        return result
    }

    override fun removeNotSynced(userTrace: UserTrace) {
        dao.delete(userTrace)
    }

    /**
     * Deletes only the accelerometer rows for that id, and the trace row stays.
     */
    override fun removeAccelerometerData(localId: String) {
        accelerometerDao.deleteFromLocalId(localId)
    }

    override fun hasAccelerometerData(localId: String): Boolean {
        val count = accelerometerDao.hasAccelerometerData(localId)
        return count > 0
    }

    /**
     * Any Throwable from the DAO transaction is reported and rethrown to the caller, and the
     * performance trace is always stopped.
     */
    override suspend fun save(userTraces: List<UserTrace>, locationEventIds: IdList) {

        val trace = FirebasePerformance.startTrace("UserTrace-save")

        try {
            dao.save(userTraces, locationEventIds)
        } catch (e: Throwable) {
            ExceptionsHandler.handle(e)
            userTraceLogger.addActivityTransitionInfo("\n[Trace] transaction failed, no trace saved")
            throw e
        } finally {
            trace.stop()
        }
    }

    fun count(): Int {
        val trace = FirebasePerformance.startTrace("UserTrace-count")
        val r = dao.count()
        trace.stop()
        return r
    }
}

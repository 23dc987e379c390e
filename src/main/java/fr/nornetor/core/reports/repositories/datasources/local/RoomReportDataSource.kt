/*
 * Stores reports through a Room DAO and times every operation with a Firebase Performance trace
 * named after it. Rows with the "TO_SYNC" status are reports still pending upload: a bulk save
 * wipes every other row before inserting, allNotSynced lists them, and removeUserReportNotSynced
 * deletes one by its local id.
 */
package fr.nornetor.core.reports.repositories.datasources.local

import android.content.Context
import com.google.firebase.perf.FirebasePerformance
import fr.nornetor.core.common.localdatasource.RepositoryTransactionListener
import fr.nornetor.core.reports.Report
import fr.nornetor.core.utils.ExceptionsHandler
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository
import org.joda.time.DateTime

internal class RoomReportDataSource(
    val context: Context,
    val prefs: SharedPreferencesRepository,
    private val dao: RoomReportDao
) : LocalReportDataSource {

    override suspend fun get(id: Long): Report? {
        val trace = FirebasePerformance.startTrace("Report-get")
        val report = dao.get(id)
        trace.stop()
        return report
    }

    override fun getById(id: Long): Report? {
        val trace = FirebasePerformance.startTrace("Report-getById")
        val report = dao.getById(id)
        trace.stop()
        return report
    }

    /**
     * Each inserted report also runs its own Report-save trace nested inside this one; the refresh
     * timestamp is written after the listener is told the transaction ended.
     */
    override fun save(reports: List<Report>, listener: RepositoryTransactionListener?) {
        val trace = FirebasePerformance.startTrace("Report-save(many)")
        removeAllExceptUserReportNotSynced()
        for (report in reports) save(report)
        listener?.onTransactionEnd()
        prefs.editLong("report_date_last_refresh", DateTime().millis)
        trace.stop()
    }

    override fun save(report: Report) {
        val trace = FirebasePerformance.startTrace("Report-save")
        dao.insert(report)
        trace.stop()
    }

    override fun allNotSynced(): List<Report> {
        val trace = FirebasePerformance.startTrace("Report-allNotSynced")
        var reports: List<Report> = ArrayList<Report>()
        // If the query throws, the pending rows are deleted, the error goes to ExceptionsHandler
        // and the empty list is returned.
        try {
            reports = dao.allNotSynced("TO_SYNC")
        } catch (e: Exception) {
            dao.clearWhereNotSynced("TO_SYNC")
            ExceptionsHandler.handle(e)
        }
        trace.stop()
        return reports
    }

    override fun removeUserReportNotSynced(sent: Report) {
        val trace = FirebasePerformance.startTrace("Report-removeUserReportNotSynced")
        // A report with no local id deletes nothing.
        val localId = sent.localId
        if (localId != null) dao.remove(localId)
        trace.stop()
    }

    fun removeAllExceptUserReportNotSynced() {
        val trace = FirebasePerformance.startTrace("Report-removeAllExceptUserReportNotSynced")
        dao.removeAllExceptUserReportNotSynced("TO_SYNC")
        trace.stop()
    }

}

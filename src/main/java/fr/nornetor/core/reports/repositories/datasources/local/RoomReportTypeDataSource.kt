/*
 * Serves report types from a lazily filled in-memory copy of the Room table: a list plus an
 * id-keyed map, built on first read. Lookups do not query the DAO once that copy exists; it is
 * reloaded only by save or a forced ensureInMemory call.
 */
package fr.nornetor.core.reports.repositories.datasources.local

import android.content.Context
import fr.nornetor.core.reports.ReportType
import fr.nornetor.core.reports.ReportTypeCode
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository
import org.joda.time.DateTime

internal class RoomReportTypeDataSource(
    val context: Context,
    val prefs: SharedPreferencesRepository,
    private val dao: RoomReportTypeDao
) : LocalReportTypeDataSource {

    private lateinit var reportTypes: List<ReportType>
    private lateinit var reportTypesById: HashMap<Long, ReportType>

    fun ensureInMemory(forceRefresh: Boolean = false) {
        if (!::reportTypes.isInitialized || forceRefresh) reportTypes = dao.all()
        if (!::reportTypesById.isInitialized || forceRefresh) {
            reportTypesById = HashMap<Long, ReportType>()
            for (reportType in reportTypes) {
                // With duplicate ids, the last type in the list wins.
                reportTypesById[reportType.id] = reportType
            }
        }

    }

    override fun get(id: Long): ReportType? {
        ensureInMemory()
        return reportTypesById[id]
    }

    override fun save(reportTypes: List<ReportType>) {
        clear()
        dao.insertAll(reportTypes)
        ensureInMemory(true)
        prefs.editLong("report_types_date_last_refresh", DateTime().millis)
    }

    fun all(): List<ReportType> {
        ensureInMemory()
        return reportTypes
    }

    fun clear() {
        dao.removeAll()
    }

    override fun allAllowed(): List<ReportType> {
        ensureInMemory()
        // Filters a copy so the cached list is untouched; types whose code has no ReportTypeCode
        // match are kept, and a null code throws.
        val reportTypes = ArrayList(all())
        reportTypes.removeAll { reportType -> val rpType =
            ReportTypeCode.lookup(
                reportType.code!!
            )
            rpType != null && !rpType.isAvailable(context)
        }
        return reportTypes
    }

    /**
     * Linear scan that returns the first match.
     */
    override fun getFromCode(reportTypeCode: String): ReportType? {
        ensureInMemory()
        for (rt in reportTypes) {
            if (rt.code == reportTypeCode) return rt
        }
        return null
    }
}

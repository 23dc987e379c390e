/*
 * Replaces the stored report sources wholesale and reads them back by id through a Room DAO,
 * stamping each replacement time in preferences.
 */
package fr.nornetor.core.reports.repositories.datasources.local

import android.content.Context
import fr.nornetor.core.reports.ReportSource
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository
import org.joda.time.DateTime

internal class RoomReportSourceDataSource(
    val context: Context,
    val prefs: SharedPreferencesRepository,
    private val dao: RoomReportSourceDao
) : LocalReportSourceDataSource {

    override fun get(id: Long): ReportSource? {
        return dao.get(id)
    }

    /**
     * An empty list still clears the table and updates the timestamp.
     */
    override fun save(reportSources: List<ReportSource>) {
        clear()
        for (reportSource in reportSources) {
            dao.insert(*arrayOf(reportSource))
        }
        prefs.editLong("report_sources_date_last_refresh", DateTime().millis)
    }

    fun clear() {
        dao.removeAll()
    }
}

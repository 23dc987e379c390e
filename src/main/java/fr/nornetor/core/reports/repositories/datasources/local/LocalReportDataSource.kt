package fr.nornetor.core.reports.repositories.datasources.local

import fr.nornetor.core.common.localdatasource.RepositoryTransactionListener
import fr.nornetor.core.reports.Report

/**
 * Reports kept on the device: those shown on the map and those created here and not sent yet.
 */
interface LocalReportDataSource {

    suspend fun get(id: Long): Report?

    fun getById(id: Long): Report?

    /**
     * Replaces the stored reports, keeping those not sent yet.
     */
    fun save(reports: List<Report>, listener: RepositoryTransactionListener?)

    fun save(report: Report)

    fun allNotSynced(): List<Report>

    fun removeUserReportNotSynced(sent: Report)
}

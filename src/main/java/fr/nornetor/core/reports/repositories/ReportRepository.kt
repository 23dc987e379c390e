package fr.nornetor.core.reports.repositories

import androidx.lifecycle.LiveData
import androidx.work.WorkInfo
import fr.nornetor.core.common.repositories.EnableableRepository
import fr.nornetor.core.common.repositories.RefreshableDataRepository
import fr.nornetor.core.reports.Report

/**
 * Hazard reports: the base data refresh, reading one report, and sending the reports created here.
 */
interface ReportRepository : RefreshableDataRepository, EnableableRepository {

    /**
     * Queues the upload of the reports not sent yet.
     */
    fun sync(): LiveData<WorkInfo>

    suspend fun get(id: Long): Report?

    /**
     * Keeps the report here, then queues its upload.
     */
    suspend fun saveReport(report: Report): LiveData<WorkInfo>
}

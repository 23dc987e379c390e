/*
 * Coordinates report data between a remote source, a local store and a background upload job,
 * keeping a readiness flag and a last-refresh timestamp in shared preferences. refresh clears the
 * readiness flag, asks the remote source for report types and sets the flag back before notifying
 * the listener. get reads locally on the IO dispatcher and falls back to the remote source,
 * caching what it fetches. saveReport stores a report locally, then sync queues the upload worker
 * and returns its progress as LiveData.
 */
package fr.nornetor.core.reports.repositories

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import fr.nornetor.core.common.repositories.RefreshableDataRepository
import fr.nornetor.core.common.webservices.ClientFailure
import fr.nornetor.core.common.webservices.NornetorCallback
import fr.nornetor.core.reports.Report
import fr.nornetor.core.reports.ReportType
import fr.nornetor.core.reports.repositories.datasources.local.LocalReportDataSource
import fr.nornetor.core.reports.repositories.datasources.local.LocalReportTypeDataSource
import fr.nornetor.core.reports.repositories.datasources.remote.RemoteReportDataSource
import fr.nornetor.core.reports.workers.UploadReportsWorker
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

internal class SimpleReportRepository(
    private val context: Context,
    private val prefs: SharedPreferencesRepository,
    private val remoteReportDataSource: RemoteReportDataSource,
    private val localReportTypeDataSource: LocalReportTypeDataSource,
    private val localReportDataSource: LocalReportDataSource,
    private val ioDispatcher: CoroutineDispatcher
) : ReportRepository {

    /**
     * Report features are gated by the show_reports preference.
     */
    override fun isEnabled(): Boolean {
        return prefs.getBoolean("show_reports")
    }

    /**
     * Marks the base data as ready without contacting the server.
     */
    override fun init() {
        setAsReady()
    }

    /**
     * Backdates the last-refresh timestamp by two years rather than removing it, so a valid but
     * old time stays stored.
     */
    override fun setAsDirty() {
        prefs.editLong("report_date_last_refresh", DateTime().minusYears(2).millis)
    }

    override fun refresh(listener: RefreshableDataRepository.RefreshDataListener) {
        setAsNotReady()
        loadFromServer(listener)
    }

    /**
     * Both callbacks restore the ready flag and notify the listener, so a failed request still
     * ends the refresh; the flag is false only while the request is pending.
     */
    fun loadFromServer(listener: RefreshableDataRepository.RefreshDataListener) {
        setAsNotReady()
        remoteReportDataSource.getReportTypes(object : NornetorCallback<List<ReportType>> {
            override fun onSuccess(reportTypes: List<ReportType>) {
                setAsReady()
                listener.onDataRefreshed()
            }
            override fun onFailure(failure: ClientFailure) {
                setAsReady()
                listener.onDataRefreshed()
            }
        })
    }

    override fun isReady(): Boolean {
        return prefs.getBoolean("prefs_report_base_data_loaded")
    }

    /**
     * This and setAsNotReady write the same key that isReady reads.
     */
    fun setAsReady() {
        prefs.editBoolean(
            "prefs_report_base_data_loaded",
            true
        )
    }

    fun setAsNotReady() {
        prefs.editBoolean(
            "prefs_report_base_data_loaded",
            false
        )
    }




    override fun sync(): LiveData<WorkInfo> {
        val uploadReportsWorker = OneTimeWorkRequest.Builder(UploadReportsWorker::class.java)
            .addTag("report_worker").build()
        // With ExistingWorkPolicy.APPEND_OR_REPLACE, this request runs after an upload already queued
        // or running under this name.
        WorkManager.getInstance(context).beginUniqueWork(
            UploadReportsWorker::class.java.toString(),
            ExistingWorkPolicy.APPEND_OR_REPLACE, uploadReportsWorker
        ).enqueue()
        // The returned LiveData follows this one request by its id, not the whole unique chain it
        // may have been appended to.
        @Suppress("UNCHECKED_CAST")
        return WorkManager.getInstance(context).getWorkInfoByIdLiveData(uploadReportsWorker.id) as LiveData<WorkInfo>
    }

    override suspend fun get(id: Long): Report? {

        return withContext(ioDispatcher){
            // Local copy first; fetch the full report remotely when missing or condensed
            var report = localReportDataSource.get(id)
            if (report == null || report.isCondensed){
                report = remoteReportDataSource.getReport(id)
                // If the remote call gives null, null is returned even when a condensed local copy
                // existed, and that copy is left in place.
                if (report != null){
                    localReportDataSource.save(report)
                }
            }
            return@withContext report
        }
    }

    /**
     * Stores first, then queues the upload; the returned LiveData reports that upload's state.
     */
    override suspend fun saveReport(report: Report): LiveData<WorkInfo> {
        localReportDataSource.save(report)
        return sync()
    }

    companion object

}

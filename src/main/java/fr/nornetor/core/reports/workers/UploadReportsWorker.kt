/*
 * Uploads locally stored reports that are not yet synced as a WorkManager coroutine worker running
 * on the IO dispatcher. Each run resolves the data sources and logger through a Hilt entry point,
 * checks connectivity, then sends each pending report, with an optimised photo when it has one. A
 * report's local copy is removed only after the server accepts it. The run succeeds only if every
 * entry in the pending list was uploaded, and any exception fails it.
 */
package fr.nornetor.core.reports.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import fr.nornetor.core.reports.repositories.datasources.local.LocalReportDataSource
import fr.nornetor.core.reports.repositories.datasources.remote.RemoteReportDataSource
import fr.nornetor.core.utils.Bitmaps
import fr.nornetor.core.utils.ExceptionsHandler
import fr.nornetor.core.utils.Internet
import fr.nornetor.core.utils.Logs
import fr.nornetor.core.utils.Strings
import fr.nornetor.injects.base.BaseApplication
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UploadReportsWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    /**
     * These stay null until doWork fills them, so every use goes through a safe call.
     */
    var remoteReportDataSource: RemoteReportDataSource? = null
    var localReportDataSource: LocalReportDataSource? = null
    var logger: Logs? = null

    /**
     * Lets the worker pull singleton bindings from the application-level component by hand, since
     * its constructor receives only Context and parameters.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface UploadReportsWorkerEntryPoint {
        fun getReportClient(): RemoteReportDataSource
        fun getReportRepository(): LocalReportDataSource
        fun getLogs(): Logs
    }

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            try {
                val context = applicationContext

                val uploadReportsWorkerEntryPoint: UploadReportsWorkerEntryPoint = EntryPoints.get(
                    BaseApplication.getAppContext(),
                    UploadReportsWorkerEntryPoint::class.java
                )
                remoteReportDataSource = uploadReportsWorkerEntryPoint.getReportClient()
                localReportDataSource = uploadReportsWorkerEntryPoint.getReportRepository()
                logger = uploadReportsWorkerEntryPoint.getLogs()

                // Without a network the run fails before anything is read, so all reports stay
                // pending.
                if (!Internet.isAvailable(context)) return@withContext Result.failure()

                val reportsToUpload = localReportDataSource?.allNotSynced()

                // This only logs. An empty list still falls through and succeeds because 0 synced
                // equals size 0, while a null list fails.
                if (reportsToUpload.isNullOrEmpty()) {
                    logger?.let {
                        it.w(context, "No report to upload")
                    }
                }

                var syncedCount = 0
                // Null entries are skipped but still count in size, so one null entry means the
                // run can't succeed.
                reportsToUpload?.forEach { reportToUpload ->
                    reportToUpload?.apply {
                        status = null

                        var fileOptimisedPhoto: File? = null
                        if (!Strings.isNullOrEmpty(reportToUpload.photo)) {
                            val file = reportToUpload.photo?.let { photoPath -> File(photoPath) }

                            file?.apply {
                                fileOptimisedPhoto = Bitmaps.optimisePhotoForUpload(context, this)
                                // If optimisation returns null, the original photo file is sent
                                // unchanged.
                                if (fileOptimisedPhoto == null) fileOptimisedPhoto = File(reportToUpload.photo)
                            }
                        }

                        // A missing data source or a false answer counts as not synced, and that
                        // report stays stored locally for a later run.
                        val isSynced = if (fileOptimisedPhoto != null) {
                            if (remoteReportDataSource?.createReportWithPhoto(reportToUpload, fileOptimisedPhoto) == true) {
                                localReportDataSource?.removeUserReportNotSynced(reportToUpload)
                                true
                            } else {
                                false
                            }
                        } else {
                            if (remoteReportDataSource?.createReport(reportToUpload) == true) {
                                localReportDataSource?.removeUserReportNotSynced(reportToUpload)
                                true
                            } else {
                                false
                            }
                        }
                        if (isSynced) syncedCount++
                    }
                }

                // Succeed only when every pending report has been uploaded
                if (reportsToUpload != null && syncedCount == reportsToUpload.size) {
                    Result.success()
                } else {
                    Result.failure()
                }
            } catch (throwable: Exception) {
                // Reports already removed before the exception stay removed, but the run still
                // reports failure.
                ExceptionsHandler.handle(throwable)
                Result.failure()
            }
        }
    }
}

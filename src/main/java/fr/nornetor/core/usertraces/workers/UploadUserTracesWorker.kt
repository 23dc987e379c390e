/*
 * Uploads locally stored user traces to the remote data source as a WorkManager job. doWork
 * resolves every dependency through a Hilt entry point, stores them in the lateinit fields and
 * passes them to doWorkImmediately, which can also be called directly with other instances. That
 * method first runs a chain of early exits: no internet, a package name containing 'firebase',
 * saving disabled, or nothing to sync. It then walks the condensed list of pending traces,
 * reloading each one by session id, dropping invalid traces, skipping DEV recordings and sending
 * the rest. A sent trace gets its id recorded and leaves the unsynced store, while a trace whose
 * send returns false stays there for a later run.
 */
package fr.nornetor.core.usertraces.workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import fr.nornetor.core.account.repositories.AccountRepository
import fr.nornetor.core.geolocation.history.repositories.DevToolsTracesRepository
import fr.nornetor.core.user.repositories.UserOptionsRepository
import fr.nornetor.core.usertraces.UserTrace
import fr.nornetor.core.usertraces.UserTraceRecordSource
import fr.nornetor.core.usertraces.logs.UserTraceLogger
import fr.nornetor.core.usertraces.repositories.datasources.local.LocalUserTraceDataSource
import fr.nornetor.core.usertraces.repositories.datasources.local.LocalUserTraceInfoDataSource
import fr.nornetor.core.usertraces.repositories.datasources.remote.RemoteUserTraceDataSource
import fr.nornetor.core.utils.AppUtils
import fr.nornetor.core.utils.ExceptionsHandler
import fr.nornetor.core.utils.Internet
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository
import fr.nornetor.injects.base.BaseApplication
import fr.telronex.nornetor.analytics.AnalyticsTracker

class UploadUserTracesWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    /**
     * These fields are set only inside doWork, just before doWorkImmediately runs; reading one
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var userTraceLogger: UserTraceLogger
    lateinit var analytics: AnalyticsTracker
    lateinit var prefs: SharedPreferencesRepository
    lateinit var remoteUserTraceDataSource: RemoteUserTraceDataSource
    lateinit var userOptionsRepository: UserOptionsRepository
    lateinit var localUserTraceDataSource: LocalUserTraceDataSource
    lateinit var accountRepository: AccountRepository
    lateinit var devToolsTracesRepository: DevToolsTracesRepository
    lateinit var localUserTraceInfoDataSource: LocalUserTraceInfoDataSource

    /// This Method is called on a background thread.
    override fun doWork(): Result {
        // The constructor receives only a context and parameters, so the dependencies are pulled
        // from the singleton component through this entry point on the application context.
        val hiltEntryPoint = EntryPoints.get(
            BaseApplication.getAppContext(),
            UploadUserTracesWorkerEntryPoint::class.java
        )
        analytics = hiltEntryPoint.analyticsTracker
        userTraceLogger = hiltEntryPoint.userTraceLogger
        prefs = hiltEntryPoint.sharedPreferencesRepository
        remoteUserTraceDataSource = hiltEntryPoint.userTraceClient
        userOptionsRepository = hiltEntryPoint.userOptionsManager
        localUserTraceDataSource = hiltEntryPoint.localUserTraceDataSource
        accountRepository = hiltEntryPoint.accountManager
        localUserTraceInfoDataSource = hiltEntryPoint.localUserTraceInfoDataSource
        devToolsTracesRepository = hiltEntryPoint.devToolsUserTracesRepository

        return doWorkImmediately(
            applicationContext,
            prefs,
            userTraceLogger,
            analytics,
            remoteUserTraceDataSource,
            userOptionsRepository,
            localUserTraceDataSource,
            localUserTraceInfoDataSource,
            accountRepository,
            devToolsTracesRepository
        )
    }

    /**
     * Exposes the singleton-scoped bindings this worker needs. Some getter names differ from the
     * worker's fields: userTraceClient feeds remoteUserTraceDataSource, and accountManager feeds
     * accountRepository.
     */
    @InstallIn(SingletonComponent::class)
    @EntryPoint
    interface UploadUserTracesWorkerEntryPoint {

        val analyticsTracker: AnalyticsTracker
        val userTraceLogger: UserTraceLogger
        val sharedPreferencesRepository: SharedPreferencesRepository
        val userTraceClient: RemoteUserTraceDataSource
        val userOptionsManager: UserOptionsRepository
        val localUserTraceDataSource: LocalUserTraceDataSource
        val accountManager: AccountRepository
        val localUserTraceInfoDataSource: LocalUserTraceInfoDataSource
        val devToolsUserTracesRepository: DevToolsTracesRepository
    }


    companion object {

        /**
         * The checks run in order, and each early exit returns before any trace is touched. Only a
         * missing connection yields failure; the firebase package, disabled saving and an empty
         * queue all yield success, so the work counts as done.
         */
        fun doWorkImmediately(
            context: Context,
            prefs: SharedPreferencesRepository,
            userTraceLogger: UserTraceLogger,
            analytics: AnalyticsTracker,
            remoteUserTraceDataSource: RemoteUserTraceDataSource,
            userOptionsRepository: UserOptionsRepository,
            localUserTraceDataSource: LocalUserTraceDataSource,
            localUserTraceInfoDataSource: LocalUserTraceInfoDataSource,
            accountRepository: AccountRepository,
            devToolsTracesRepository: DevToolsTracesRepository
        ): ListenableWorker.Result {
            return try {
                userTraceLogger.addActivityTransitionInfo("[Uploader] upload worker started")

                if (!Internet.isAvailable(context)) {
                    return ListenableWorker.Result.failure()
                }

                // Prevent firebase synchronizing process
                if (AppUtils.getPackage(context).contains("firebase")) {
                    userTraceLogger.addActivityTransitionInfo("[Uploader] EXIT : not uploading on firebase version")
                    return ListenableWorker.Result.success()
                }

                // Uploading continues if either the saveTraces option or the
                // 'user_traces_upload_all_traces' preference is on. For example, with saveTraces
                // false and the preference true, traces are still sent.
                if (!userOptionsRepository.userOptions.saveTraces && !prefs.getBoolean("user_traces_upload_all_traces")) {
                    userTraceLogger.addActivityTransitionInfo("[Uploader] EXIT : save not enabled")
                    return ListenableWorker.Result.success()
                }

                if (!localUserTraceDataSource.needSync()) {
                    userTraceLogger.addActivityTransitionInfo("[Uploader] EXIT : No userTrace to upload")
                    return ListenableWorker.Result.success()
                }

                val userTracesToSync: List<UserTrace> =
                    localUserTraceDataSource.allNeedingSyncCondensed()

                // Synchronize all
                for (traceC in userTracesToSync) {
                    // Each trace has its own try, so a trace that throws is logged and the loop
                    // moves on to the next one.
                    try {
                        // The condensed entry supplies only its sessionId here. The full trace is
                        // reloaded, and an entry with no stored trace is skipped without logging.
                        val userTrace = localUserTraceDataSource.getFromLocalId(traceC.sessionId) ?: continue

                        // Check if userTrace is well build and not empty
                        if (userTrace.geometry == null || userTrace.geometry!!.isEmpty() || !accountRepository.isUserConnected()) {
                            // When the user is signed out, the trace is skipped but kept in
                            // storage so a later run can retry it. Only when the user is connected
                            // and the geometry is null or empty is the trace deleted from the
                            // unsynced store as unusable.
                            if (!accountRepository.isUserConnected()) {
                                userTraceLogger.addActivityTransitionInfo("[Uploader] Invalid (not connected) : ${userTrace.toSimplifiedTitle()}")
                                continue
                            } else {
                                userTraceLogger.addActivityTransitionInfo("[Uploader] Invalid (geometry) : ${userTrace.toSimplifiedTitle()}")
                            }

                            localUserTraceDataSource.removeNotSynced(userTrace)
                            continue
                        }


                        // Check if all traces should be uploaded (even generated Dev Traces)
                        if (prefs.getBoolean("user_traces_upload_all_traces") && userTrace.recordSource === UserTraceRecordSource.DEV) {
                            // With the upload-all preference on, a DEV trace is relabelled MANUAL
                            // on the loaded object, so the DEV skip just below lets it through.
                            userTrace.recordSource = UserTraceRecordSource.MANUAL
                        }


                        // Skip Dev recorded userTraces
                        if (userTrace.recordSource === UserTraceRecordSource.DEV) {
                            // DEV traces are skipped without being removed, so they stay in the
                            // local store.
                            continue
                        }

                        // This value is used only in the log line below and does not change what
                        // is sent.
                        val accelerometerData =
                            localUserTraceDataSource.hasAccelerometerData(traceC.sessionId)

                        /** UPLOAD **/
                        userTraceLogger.addActivityTransitionInfo("[Uploader] Try uploading : ${userTrace.toSimplifiedTitle()} accelerometerData : $accelerometerData")
                        val uploaded = remoteUserTraceDataSource.send(userTrace)
                        if (uploaded) {
                            userTraceLogger.addUserTraceUploaded(userTrace)
                            // The session id is mapped to userTrace.id as it stands after send,
                            // and only after that is the trace removed from the unsynced store.
                            localUserTraceInfoDataSource.updateRealIdForSession(
                                userTrace.sessionId,
                                userTrace.id
                            )
                            localUserTraceDataSource.removeNotSynced(userTrace)

                            // For developers displaying Kalman traces, bind the session's Kalman geometry to the uploaded trace
                            if (prefs.isDeveloper() && prefs.getBoolean("developer_display_kalman_traces")) {
                                // The Kalman geometry is bound only for developer accounts with
                                // the 'developer_display_kalman_traces' preference on, keyed by
                                // the same session id and trace id.
                                devToolsTracesRepository.bindSessionKalmanGeometryToUserTrace(
                                    userTrace.sessionId, userTrace.id
                                )
                            }
                        } else {
                            // A false result from send leaves the trace in the unsynced store, so
                            // the next run attempts it again.
                            userTraceLogger.addActivityTransitionInfo("[Uploader] ! Not uploaded : ${userTrace.toSimplifiedTitle()} (send failed)")
                            userTraceLogger.addUserTraceNotUploaded(userTrace)
                        }
                    } catch (e: Exception) {
                        // When the session has accelerometer data, that data is deleted before
                        // logging, so a retry sends the trace without it. The logs use the
                        // condensed entry because the full trace may never have loaded.
                        var description = ""
                        val accelerometerData =
                            localUserTraceDataSource.hasAccelerometerData(traceC.sessionId)
                        if (accelerometerData) {
                            localUserTraceDataSource.removeAccelerometerData(traceC.sessionId)
                            description = "Maybe because of accelerometer"
                        }
                        userTraceLogger.addActivityTransitionInfo("[Uploader] ! ERROR CATCHED Not uploaded : ${traceC.toSimplifiedTitle()} (${e.message}) $description")

                        userTraceLogger.addUserTraceNotUploaded(traceC)

                        ExceptionsHandler.handle(e)
                    }
                }

                // The run reports success even when some traces failed to send or threw inside the
                // loop.
                ListenableWorker.Result.success()
            } catch (e: Exception) {
                // Only exceptions from outside the per-trace handler reach this point, for example
                // from needSync or allNeedingSyncCondensed, and they make the run return failure.
                userTraceLogger.addActivityTransitionInfo("[ERROR CATCHED] ${e.message}")
                ExceptionsHandler.handle(e)
                ListenableWorker.Result.failure()
            }
        }

    }
}

/*
 * Manages the user-trace recording switch and the scheduling of trace uploads. isEnabled reads the
 * saveTraces flag from the user options, and enable and disable change it with a read-modify-write
 * through UserOptionsRepository. Uploads run UploadUserTracesWorker as a single unique one-time
 * WorkManager job. The job is tagged with WORK_TAG so that cancelUploadUserTraces can drop it.
 */
package fr.nornetor.core.usertraces.repositories

import android.content.Context

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import fr.nornetor.core.common.repositories.RefreshableDataRepository
import fr.nornetor.core.user.repositories.UserOptionsRepository
import fr.nornetor.core.usertraces.logs.UserTraceLogger
import fr.nornetor.core.usertraces.workers.UploadUserTracesWorker
import fr.nornetor.core.utils.Internet
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository

class SimpleUserTraceRepository(
    val context: Context,
    private val prefs: SharedPreferencesRepository,
    private val userTraceLogger: UserTraceLogger,
    private val userOptionsRepository: UserOptionsRepository
) :
    UserTraceRepository {

    override fun isEnabled(): Boolean {
        return userOptionsRepository.getUserOptions().saveTraces
    }

    override fun enable() {
        userOptionsRepository.getUserOptions().let {
            it.saveTraces = true
            userOptionsRepository.saveUserOptions(it)
        }
    }

    override fun disable() {
        userOptionsRepository.getUserOptions().let {
            it.saveTraces = false
            userOptionsRepository.saveUserOptions(it)
        }
    }

    /**
     * There is no data to load, so the listener is called at once, on the caller's thread.
     */
    override fun refresh(listener: RefreshableDataRepository.RefreshDataListener) {
        listener.onDataRefreshed()
    }


    override fun uploadUserTraces() {
        uploadUserTraces(false)
    }

    /**
     * Without a network nothing is enqueued and the attempt is only logged.
     */
    fun uploadUserTraces(stopRecording: Boolean) {

        if (Internet.isAvailable(context)) {
            if(stopRecording) {
                // cancel any pending upload work before enqueuing a new one
                cancelUploadUserTraces()
            }

            userTraceLogger.addActivityTransitionInfo("[Uploader] ask for upload")

            val request = OneTimeWorkRequest.Builder(UploadUserTracesWorker::class.java)
                .addTag(WORK_TAG)
                .build()

            // With KEEP, a request under the same unique name that is still pending or running
            // wins, and this one is dropped. That is why the stopRecording path cancels by tag
            // first, so that its request is the one that runs.
            WorkManager.getInstance(context)
                .beginUniqueWork(
                    UploadUserTracesWorker::class.java.toString(),
                    ExistingWorkPolicy.KEEP,
                    request
                )
                .enqueue()
        } else {
            userTraceLogger.addActivityTransitionInfo("[Uploader] ! no internet")
        }

    }

     fun cancelUploadUserTraces() {
        WorkManager.getInstance(context).cancelAllWorkByTag(WORK_TAG)

    }

    override fun init() {

    }

    companion object {
        /**
         * Both the enqueue and the cancel use this tag, and the cancel finds the job only through
         * it.
         */
        const val WORK_TAG = "user_trace_worker"
    }
}

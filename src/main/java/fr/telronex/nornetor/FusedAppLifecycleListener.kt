/*
 * Fans each app lifecycle event out inside a coroutine of the given scope: it first saves a
 * matching EventLog through the repository, then calls the same event on each registered listener
 * in list order.
 */
package fr.telronex.nornetor

import fr.telronex.nornetor.data.activityRecognition.ActivityRecognitionAppLifecycleListener
import fr.telronex.nornetor.data.eventLogs.EventLog
import fr.telronex.nornetor.data.eventLogs.LogsRelatedAppLifecycleListener
import fr.telronex.nornetor.data.eventLogs.repositories.EventLogRepository
import fr.telronex.nornetor.data.userTraceRecording.UserTraceRecordingAppLifecycleListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

data class FusedAppLifecycleListener(
    val scope: CoroutineScope,
    private val eventLogRepository: EventLogRepository,
    val activityRecognitionListener: ActivityRecognitionAppLifecycleListener?,
    val logsRelatedAppLifecycleListener: LogsRelatedAppLifecycleListener,
    val userTraceRecordingAppLifecycleListener: UserTraceRecordingAppLifecycleListener
) {

    /**
     * Starts with the two required listeners, so the logs-related listener always hears an event
     * before user trace recording does.
     */
    private val listeners = mutableListOf<AppLifecycleListener>(logsRelatedAppLifecycleListener, userTraceRecordingAppLifecycleListener)

    init {
        // Optional; when present it is appended after the required two and so is notified last.
        activityRecognitionListener?.let { listeners.add(it) }
    }

    /**
     * The returned Job lets callers wait for or cancel the work; if the save or a listener throws,
     * no later listener is called.
     */
    fun appStarted(): Job = scope.launch {
        eventLogRepository.save(EventLog.App.Started())
        listeners.forEach { it.appStarted() }
    }

    fun appTerminated(): Job = scope.launch {
        eventLogRepository.save(EventLog.App.Terminated())
        listeners.forEach { it.appTerminated() }
    }

    fun enterForeground(): Job = scope.launch {
        eventLogRepository.save(EventLog.App.EnterForeground())
        listeners.forEach { it.enterForeground() }
    }

    fun enterBackground(): Job = scope.launch {
        eventLogRepository.save(EventLog.App.EnterBackground())
        listeners.forEach { it.enterBackground() }
    }
}

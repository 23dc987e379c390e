/*
 * Ties the event journal to app lifecycle callbacks. Each callback launches a job in the given
 * scope. Only app start does work, clearing old logs through the repository. The other three
 * callbacks return jobs with empty bodies.
 */
package fr.telronex.nornetor.data.eventLogs

import fr.telronex.nornetor.AppLifecycleListener
import fr.telronex.nornetor.data.eventLogs.repositories.EventLogRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

data class LogsRelatedAppLifecycleListener(
    val scope: CoroutineScope,
    val eventLogRepository: EventLogRepository,
) : AppLifecycleListener {
    override fun appStarted(): Job = scope.launch {
        eventLogRepository.clearOldLogs()
    }

    override fun appTerminated(): Job = scope.launch {  }

    override fun enterForeground(): Job = scope.launch {  }

    override fun enterBackground(): Job = scope.launch {  }

}

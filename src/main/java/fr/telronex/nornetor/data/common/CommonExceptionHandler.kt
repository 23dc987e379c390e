/*
 * Reports errors by saving each message as an app exception event log on the IO dispatcher within
 * the given scope, so handle returns without waiting. Each new instance replaces the shared
 * companion instance.
 */
package fr.telronex.nornetor.data.common

import fr.nornetor.core.exceptions.ExceptionHandler
import fr.telronex.nornetor.data.eventLogs.EventLog
import fr.telronex.nornetor.data.eventLogs.repositories.EventLogRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class CommonExceptionHandler(
    val scope: CoroutineScope,
    val eventLogRepository: EventLogRepository
) : ExceptionHandler {

    init {
        instance = this
    }

    companion object {
        /** The last handler created, which launchCatching reports failures to. */
        var instance: CommonExceptionHandler? = null
    }

    override fun handle(e: Throwable) {
        scope.launch(Dispatchers.IO) {
            // A null message is saved as an empty string.
            eventLogRepository.save(EventLog.App.Exception(e.message ?: ""))
        }
    }
}

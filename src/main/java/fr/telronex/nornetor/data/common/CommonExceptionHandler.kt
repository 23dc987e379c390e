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

    override fun handle(e: Throwable) {
        scope.launch(Dispatchers.IO) {
            // A null message is saved as an empty string. Saving runs on Dispatchers.IO, so
            // handle() returns before it completes.
            eventLogRepository.save(EventLog.App.Exception(e.message ?: ""))
        }
    }
}

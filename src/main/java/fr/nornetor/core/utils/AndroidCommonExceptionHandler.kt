/*
 * Extends the shared handler so every throwable is first processed by the parent, built with the
 * same scope and event log repository, and then passed to ExceptionsHandler.
 */
package fr.nornetor.core.utils

import fr.telronex.nornetor.data.common.CommonExceptionHandler
import fr.telronex.nornetor.data.eventLogs.repositories.EventLogRepository
import kotlinx.coroutines.CoroutineScope

class AndroidCommonExceptionHandler(scope: CoroutineScope, eventLogRepository: EventLogRepository) :
    CommonExceptionHandler(scope, eventLogRepository) {

    override fun handle(e: Throwable) {
        super.handle(e)
        ExceptionsHandler.handle(e)
    }
}

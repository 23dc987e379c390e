package fr.telronex.nornetor.data.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Launch a coroutine with scope. Catch any exception and call CommonExceptionHandler if set.
 *
 * @param context the context of the coroutine to run.
 * @param start coroutine start option.
 * @param onFailure call back to call on failure
 * @param block coroutine code which can suspend.
 * @return the newly created coroutine Job.
 */
fun CoroutineScope.launchCatching(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    onFailure: () -> Unit = {},
    block: suspend CoroutineScope.() -> Unit
): Job = launch(context = context, start = start) {
    runCatching { block.invoke(this) }.onFailure {
        when (it) {
            is CancellationException -> {
                // Cancellation is rethrown so the coroutine still cancels normally; it never
                // reaches the handler or onFailure.
                throw it
            }

            else -> {
                // Other failures are swallowed. The global handler, if set, sees them first, then
                // onFailure runs, and the Job completes without an exception.
                CommonExceptionHandler.instance?.handle(it)
                onFailure()
            }
        }
    }
}

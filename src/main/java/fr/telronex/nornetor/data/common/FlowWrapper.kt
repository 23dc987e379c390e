/*
 * Lets a Flow be collected with plain callbacks: collect(onEach, onCompletion) launches in the
 * given scope and drains the source through the overriding collect.
 */
package fr.telronex.nornetor.data.common

import fr.telronex.nornetor.ui.common.freeze
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Wrapper de Flow collecté dans son propre coroutine scope
 */
class FlowWrapper<T>(
    private val source: Flow<T>,
    val scope: CoroutineScope,
) : Flow<T> {

    init {
        freeze()
    }

    fun collect(onEach: (T) -> Unit, onCompletion: (Throwable?) -> Unit): Cancellable {
        scope.launch {
            try {
                collect { onEach(it) }
                onCompletion(null)
            } catch (t: Throwable) {
                // Errors from the source or from onEach are passed here instead of propagating.
                onCompletion(t)
            }
        }
        return object : Cancellable {
            override fun cancel() {
                // Cancels the whole scope, so any other coroutine launched in it stops as well.
                scope.cancel()
            }
        }
    }

    override suspend fun collect(collector: FlowCollector<T>) {
        source.collect(collector)
    }
}

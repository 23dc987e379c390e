/*
 * Base presenter that keeps state in a MutableStateFlow started from initialState.
 */
package fr.telronex.nornetor.ui.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

abstract class BasePresenter<State : Any>(
    initialState: State,
    injectedScope: CoroutineScope? = null,
) : CommonPresenter() {

    val _state = MutableStateFlow(initialState)

    var injectedScope: CoroutineScope? = injectedScope

    /**
     * Read on every access, so a later injectedScope assignment applies; null falls back to the
     * inherited scope.
     */
    val customScope: CoroutineScope get() = injectedScope ?: scope
}

/*
 * Wraps the removal of a lifecycle observer as a Compose DisposableEffectResult, so disposing the
 * effect detaches that observer from its lifecycle.
 */
package fr.nornetor.views.map.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

class LifecycleObserverDisposable(
    val lifecycle: Lifecycle, val lifecycleObserver: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(lifecycleObserver)
    }
}

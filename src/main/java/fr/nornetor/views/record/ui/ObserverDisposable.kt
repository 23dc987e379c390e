/*
 * Disposable effect result that removes the given observer from its owner's lifecycle when the
 * effect is disposed, so the observer stops receiving events.
 */
package fr.nornetor.views.record.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ObserverDisposable(
    val lifecycleOwner: LifecycleOwner,
    val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}

/*
 * Compose dispose handle that removes the given observer from its owner's lifecycle, so an
 * observer registered inside a DisposableEffect is unregistered when the effect is disposed.
 */
package fr.nornetor.views.settings.views

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {

    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}

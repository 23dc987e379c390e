/*
 * Result of a Compose DisposableEffect. Disposing it detaches the given observer from the owner's
 * lifecycle, so the observer receives no further events.
 */
package fr.nornetor.views.navigation.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

private class ObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}

/*
 * Relays progress and off-track callbacks to the wrapped listener by posting each one to a
 * Handler, by default on the context's main looper. The listener runs later, on that thread, in
 * posting order.
 */
package fr.nornetor.core.navigation

import android.content.Context
import android.os.Handler

internal class NavigationProgressListenerWrapper(context: Context,
                                                 var listener : NavigationProgressListener,
                                                 val mainHandler: Handler = Handler(context.mainLooper)
) : NavigationProgressListener {

    override fun onNavigationProgressChanged(navigationProgress: NavigationProgress) {
        mainHandler.post {
            listener.onNavigationProgressChanged(navigationProgress)
        }
    }

    override fun onNavigationOffTrack() {
        mainHandler.post {
            listener.onNavigationOffTrack()
        }
    }
}

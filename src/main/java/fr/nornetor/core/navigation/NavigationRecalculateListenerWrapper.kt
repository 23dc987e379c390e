/*
 * Relays the three recalculation callbacks (start, success with the new Itinerary, and failure) to
 * the wrapped listener by posting each one to a Handler. That Handler is built on the context's
 * main looper unless one is passed. The caller returns before the listener runs, and calls run in
 * the order posted.
 */
package fr.nornetor.core.navigation

import android.content.Context
import android.os.Handler

import fr.nornetor.core.itinerary.Itinerary

internal class NavigationRecalculateListenerWrapper(context: Context,
                                                    var listener: NavigationRecalculateListener,
                                                    val mainHandler: Handler = Handler(context.mainLooper)
) : NavigationRecalculateListener {

    override fun onNavigationStartRecalculating() {
        mainHandler.post {
            listener.onNavigationStartRecalculating()
        }
    }

    override fun onNavigationRecalculationSuccess(itinerary: Itinerary) {
        mainHandler.post {
            listener.onNavigationRecalculationSuccess(itinerary)
        }
    }

    override fun onNavigationRecalculationFail() {
        mainHandler.post {
            listener.onNavigationRecalculationFail()
        }
    }
}

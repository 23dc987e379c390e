/*
 * Relays lifecycle callbacks to the fused listener as app start, foreground, background and
 * termination events. The foreground and background moves also add a transition entry to the user
 * trace log.
 */
package fr.nornetor

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import fr.nornetor.core.usertraces.logs.UserTraceLogger
import fr.telronex.nornetor.FusedAppLifecycleListener

class AppLifecycleListener(
    val userTraceLogger: UserTraceLogger,
    val fusedAppLifecycleListener: FusedAppLifecycleListener
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        fusedAppLifecycleListener.appStarted()
    }

    /**
     * This runs on every start of the owner, not only the first, so a foreground entry is logged
     * on each return.
     */
    override fun onStart(owner: LifecycleOwner) {
        fusedAppLifecycleListener.enterForeground()
        userTraceLogger.addActivityTransitionInfo("[App] move to foreground")
    }

    override fun onStop(owner: LifecycleOwner) {
        fusedAppLifecycleListener.enterBackground()
        userTraceLogger.addActivityTransitionInfo("[App] move to background")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        fusedAppLifecycleListener.appTerminated()
    }
}

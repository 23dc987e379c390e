/*
 * Launches a coroutine through launchCatching whose exit path depends on the arrival flag fixed at
 * construction.
 */
package fr.nornetor.views.navigation.ui

import fr.nornetor.injects.bus.AppBusOtto
import fr.nornetor.views.MainActivity
import fr.nornetor.views.events.PopFragmentEvent
import fr.nornetor.views.events.ShowRootFragmentEvent
import fr.nornetor.views.map.events.OnMapHomeSelectedEvent
import fr.telronex.nornetor.data.common.launchCatching
import kotlinx.coroutines.CoroutineScope

internal class NavigationArrivalAction(
    private val scope: CoroutineScope,
    private val hasReachedArrival: Boolean,
    private val activity: MainActivity?,
) : () -> Unit {
    override fun invoke() {
        scope.launchCatching {
            if (hasReachedArrival) {
                // After arrival, the map-home event is posted only from the root fragment's shown
                // callback, so it follows that display.
                AppBusOtto.bus.post(ShowRootFragmentEvent(object : ShowRootFragmentEvent.ShowRootFragmentListener {
                    override fun onRootFragmentShown() {
                        AppBusOtto.bus.post(OnMapHomeSelectedEvent())
                    }
                }))
            } else {
                // Otherwise the current fragment is popped, and with a null activity nothing
                // happens.
                activity?.popFragment(PopFragmentEvent())
            }
        }
    }
}

/*
 * Implements a Compose navigation Navigator for Wear. navigate pushes each entry onto the
 * navigator state. popBackStack pops with a transition, so the popped entry stays in
 * transitionsInProgress until onTransitionComplete marks it done. backStack and
 * transitionsInProgress expose that state's flows to composables in this module, and each
 * Destination carries the composable content to draw for its entry.
 */
package androidx.wear.compose.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import kotlinx.coroutines.flow.StateFlow

/**
 * Navigator that pushes every navigated entry onto the back stack and pops entries with a
 * transition.
 */
@Navigator.Name("wear-navigator")
class WearNavigator : Navigator<WearNavigator.Destination>() {
    /**
     * An entry popped through popWithTransition stays in this set until onTransitionComplete is
     * called for it.
     */
    internal val transitionsInProgress: StateFlow<Set<NavBackStackEntry>>
        get() = state.transitionsInProgress
    internal val backStack: StateFlow<List<NavBackStackEntry>>
        get() = state.backStack

    override fun navigate(
        entries: List<NavBackStackEntry>,
        navOptions: NavOptions?,
        navigatorExtras: Extras?
    ) {
        // navOptions and navigatorExtras are not used here; entries are pushed in list order, so
        // the last one ends on top.
        for (entry in entries) {
            state.push(entry)
        }
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        // savedState is passed through so the popped entries' state can be kept for later
        // restoring.
        state.popWithTransition(popUpTo, savedState)
    }

    override fun createDestination(): Destination {
        // The content lambda is empty, so a destination built this way renders nothing.
        return Destination(this) { }
    }

    /**
     * Call this once the pop animation for entry finishes; until then the entry stays in
     * transitionsInProgress.
     */
    internal fun onTransitionComplete(entry: NavBackStackEntry) {
        state.markTransitionComplete(entry)
    }

    /**
     * NavDestination specific to [WearNavigator]
     */
    class Destination(
        navigator: WearNavigator,
        internal val content: @Composable (NavBackStackEntry) -> Unit
    ) : NavDestination(navigator)

    internal companion object {
        internal const val NAME = "wear-navigator"
    }
}

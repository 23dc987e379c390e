/*
 * Builds a NavHostController whose navigation runs through a WearNavigator, and exposes a
 * NavController's current back stack entry as Compose State that recomposes readers on each
 * change.
 */
package androidx.wear.compose.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

@Composable
fun rememberSwipeDismissableNavController(): NavHostController {
    // remember keeps one WearNavigator across recompositions, so the controller is not handed a
    // new navigator each time.
    val navigator = remember { WearNavigator() }
    return rememberNavController(navigator)
}

@Composable
fun NavController.currentBackStackEntryAsState(): State<NavBackStackEntry?> {
    val currentBackStackEntryFlow = this.currentBackStackEntryFlow
    // The State holds null until the flow emits its first entry, so readers must handle null.
    return currentBackStackEntryFlow.collectAsState(initial = null)
}

/*
 * Sets up swipe-dismissable navigation with a single MainScreen destination that shows
 * WearableNavigationScreen and passes it the caller's onDismissed callback. A LaunchedEffect also
 * watches a separately remembered swipe-to-dismiss state and calls onDismissed once it reaches
 * Dismissed.
 */
package fr.nornetor.wear.gms

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.wear.compose.material.SwipeToDismissValue
import androidx.wear.compose.material.rememberSwipeToDismissBoxState
import androidx.wear.compose.navigation.SwipeDismissableNavHost
import androidx.wear.compose.navigation.composable
import androidx.wear.compose.navigation.rememberSwipeDismissableNavController

@Composable
fun Navigation(onDismissed: () -> Unit = {}) {
    val navController = rememberSwipeDismissableNavController()
    val swipeDismissableState = rememberSwipeToDismissBoxState()

    SwipeDismissableNavHost(
        navController = navController,
        startDestination = Navigate.MainScreen.name,
    ) {
        // This route string must equal startDestination, so both come from
        // Navigate.MainScreen.name.
        composable(Navigate.MainScreen.name) {
            WearableNavigationScreen(
                onDismissed = onDismissed,
            )
        }
    }

    // Notify the caller once the swipe-to-dismiss state reaches Dismissed
    LaunchedEffect(swipeDismissableState.currentValue) {
        // The effect restarts on each change of currentValue, so this check runs once per change.
        if (swipeDismissableState.currentValue == SwipeToDismissValue.Dismissed){
            onDismissed()
        }
    }
}

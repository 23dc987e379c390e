package fr.nornetor.wear.gms

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import fr.nornetor.wear.gms.ui.WhereToScreen

// Navigation destination content showing the where-to screen
internal val whereToScreenContent: @Composable (NavBackStackEntry) -> Unit = {
    WhereToScreen()
}

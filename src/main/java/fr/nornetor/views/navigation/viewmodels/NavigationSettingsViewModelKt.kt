/*
 * Composition local that hands NavigationSettingsViewModel down the UI tree; reading it with no
 * provider throws.
 */
package fr.nornetor.views.navigation.viewmodels

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalNavigationSettingsViewModel: ProvidableCompositionLocal<NavigationSettingsViewModel> =
  staticCompositionLocalOf { error("No NavigationSettingsViewModel provided") }

/*
 * Composition local for a MapThemeViewModel; reading it without a provider throws.
 */
@file:JvmName("MapThemeViewModelKt")

package fr.nornetor.views.map.layers.viewmodels

import androidx.compose.runtime.staticCompositionLocalOf

val LocalMapThemeViewModel = staticCompositionLocalOf<MapThemeViewModel> {
    error("No MapThemeViewModel provided")
}

/*
 * Composition local for a PoiCategoryViewModel; reading it without a provider throws an error.
 */
@file:JvmName("PoiCategoryViewModelKt")

package fr.nornetor.views.map.layers.viewmodels

import androidx.compose.runtime.staticCompositionLocalOf

val LocalPoiCategoryViewModel = staticCompositionLocalOf<PoiCategoryViewModel> {
    error("No PoiCategoryViewModel provided")
}

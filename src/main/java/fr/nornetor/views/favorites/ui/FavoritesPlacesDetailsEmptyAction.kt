/*
 * Shared no-op callback that does nothing when invoked and is visible only within this module.
 */
package fr.nornetor.views.favorites.ui

internal val FavoritesPlacesDetailsEmptyAction: () -> Unit = {}

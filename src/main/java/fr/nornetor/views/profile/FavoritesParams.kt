/*
 * Picks the favorites tab to show, which is Places by default.
 */
package fr.nornetor.views.profile

import fr.nornetor.views.favorites.ui.FavoriteTabType

data class FavoritesParams(
    val favoritesTab: FavoriteTabType = FavoriteTabType.Places
)

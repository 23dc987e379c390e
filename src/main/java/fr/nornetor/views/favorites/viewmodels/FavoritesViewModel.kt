/*
 * Picks the favorites tab from the saved state once, at construction.
 */
package fr.nornetor.views.favorites.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.nornetor.views.favorites.ui.FavoriteTabType
import javax.inject.Inject

@HiltViewModel
class FavoritesViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * The stored int is an ordinal: a missing key picks the first FavoriteTabType, and an index
     * outside the enum throws.
     */
    val favoritesTab = FavoriteTabType.values()[
            savedStateHandle.get<Int>("favoritesTab") ?: 0
    ]

}

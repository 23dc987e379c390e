/*
 * Preview list state: loading, the shown rides with a hasMoreData flag, or a typed error.
 */
package fr.telronex.nornetor.ui.explore

import fr.telronex.nornetor.data.rides.MinimalRide
import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class FavoriteRidesPreviewState {
    object Loading : FavoriteRidesPreviewState()

    /**
     * hasMoreData is true when the fetched page held more rides than items contains.
     */
    data class Display(
        val items: List<MinimalRide>,
        val hasMoreData: Boolean,
    ) : FavoriteRidesPreviewState()

    data class Error(
        val error: ErrorStateType,
        val message: String = error.defaultMessage(),
    ) : FavoriteRidesPreviewState()

    init {
        freeze()
    }
}

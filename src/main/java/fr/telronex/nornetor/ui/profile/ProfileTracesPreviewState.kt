/*
 * Models the traces preview as loading, as a displayed list with a more-data flag, or as an error
 * whose message falls back to the error type's default. Each instance is passed to freeze() on
 * construction.
 */
package fr.telronex.nornetor.ui.profile

import fr.telronex.nornetor.data.profile.MinimalProfileUserTrace
import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class ProfileTracesPreviewState {
    init {
        this.freeze()
    }

    object Loading : ProfileTracesPreviewState()

    data class Display(
        val items: List<MinimalProfileUserTrace>,
        val hasMoreData: Boolean
    ) : ProfileTracesPreviewState()

    data class Error(
        val error: ErrorStateType,
        val message: String = error.defaultMessage()
    ) : ProfileTracesPreviewState()
}

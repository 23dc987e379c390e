/*
 * Models the full traces screen as loading, as an error whose message defaults from its type, or
 * as a display that carries the model plus flags for more data and for previous and next pages.
 */
package fr.telronex.nornetor.ui.profile

import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class ProfileTracesState {
    init {
        this.freeze()
    }
    object Loading : ProfileTracesState()

    data class Display(
        val model: ProfileTracesStateModel,
        val hasMoreData: Boolean,
        val hasPrevious: Boolean,
        val hasNext: Boolean,
    ) : ProfileTracesState()

    data class Error(val error: ErrorStateType, val message: String = error.defaultMessage()) : ProfileTracesState()
}

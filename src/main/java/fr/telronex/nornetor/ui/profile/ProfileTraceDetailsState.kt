/*
 * Each trace details screen state is one of three: Loading, Display of a loaded trace, or Error
 * with a message.
 */
package fr.telronex.nornetor.ui.profile

import fr.telronex.nornetor.data.profile.ProfileUserTrace
import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class ProfileTraceDetailsState {

    object Loading : ProfileTraceDetailsState()

    data class Display(val profileUserTrace: ProfileUserTrace) : ProfileTraceDetailsState()

    data class Error(
        val error: ErrorStateType,
        val message: String = error.defaultMessage(),
    ) : ProfileTraceDetailsState()

    /**
     * Each instance of any subclass is frozen on construction.
     */
    init {
        freeze()
    }
}

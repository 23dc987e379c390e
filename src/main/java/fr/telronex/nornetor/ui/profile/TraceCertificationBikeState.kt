/*
 * States of a bike certification action: WaitForAction before anything starts, Loading, Success
 * holding the isBike result, or Error whose message defaults from its type.
 */
package fr.telronex.nornetor.ui.profile

import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class TraceCertificationBikeState {

    init {
        freeze()
    }

    data object WaitForAction : TraceCertificationBikeState()

    data object Loading : TraceCertificationBikeState()

    data class Success(val isBike: Boolean) : TraceCertificationBikeState()

    data class Error(val error: ErrorStateType, val message: String = error.defaultMessage()) : TraceCertificationBikeState()
}

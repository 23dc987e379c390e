/*
 * The rewards preview screen can be loading, displaying a model, or showing an error. Each
 * instance is frozen when it is constructed.
 */
package fr.telronex.nornetor.ui.profile

import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class ProfileRewardsPreviewState {
    init {
        freeze()
    }

    object Loading : ProfileRewardsPreviewState()

    data class Display(val model: ProfileRewardsPreviewStateModel) : ProfileRewardsPreviewState()

    data class Error(val error: ErrorStateType, val message: String = error.defaultMessage()) : ProfileRewardsPreviewState()
}

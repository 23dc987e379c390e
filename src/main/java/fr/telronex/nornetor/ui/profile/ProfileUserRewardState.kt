/*
 * Reward screen states: Loading until the presenter switches to Display.
 */
package fr.telronex.nornetor.ui.profile

import fr.telronex.nornetor.ui.common.freeze

sealed class ProfileUserRewardState {
    object Loading : ProfileUserRewardState()
    object Display : ProfileUserRewardState()
    init {
        freeze()
    }
}

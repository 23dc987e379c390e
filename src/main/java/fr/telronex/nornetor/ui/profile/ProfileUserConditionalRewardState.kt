/*
 * Two states for the conditional reward screen: Loading before load() completes and Display after
 * it; each instance is passed to freeze().
 */
package fr.telronex.nornetor.ui.profile

import fr.telronex.nornetor.ui.common.freeze

sealed class ProfileUserConditionalRewardState {
    init {
        this.freeze()
    }
    object Loading : ProfileUserConditionalRewardState()

    object Display : ProfileUserConditionalRewardState()
}

/*
 * Marks the user level screen as either loading or ready to display, with no payload in either
 * state.
 */
package fr.telronex.nornetor.ui.profile

import fr.telronex.nornetor.ui.common.freeze

sealed class ProfileUserLevelState {
    init {
        this.freeze()
    }
    object Loading : ProfileUserLevelState()

    object Display : ProfileUserLevelState()
}

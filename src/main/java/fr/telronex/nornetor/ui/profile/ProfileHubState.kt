/*
 * Two-state model for the profile hub: Loading until the presenter's load runs, then Display.
 */
package fr.telronex.nornetor.ui.profile

import fr.telronex.nornetor.ui.common.freeze

sealed class ProfileHubState {
    object Loading : ProfileHubState()
    object Display : ProfileHubState()

    init {
        freeze()
    }
}

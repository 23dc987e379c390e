/*
 * Two-state model for the impacts screen: Loading until the presenter's load runs, then Display.
 */
package fr.telronex.nornetor.ui.profile

import fr.telronex.nornetor.ui.common.freeze

sealed class ProfileImpactsState {
    object Loading : ProfileImpactsState()
    object Display : ProfileImpactsState()
    init {
        freeze()
    }
}

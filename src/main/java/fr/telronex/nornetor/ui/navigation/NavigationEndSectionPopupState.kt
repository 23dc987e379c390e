/*
 * Closed set of section-end popup states, distinguishing arrival at a bike station for pick-up
 * versus deposit.
 */
package fr.telronex.nornetor.ui.navigation

import fr.telronex.nornetor.ui.common.freeze

sealed class NavigationEndSectionPopupState {

    init {
        freeze(this)
    }

    data object ReachedBikeStationPickUp : NavigationEndSectionPopupState()

    data object ReachedBikeStationDeposit : NavigationEndSectionPopupState()
}

/*
 * Closed set of dev-tools navigation states: either nothing happens, or location is faked using a
 * carried FakeLocationMode.
 */
package fr.telronex.nornetor.ui.navigation

import fr.telronex.nornetor.location.FakeLocationMode
import fr.telronex.nornetor.ui.common.freeze

sealed class DevToolsNavigationState {

    init {
        freeze(this)
    }

    data object DoNothing : DevToolsNavigationState()

    data class IsFaking(
        val fakeLocationMode: FakeLocationMode
    ) : DevToolsNavigationState()
}

/*
 * Two states for the developer screen: simulated locations off or on.
 */
package fr.telronex.nornetor.ui.record

import fr.telronex.nornetor.ui.common.freeze

sealed class DevToolsState {

    init {
        freeze()
    }

    data object DoNothing : DevToolsState()
    data object IsFaking : DevToolsState()
}

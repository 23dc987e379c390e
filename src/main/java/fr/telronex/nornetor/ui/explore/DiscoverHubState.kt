/*
 * Discover hub screen state: loading, a loaded DiscoverHubModel, or a typed error.
 */
package fr.telronex.nornetor.ui.explore

import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class DiscoverHubState {
    object Loading : DiscoverHubState()

    data class Display(
        val discoverHubModel: DiscoverHubModel,
    ) : DiscoverHubState()

    data class Error(
        val error: ErrorStateType,
        val message: String = error.defaultMessage(),
    ) : DiscoverHubState()

    /**
     * This init is in the base class, so every subclass instance, including the Loading singleton,
     * runs freeze() on construction.
     */
    init {
        freeze()
    }
}

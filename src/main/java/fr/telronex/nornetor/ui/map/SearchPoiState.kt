/*
 * Models the map search panel as one sealed set of states: a list phase (loading, error, no
 * results, or results with optional bounds) and a details phase (loading, error, or one selected
 * item shown beside the result list).
 */
package fr.telronex.nornetor.ui.map

import fr.nornetor.core.engine.Bounds
import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class SearchPoiState {
    init {
        // This runs in the base initializer, so every state object and every data instance passes
        // through freeze() when it is built, before the subclass's own properties are set.
        freeze()
    }

    object LoadingList : SearchPoiState()
    data class ErrorList(
            val error: ErrorStateType,
            val message: String = error.defaultMessage()
    ) : SearchPoiState()

    data class Empty(val bounds: Bounds?) : SearchPoiState()
    data class DisplayList(
            val searchPoiStateModels: List<SearchMinimalPoiModel>,
            val bounds: Bounds?
    ) : SearchPoiState()

    object LoadingDetails : SearchPoiState()
    data class ErrorDetails(
            val error: ErrorStateType,
            val message: String = error.defaultMessage()
    ) : SearchPoiState()

    data class DisplayDetails(
            val searchPoiStateModels: List<SearchMinimalPoiModel>,
            val selectedPoiModel: SearchPoiStateModel
    ) : SearchPoiState()
}

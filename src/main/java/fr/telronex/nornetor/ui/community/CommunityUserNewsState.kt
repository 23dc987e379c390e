/*
 * Represents the user news screen as one of three states: loading, a list of items with a flag for
 * more data, or an error.
 */
package fr.telronex.nornetor.ui.community

import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class CommunityUserNewsState {

    init {
        // Every instance, including the Loading object, is passed to freeze when it is built.
        freeze(this)
    }

    object Loading : CommunityUserNewsState()

    data class Display(
        val items: List<CommunityUserNewsStateModel>,
        val hasMoreData: Boolean
    ) : CommunityUserNewsState()

    data class Error(
        val error: ErrorStateType,
        val message: String = error.defaultMessage()
    ) : CommunityUserNewsState()
}

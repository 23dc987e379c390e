/*
 * The states of the full group news list: loading, the news to display, or an error with its type
 * and message.
 */
package fr.telronex.nornetor.ui.community

import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class CommunityGroupNewsState {

    init {
        freeze()
    }

    object Loading : CommunityGroupNewsState()

    data class Display(
        val news: List<CommunityGroupNewsStateModel>
    ) : CommunityGroupNewsState()

    data class Error(
        val error: ErrorStateType,
        val message: String = error.defaultMessage()
    ) : CommunityGroupNewsState()

}

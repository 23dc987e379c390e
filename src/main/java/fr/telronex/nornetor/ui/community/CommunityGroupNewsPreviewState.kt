/*
 * The three states of the news preview: loading, the news to show, or an error.
 */
package fr.telronex.nornetor.ui.community

import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class CommunityGroupNewsPreviewState {

    init {
        freeze()
    }

    object Loading : CommunityGroupNewsPreviewState()

    data class Display(
        val news: List<CommunityGroupNewsPreviewStateModel>
    ) : CommunityGroupNewsPreviewState()

    data class Error(
        val error : ErrorStateType,
        val message : String = error.defaultMessage()
    ) : CommunityGroupNewsPreviewState()

}

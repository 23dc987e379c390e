/*
 * Represents the jersey-holder preview as loading, a list of holder jerseys to show, or an error
 * with its type and message.
 */
package fr.telronex.nornetor.ui.community

import fr.telronex.nornetor.data.community.Jersey
import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class CommunityJerseyPreviewState {
    /**
     * Runs whenever any subclass instance is built, including the Loading object.
     */
    init {
        freeze()
    }

    object Loading : CommunityJerseyPreviewState()

    data class Display(
        val holdJerseys: List<Jersey>,
    ) : CommunityJerseyPreviewState()

    data class Error(
        val error: ErrorStateType,
        val message: String = error.defaultMessage(),
    ) : CommunityJerseyPreviewState()
}

/*
 * Hub screen states: Display carries no data and Error takes its default message from the error
 * type; every instance calls freeze() when built.
 */
package fr.telronex.nornetor.ui.community

import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class CommunityHubState {
    init {
        freeze()
    }

    object Loading : CommunityHubState()

    object Display : CommunityHubState()

    data class Error(
        val error: ErrorStateType,
        val message: String = error.defaultMessage()
    ) : CommunityHubState()
}

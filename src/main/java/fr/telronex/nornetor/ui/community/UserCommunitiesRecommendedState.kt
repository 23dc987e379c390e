/*
 * Represents the recommended communities screen as loading, a list of community groups, or an
 * error. The error's message defaults to its type's default message.
 */
package fr.telronex.nornetor.ui.community

import fr.telronex.nornetor.data.community.CommunityGroup
import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class UserCommunitiesRecommendedState {

    init {
        // Each instance, including the Loading object, is passed to freeze when it is built.
        freeze(this)
    }

    object Loading : UserCommunitiesRecommendedState()

    data class Display(
        val groups: List<CommunityGroup>
    ) : UserCommunitiesRecommendedState()

    data class Error(
        val error: ErrorStateType,
        val message: String = error.defaultMessage()
    ) : UserCommunitiesRecommendedState()
}

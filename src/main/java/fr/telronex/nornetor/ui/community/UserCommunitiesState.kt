/*
 * Models the community screen as Loading, an Error with a type and message, or a Display holding
 * both groups and communities; every instance calls freeze() on construction.
 */
package fr.telronex.nornetor.ui.community

import fr.telronex.nornetor.data.community.UserCommunityGroup
import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class UserCommunitiesState {
    init {
        freeze()
    }

    object Loading : UserCommunitiesState()
    /**
     * message falls back to error.defaultMessage() when the caller passes none.
     */
    data class Error(val error: ErrorStateType, val message: String = error.defaultMessage()) :
        UserCommunitiesState()

    data class Display(val groups: List<UserCommunityGroup>, val communities: List<UserCommunityGroup>) : UserCommunitiesState()


}

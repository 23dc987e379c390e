/*
 * Holds the outcomes of fetching an invitation code: Loading until a result arrives, an Error with
 * a type and default message, or Success wrapping the fetched invitation.
 */
package fr.telronex.nornetor.ui.community

import fr.telronex.nornetor.data.community.UserCommunityGroupInvitation
import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class UserCommunityGetInvitationCodeState {
    /**
     * Runs for every subclass instance, the Loading object included, as it is constructed.
     */
    init {
        freeze()
    }

    object Loading : UserCommunityGetInvitationCodeState()
    data class Error(val error: ErrorStateType, val message: String = error.defaultMessage()) :
        UserCommunityGetInvitationCodeState()

    data class Success(val userCommunityGroupInvitation: UserCommunityGroupInvitation) :
        UserCommunityGetInvitationCodeState()
}

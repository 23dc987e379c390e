/*
 * Hilt builds this ViewModel for the group challenge progress preview. The progress and user group
 * repositories go to CommunityGroupChallengeUserProgressPreviewPresenter, and the group id comes
 * from the screen's saved state.
 */
package fr.nornetor.views.community.viewmodels

import androidx.lifecycle.SavedStateHandle

import dagger.hilt.android.lifecycle.HiltViewModel

import fr.telronex.nornetor.data.community.repositories.CommunityGroupChallengeUserProgressRepository
import fr.telronex.nornetor.data.community.repositories.UserCommunityGroupRepository
import fr.telronex.nornetor.ui.community.CommunityGroupChallengeUserProgressPreviewPresenter

import javax.inject.Inject

/**
 * Adds only groupId on top of the presenter, and does not keep the SavedStateHandle after
 * construction.
 */
@HiltViewModel
class CommunityGroupChallengeUserProgressPreviewViewModel @Inject constructor(
    communityGroupChallengeUserProgressRepository: CommunityGroupChallengeUserProgressRepository,
    userCommunityGroupRepository: UserCommunityGroupRepository,
    savedStateHandle: SavedStateHandle
) :
    CommunityGroupChallengeUserProgressPreviewPresenter(
        communityGroupChallengeUserProgressRepository = communityGroupChallengeUserProgressRepository,
        userCommunityGroupRepository = userCommunityGroupRepository
    ) {

    /**
     * Read once at construction, and 0L when the handle carries no groupId entry.
     */
    val groupId: Long = savedStateHandle["groupId"] ?: 0L

}

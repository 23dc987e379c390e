/*
 * Hilt builds this ViewModel for the preview of the user's own challenge progress. It passes the
 * progress and user group repositories to CommunityUserChallengeUserProgressPreviewPresenter.
 */
package fr.nornetor.views.community.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel

import fr.telronex.nornetor.data.community.repositories.CommunityGroupChallengeUserProgressRepository
import fr.telronex.nornetor.data.community.repositories.UserCommunityGroupRepository
import fr.telronex.nornetor.ui.community.CommunityUserChallengeUserProgressPreviewPresenter

import javax.inject.Inject

/**
 * Unlike the group progress ViewModels, it takes no SavedStateHandle and so exposes no group id.
 */
@HiltViewModel
class CommunityUserChallengeUserProgressPreviewViewModel @Inject constructor(
    communityGroupChallengeUserProgressRepository: CommunityGroupChallengeUserProgressRepository,
    userCommunityGroupRepository: UserCommunityGroupRepository
) :
    CommunityUserChallengeUserProgressPreviewPresenter(
        communityGroupChallengeUserProgressRepository = communityGroupChallengeUserProgressRepository,
        userCommunityGroupRepository = userCommunityGroupRepository
    )

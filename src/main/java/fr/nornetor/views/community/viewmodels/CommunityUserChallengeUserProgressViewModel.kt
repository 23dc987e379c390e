/*
 * Hilt builds this ViewModel for the full screen of the user's challenge progress, wiring the
 * progress and user group repositories into CommunityUserChallengeUserProgressPresenter.
 */
package fr.nornetor.views.community.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel

import fr.telronex.nornetor.data.community.repositories.CommunityGroupChallengeUserProgressRepository
import fr.telronex.nornetor.data.community.repositories.UserCommunityGroupRepository
import fr.telronex.nornetor.ui.community.CommunityUserChallengeUserProgressPresenter

import javax.inject.Inject

/**
 * Takes no SavedStateHandle and declares no members, so all state and calls come from the
 * presenter base class.
 */
@HiltViewModel
class CommunityUserChallengeUserProgressViewModel @Inject constructor(
    communityGroupChallengeUserProgressRepository: CommunityGroupChallengeUserProgressRepository,
    userCommunityGroupRepository: UserCommunityGroupRepository
) :
    CommunityUserChallengeUserProgressPresenter(
        communityGroupChallengeUserProgressRepository = communityGroupChallengeUserProgressRepository,
        userCommunityGroupRepository = userCommunityGroupRepository
    )

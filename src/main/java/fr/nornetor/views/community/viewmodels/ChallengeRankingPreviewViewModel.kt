/*
 * Lets Hilt build the state holder for the challenge ranking preview by passing the injected
 * progress repository straight to ChallengeRankingPreviewPresenter.
 */
package fr.nornetor.views.community.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel

import fr.telronex.nornetor.data.community.repositories.CommunityGroupChallengeUserProgressRepository
import fr.telronex.nornetor.ui.community.ChallengeRankingPreviewPresenter

import javax.inject.Inject

/**
 * Declares no members, so everything the screen calls on this ViewModel comes from the presenter
 * base class.
 */
@HiltViewModel
class ChallengeRankingPreviewViewModel @Inject constructor(
    communityGroupChallengeUserProgressRepository: CommunityGroupChallengeUserProgressRepository
) :
    ChallengeRankingPreviewPresenter(
        communityGroupChallengeUserProgressRepository = communityGroupChallengeUserProgressRepository
    )

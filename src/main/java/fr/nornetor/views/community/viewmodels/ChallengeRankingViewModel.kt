/*
 * Hilt builds this ViewModel for the full challenge ranking screen. It forwards the progress
 * repository to ChallengeRankingPresenter and takes the challenge id and target type from the
 * SavedStateHandle that Hilt supplies.
 */
package fr.nornetor.views.community.viewmodels

import androidx.lifecycle.SavedStateHandle

import dagger.hilt.android.lifecycle.HiltViewModel

import fr.telronex.nornetor.data.community.repositories.CommunityGroupChallengeUserProgressRepository
import fr.telronex.nornetor.ui.community.ChallengeRankingPresenter

import javax.inject.Inject

/**
 * Both fields are read once at construction, so later writes to the handle are not reflected here.
 */
@HiltViewModel
class ChallengeRankingViewModel @Inject constructor(
    communityGroupChallengeUserProgressRepository: CommunityGroupChallengeUserProgressRepository,
    savedStateHandle: SavedStateHandle
) :
    ChallengeRankingPresenter(
        communityGroupChallengeUserProgressRepository = communityGroupChallengeUserProgressRepository
    ) {

    /**
     * Falls back to 0L when the handle has no challengeId entry.
     */
    val challengeId: Long = savedStateHandle["challengeId"] ?: 0L
    /**
     * Falls back to 0 when targetType is missing; in this code 0 only marks the missing-key case.
     */
    val targetType: Int = savedStateHandle["targetType"] ?: 0

}

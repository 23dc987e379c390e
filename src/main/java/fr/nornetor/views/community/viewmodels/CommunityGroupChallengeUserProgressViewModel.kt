/*
 * Hilt builds this ViewModel for the full group challenge progress screen. It wires the progress
 * and user group repositories into CommunityGroupChallengeUserProgressPresenter and exposes the
 * group id found in saved state.
 */
package fr.nornetor.views.community.viewmodels

import androidx.lifecycle.SavedStateHandle

import dagger.hilt.android.lifecycle.HiltViewModel

import fr.telronex.nornetor.data.community.repositories.CommunityGroupChallengeUserProgressRepository
import fr.telronex.nornetor.data.community.repositories.UserCommunityGroupRepository
import fr.telronex.nornetor.ui.community.CommunityGroupChallengeUserProgressPresenter

import javax.inject.Inject

/**
 * The handle is consumed only by the groupId initializer, so the presenter itself never receives
 * it.
 */
@HiltViewModel
class CommunityGroupChallengeUserProgressViewModel @Inject constructor(
    communityGroupChallengeUserProgressRepository: CommunityGroupChallengeUserProgressRepository,
    userCommunityGroupRepository: UserCommunityGroupRepository,
    savedStateHandle: SavedStateHandle
) :
    CommunityGroupChallengeUserProgressPresenter(
        communityGroupChallengeUserProgressRepository = communityGroupChallengeUserProgressRepository,
        userCommunityGroupRepository = userCommunityGroupRepository
    ) {
    /**
     * Evaluated once, and falls back to 0L if no groupId entry exists.
     */
    val groupId: Long = savedStateHandle["groupId"] ?: 0L

}

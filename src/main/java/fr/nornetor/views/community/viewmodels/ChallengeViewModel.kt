/*
 * Hilt builds this ViewModel for a single challenge screen. It passes the progress repository, the
 * user group repository and the analytics tracker into ChallengePresenter. It also exposes the
 * challenge id and target type read from saved state. All loading and tracking behaviour is
 * inherited from the presenter.
 */
package fr.nornetor.views.community.viewmodels

import androidx.lifecycle.SavedStateHandle

import dagger.hilt.android.lifecycle.HiltViewModel

import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.data.community.repositories.CommunityGroupChallengeUserProgressRepository
import fr.telronex.nornetor.data.community.repositories.UserCommunityGroupRepository
import fr.telronex.nornetor.ui.community.ChallengePresenter

import javax.inject.Inject

/**
 * The SavedStateHandle is used only by the field initializers and is never stored, so the
 * presenter never receives it.
 */
@HiltViewModel
class ChallengeViewModel @Inject constructor(
    communityGroupChallengeUserProgressRepository: CommunityGroupChallengeUserProgressRepository,
    userCommunityGroupRepository: UserCommunityGroupRepository,
    savedStateHandle: SavedStateHandle,
    analyticsTracker: AnalyticsTracker
) :
    ChallengePresenter(
        communityGroupChallengeUserProgressRepository = communityGroupChallengeUserProgressRepository,
        userCommunityGroupRepository = userCommunityGroupRepository,
        analyticsTracker = analyticsTracker
    ) {



    /**
     * Defaults to 0L when no challengeId entry was passed.
     */
    val challengeId: Long = savedStateHandle["challengeId"] ?: 0L
    /**
     * Defaults to 0 when no targetType was passed, and is read once, like challengeId.
     */
    val targetType: Int = savedStateHandle["targetType"] ?: 0

}

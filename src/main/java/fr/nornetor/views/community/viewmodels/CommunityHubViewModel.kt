/*
 * Hilt builds this ViewModel for the community hub. It wires the user group repository and the
 * analytics tracker into CommunityHubPresenter and exposes the invite code taken from saved state.
 */
package fr.nornetor.views.community.viewmodels

import androidx.lifecycle.SavedStateHandle

import dagger.hilt.android.lifecycle.HiltViewModel

import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.data.community.repositories.UserCommunityGroupRepository
import fr.telronex.nornetor.ui.community.CommunityHubPresenter

import javax.inject.Inject

/**
 * The SavedStateHandle is consumed only by inviteCode and is not kept or passed to the presenter.
 */
@HiltViewModel
class CommunityHubViewModel @Inject constructor(
    userCommunityGroupRepository: UserCommunityGroupRepository,
    savedStateHandle: SavedStateHandle,
    analyticsTracker: AnalyticsTracker
) :
    CommunityHubPresenter(
        userCommunityGroupRepository = userCommunityGroupRepository,
        analyticsTracker = analyticsTracker
    ) {
    /**
     * Falls back to an empty string when the handle has no inviteCode entry, and is read once at
     * construction.
     */
    val inviteCode: String = savedStateHandle["inviteCode"] ?: ""
}

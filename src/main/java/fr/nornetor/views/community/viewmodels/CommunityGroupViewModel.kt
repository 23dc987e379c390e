/*
 * Hilt builds this ViewModel for a single group's screen. It passes the user group repository and
 * the analytics tracker to CommunityGroupPresenter and exposes the group id read from saved state.
 */
package fr.nornetor.views.community.viewmodels

import androidx.lifecycle.SavedStateHandle

import dagger.hilt.android.lifecycle.HiltViewModel

import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.data.community.repositories.UserCommunityGroupRepository
import fr.telronex.nornetor.ui.community.CommunityGroupPresenter

import javax.inject.Inject

/**
 * The handle is read only by the groupId initializer, so the presenter gets no access to saved
 * state.
 */
@HiltViewModel
class CommunityGroupViewModel @Inject constructor(
    userCommunityGroupRepository: UserCommunityGroupRepository,
    savedStateHandle: SavedStateHandle,
    analyticsTracker: AnalyticsTracker
) :
        CommunityGroupPresenter(
            userCommunityGroupRepository = userCommunityGroupRepository,
            analyticsTracker = analyticsTracker
        ) {

        /**
         * Evaluated once at construction, and 0L when the handle has no groupId entry.
         */
        val groupId: Long = savedStateHandle["groupId"] ?: 0L

    }

/*
 * Hilt builds this ViewModel for recommended groups, handing the user group repository to
 * CommunityGroupsRecommendedPresenter.
 */
package fr.nornetor.views.community.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel

import fr.telronex.nornetor.data.community.repositories.UserCommunityGroupRepository
import fr.telronex.nornetor.ui.community.CommunityGroupsRecommendedPresenter

import javax.inject.Inject

/**
 * Takes no saved state and declares no members, so everything it offers is inherited from the
 * presenter.
 */
@HiltViewModel
class CommunityGroupsRecommendedViewModel @Inject constructor(
    userCommunityGroupRepository: UserCommunityGroupRepository
) :
    CommunityGroupsRecommendedPresenter(
        userCommunityGroupRepository = userCommunityGroupRepository
    )

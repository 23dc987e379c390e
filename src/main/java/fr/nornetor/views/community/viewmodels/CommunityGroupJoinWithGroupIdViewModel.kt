/*
 * Hilt builds this ViewModel for joining a group by its id, passing the group repository into
 * CommunityGroupJoinWithGroupIdPresenter.
 */
package fr.nornetor.views.community.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel

import fr.telronex.nornetor.data.community.repositories.CommunityGroupRepository
import fr.telronex.nornetor.ui.community.CommunityGroupJoinWithGroupIdPresenter

import javax.inject.Inject

/**
 * Declares no members of its own, so its behaviour comes entirely from the presenter.
 */
@HiltViewModel
class CommunityGroupJoinWithGroupIdViewModel @Inject constructor(
    communityGroupRepository: CommunityGroupRepository
) :
    CommunityGroupJoinWithGroupIdPresenter(communityGroupRepository = communityGroupRepository)

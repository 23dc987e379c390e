/*
 * Hilt builds this ViewModel for joining a group with an invitation code, passing the group
 * repository to CommunityGroupJoinWithInvitationCodePresenter.
 */
package fr.nornetor.views.community.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel

import fr.telronex.nornetor.data.community.repositories.CommunityGroupRepository
import fr.telronex.nornetor.ui.community.CommunityGroupJoinWithInvitationCodePresenter

import javax.inject.Inject

/**
 * Adds nothing to the presenter, and takes no saved state, so any code must reach it through
 * presenter calls.
 */
@HiltViewModel
class CommunityGroupJoinWithInvitationCodeViewModel @Inject constructor(
    communityGroupRepository: CommunityGroupRepository
) :
    CommunityGroupJoinWithInvitationCodePresenter(communityGroupRepository = communityGroupRepository)

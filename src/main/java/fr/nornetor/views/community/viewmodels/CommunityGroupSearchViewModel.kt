/*
 * Hilt builds this ViewModel for searching groups, passing the group repository to
 * CommunityGroupsSearchPresenter.
 */
package fr.nornetor.views.community.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel

import fr.telronex.nornetor.data.community.repositories.CommunityGroupRepository
import fr.telronex.nornetor.ui.community.CommunityGroupsSearchPresenter

import javax.inject.Inject

/**
 * The constructor parameter is named communityGroupsRepository but is bound to the presenter's
 * communityGroupRepository argument.
 */
@HiltViewModel
class CommunityGroupSearchViewModel @Inject constructor(
    communityGroupsRepository: CommunityGroupRepository
) :
    CommunityGroupsSearchPresenter(communityGroupRepository = communityGroupsRepository)

/*
 * Exposes the community news presenter to Hilt as a view model, passing null as its first argument
 * along with the injected news data source and group repository.
 */
package fr.nornetor.views.community.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import fr.telronex.nornetor.data.community.repositories.UserCommunityGroupRepository
import fr.telronex.nornetor.data.community.repositories.remotedatasources.CommunityNewsRemoteDataSource
import fr.telronex.nornetor.ui.community.CommunityUserNewsPresenter
import javax.inject.Inject

/**
 * Adds no members, so every behaviour comes from the presenter superclass.
 */
@HiltViewModel
class CommunityUserNewsViewModel @Inject constructor(
    communityNewsRemoteDataSource: CommunityNewsRemoteDataSource,
    userCommunityGroupRepository: UserCommunityGroupRepository
) : CommunityUserNewsPresenter(
    null,
    communityNewsRemoteDataSource,
    userCommunityGroupRepository
)

/*
 * Exposes the community news preview presenter to Hilt as a view model, passing null as its first
 * argument together with both injected data dependencies.
 */
package fr.nornetor.views.community.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import fr.telronex.nornetor.data.community.repositories.UserCommunityGroupRepository
import fr.telronex.nornetor.data.community.repositories.remotedatasources.CommunityNewsRemoteDataSource
import fr.telronex.nornetor.ui.community.CommunityUserNewsPreviewPresenter
import javax.inject.Inject

/**
 * Hilt builds this through the injected constructor; it declares no members, so all behaviour
 * comes from the presenter superclass.
 */
@HiltViewModel
class CommunityUserNewsPreviewViewModel @Inject constructor(
    communityNewsRemoteDataSource: CommunityNewsRemoteDataSource,
    userCommunityGroupRepository: UserCommunityGroupRepository
) : CommunityUserNewsPreviewPresenter(
    null,
    communityNewsRemoteDataSource,
    userCommunityGroupRepository
)

/*
 * Hilt builds this ViewModel for the group news preview. It passes the news remote data source and
 * the user group repository to CommunityGroupNewsPreviewPresenter and exposes the group id taken
 * from saved state.
 */
package fr.nornetor.views.community.viewmodels

import androidx.lifecycle.SavedStateHandle

import dagger.hilt.android.lifecycle.HiltViewModel

import fr.telronex.nornetor.data.community.repositories.UserCommunityGroupRepository
import fr.telronex.nornetor.data.community.repositories.remotedatasources.CommunityNewsRemoteDataSource
import fr.telronex.nornetor.ui.community.CommunityGroupNewsPreviewPresenter

import javax.inject.Inject

/**
 * The SavedStateHandle is used only to initialise groupId, and it is not handed to the presenter.
 */
@HiltViewModel
class CommunityGroupNewsPreviewViewModel @Inject constructor(
    communityNewsRemoteDataSource: CommunityNewsRemoteDataSource,
    userCommunityGroupRepository: UserCommunityGroupRepository,
    savedStateHandle: SavedStateHandle
) :
    CommunityGroupNewsPreviewPresenter(
        communityNewsRemoteDataSource = communityNewsRemoteDataSource,
        userCommunityGroupRepository = userCommunityGroupRepository
    ) {

    /**
     * Read once at construction, and 0L when the handle has no groupId entry.
     */
    val groupId: Long = savedStateHandle["groupId"] ?: 0L

}

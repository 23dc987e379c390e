/*
 * Hilt builds this ViewModel for the full group news screen. It forwards the news remote data
 * source and the user group repository to CommunityGroupNewsPresenter and reads the group id from
 * saved state.
 */
package fr.nornetor.views.community.viewmodels

import androidx.lifecycle.SavedStateHandle

import dagger.hilt.android.lifecycle.HiltViewModel

import fr.telronex.nornetor.data.community.repositories.UserCommunityGroupRepository
import fr.telronex.nornetor.data.community.repositories.remotedatasources.CommunityNewsRemoteDataSource
import fr.telronex.nornetor.ui.community.CommunityGroupNewsPresenter

import javax.inject.Inject

/**
 * Mirrors the preview ViewModel's wiring, differing only in its presenter base class.
 */
@HiltViewModel
class CommunityGroupNewsViewModel @Inject constructor(
    communityNewsRemoteDataSource: CommunityNewsRemoteDataSource,
    userCommunityGroupRepository: UserCommunityGroupRepository,
    savedStateHandle: SavedStateHandle
) :
    CommunityGroupNewsPresenter(
        communityNewsRemoteDataSource = communityNewsRemoteDataSource,
        userCommunityGroupRepository = userCommunityGroupRepository
    ) {

    /**
     * Falls back to 0L when no groupId entry was passed.
     */
    val groupId: Long = savedStateHandle["groupId"] ?: 0L

}

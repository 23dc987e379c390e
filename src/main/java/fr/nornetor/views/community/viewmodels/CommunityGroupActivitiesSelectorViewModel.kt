/*
 * Hilt builds this ViewModel for selecting a group's activities. It hands the groups remote data
 * source to CommunityActivitiesSelectorPresenter and exposes the group id taken from saved state.
 */
package fr.nornetor.views.community.viewmodels

import androidx.lifecycle.SavedStateHandle

import dagger.hilt.android.lifecycle.HiltViewModel

import fr.telronex.nornetor.data.community.repositories.remotedatasources.CommunityGroupsRemoteDataSource
import fr.telronex.nornetor.ui.community.CommunityActivitiesSelectorPresenter

import javax.inject.Inject

/**
 * The presenter constructor receives only the data source, so groupId exists only on this
 * subclass.
 */
@HiltViewModel
class CommunityGroupActivitiesSelectorViewModel @Inject constructor(
    communityGroupsRemoteDataSource: CommunityGroupsRemoteDataSource,
    savedStateHandle: SavedStateHandle
) :
    CommunityActivitiesSelectorPresenter(
        communityGroupsRemoteDataSource = communityGroupsRemoteDataSource
    ) {

    /**
     * Falls back to 0L when the handle has no groupId entry.
     */
    val groupId: Long = savedStateHandle["groupId"] ?: 0L

}

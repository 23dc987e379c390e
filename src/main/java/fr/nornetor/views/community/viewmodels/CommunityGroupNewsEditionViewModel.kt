/*
 * Builds the news edition presenter through Hilt and reads the target group and news from
 * navigation arguments held in the saved state.
 */
package fr.nornetor.views.community.viewmodels

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.telronex.nornetor.data.community.repositories.CommunityGroupNewsRepository
import fr.telronex.nornetor.ui.community.CommunityGroupNewsEditionPresenter
import javax.inject.Inject

@HiltViewModel
class CommunityGroupNewsEditionViewModel @Inject constructor(
    communityGroupNewsRepository: CommunityGroupNewsRepository,
    savedStateHandle: SavedStateHandle,
):CommunityGroupNewsEditionPresenter(null,communityGroupNewsRepository){
    /**
     * A missing groupId becomes -1, so users must read -1 as no group rather than expect null.
     */
    val groupId: Long = savedStateHandle.get<Long>("groupId") ?: -1
    val groupName: String? = savedStateHandle.get<String>("groupName")
    val groupPhoto: String? = savedStateHandle.get<String>("groupPhoto")
    /**
     * Stays null when absent, which leaves no news id to look up.
     */
    val newsId: Long? = savedStateHandle.get<Long>("newsId")
}

/*
 * Lets Hilt create the group-join-with-admin-request presenter as an injected ViewModel, passing
 * the repository and null as the presenter's first constructor argument.
 */
package fr.nornetor.views.community.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import fr.telronex.nornetor.data.community.repositories.CommunityGroupRepository
import fr.telronex.nornetor.ui.community.CommunityGroupJoinWithAdminRequestPresenter
import javax.inject.Inject

@HiltViewModel
class CommunityGroupJoinWithAdminRequestViewModel @Inject constructor(
    communityGroupRepository: CommunityGroupRepository,
) : CommunityGroupJoinWithAdminRequestPresenter(null,communityGroupRepository)

/*
 * Lets Hilt create the group news deletion presenter as an injected ViewModel, passing the news
 * repository and null as its first constructor argument.
 */
package fr.nornetor.views.community.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import fr.telronex.nornetor.data.community.repositories.CommunityGroupNewsRepository
import fr.telronex.nornetor.ui.community.CommunityGroupNewsDeletionPresenter
import javax.inject.Inject

@HiltViewModel
class CommunityGroupNewsDeletionViewModel @Inject constructor(
    communityGroupNewsRepository: CommunityGroupNewsRepository,
):CommunityGroupNewsDeletionPresenter(null,communityGroupNewsRepository)

/*
 * Exposes the news like presenter to Hilt as a ViewModel, with the news repository and null as its
 * first argument.
 */
package fr.nornetor.views.community.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import fr.telronex.nornetor.data.community.repositories.CommunityGroupNewsRepository
import fr.telronex.nornetor.ui.community.CommunityGroupNewsNewsLikePresenter
import javax.inject.Inject

@HiltViewModel
class CommunityGroupNewsLikeViewModel @Inject constructor(newsRepository: CommunityGroupNewsRepository) : CommunityGroupNewsNewsLikePresenter(null,newsRepository)

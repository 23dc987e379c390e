/*
 * Hilt-injectable view model that adds nothing to the traces-preview presenter, forwarding only
 * the injected user traces repository with null first.
 */
package fr.nornetor.views.profile.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import fr.telronex.nornetor.data.profile.repositories.UserTracesRepository
import fr.telronex.nornetor.ui.profile.ProfileTracesPreviewPresenter
import javax.inject.Inject

@HiltViewModel
class ProfileTracesPreviewViewModel @Inject constructor(
    userTracesRepository: UserTracesRepository,
) : ProfileTracesPreviewPresenter(null, userTracesRepository)

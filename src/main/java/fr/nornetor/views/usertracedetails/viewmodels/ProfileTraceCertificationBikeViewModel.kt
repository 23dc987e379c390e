/*
 * Exposes the bike certification presenter as a Hilt-injected view model, passing null as the
 * presenter's first argument and the injected user traces repository as its second.
 */
package fr.nornetor.views.usertracedetails.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import fr.telronex.nornetor.data.profile.repositories.UserTracesRepository
import fr.telronex.nornetor.ui.profile.ProfileTraceCertificationBikePresenter
import javax.inject.Inject

@HiltViewModel
class ProfileTraceCertificationBikeViewModel @Inject constructor(
    userTracesRepository: UserTracesRepository
) : ProfileTraceCertificationBikePresenter(null, userTracesRepository)

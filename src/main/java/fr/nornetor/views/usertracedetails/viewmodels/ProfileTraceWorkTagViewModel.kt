/*
 * Exposes the work tag presenter as a Hilt-injected view model, passing null as the first argument
 * and the injected user traces repository as the second.
 */
package fr.nornetor.views.usertracedetails.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import fr.telronex.nornetor.data.profile.repositories.UserTracesRepository
import fr.telronex.nornetor.ui.profile.ProfileTraceWorkTagPresenter
import javax.inject.Inject

@HiltViewModel
class ProfileTraceWorkTagViewModel @Inject constructor(
    userTracesRepository: UserTracesRepository
) : ProfileTraceWorkTagPresenter(null, userTracesRepository)

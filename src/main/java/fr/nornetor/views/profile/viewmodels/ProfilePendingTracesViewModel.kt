/*
 * Hilt view model over the pending-traces presenter. The constructor takes the repository and then
 * the recording service, but the presenter takes null, the service, then the repository, so the
 * order is swapped when forwarding and must stay matched if either list changes.
 */
package fr.nornetor.views.profile.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import fr.telronex.nornetor.data.userTraceRecording.repositories.UserTraceRepository
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService
import fr.telronex.nornetor.ui.profile.ProfilePendingTracesPresenter
import javax.inject.Inject

@HiltViewModel
class ProfilePendingTracesViewModel @Inject constructor(
    userTraceRepository: UserTraceRepository,
    userTraceRecordingService: UserTraceRecordingService,
) : ProfilePendingTracesPresenter(
    null,
    userTraceRecordingService,
    userTraceRepository,
)

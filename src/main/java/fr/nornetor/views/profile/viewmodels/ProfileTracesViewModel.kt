package fr.nornetor.views.profile.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.data.profile.repositories.UserTracesRepository
import fr.telronex.nornetor.ui.profile.ProfileTracesPresenter
import javax.inject.Inject

/**
 * Forwards null, then the repository and tracker in the order they are injected.
 */
@HiltViewModel
class ProfileTracesViewModel @Inject constructor(
    userTracesRepository: UserTracesRepository,
    analyticsTracker: AnalyticsTracker,
) : ProfileTracesPresenter(
    null,
    userTracesRepository,
    analyticsTracker,
)

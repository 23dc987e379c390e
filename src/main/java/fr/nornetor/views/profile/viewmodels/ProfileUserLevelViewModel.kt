/*
 * Hilt view model that only builds the user level presenter from null and the injected analytics
 * tracker.
 */
package fr.nornetor.views.profile.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.ui.profile.ProfileUserLevelPresenter
import javax.inject.Inject

@HiltViewModel
class ProfileUserLevelViewModel @Inject constructor(
    analyticsTracker: AnalyticsTracker,
) : ProfileUserLevelPresenter(null, analyticsTracker)

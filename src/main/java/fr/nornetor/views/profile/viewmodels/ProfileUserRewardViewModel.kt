/*
 * Hilt view model that only builds the user reward presenter from null and the injected analytics
 * tracker.
 */
package fr.nornetor.views.profile.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.ui.profile.ProfileUserRewardPresenter
import javax.inject.Inject

@HiltViewModel
class ProfileUserRewardViewModel @Inject constructor(
    analyticsTracker: AnalyticsTracker,
) : ProfileUserRewardPresenter(null, analyticsTracker)

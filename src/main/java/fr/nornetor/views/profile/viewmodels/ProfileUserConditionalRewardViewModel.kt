/*
 * Hilt view model that only builds the conditional-reward presenter from null and the injected
 * analytics tracker.
 */
package fr.nornetor.views.profile.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.ui.profile.ProfileUserConditionalRewardPresenter
import javax.inject.Inject

@HiltViewModel
class ProfileUserConditionalRewardViewModel @Inject constructor(
    analyticsTracker: AnalyticsTracker,
) : ProfileUserConditionalRewardPresenter(null, analyticsTracker)

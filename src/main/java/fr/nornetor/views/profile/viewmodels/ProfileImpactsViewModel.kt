/*
 * Hilt view model that only builds the impacts presenter from null and the injected analytics
 * tracker.
 */
package fr.nornetor.views.profile.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.ui.profile.ProfileImpactsPresenter
import javax.inject.Inject

@HiltViewModel
class ProfileImpactsViewModel @Inject constructor(
    analyticsTracker: AnalyticsTracker,
) : ProfileImpactsPresenter(null, analyticsTracker)

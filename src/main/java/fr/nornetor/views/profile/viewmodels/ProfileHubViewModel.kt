/*
 * Hilt view model built on the hub presenter, which receives null and the analytics tracker. The
 * user options repository is not passed to the presenter and is only kept as a public property for
 * callers.
 */
package fr.nornetor.views.profile.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import fr.nornetor.core.user.repositories.UserOptionsRepository
import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.ui.profile.ProfileHubPresenter
import javax.inject.Inject

@HiltViewModel
class ProfileHubViewModel @Inject constructor(
    analyticsTracker: AnalyticsTracker,
    val userOptionsRepository: UserOptionsRepository,
) : ProfileHubPresenter(null, analyticsTracker)

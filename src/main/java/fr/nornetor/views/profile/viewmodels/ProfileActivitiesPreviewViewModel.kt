/*
 * Hilt-injectable view model that adds nothing to the activities-preview presenter; it only
 * forwards the injected user stats repository, with null as the presenter's first argument.
 */
package fr.nornetor.views.profile.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import fr.telronex.nornetor.data.profile.repositories.UserStatsRepository
import fr.telronex.nornetor.ui.profile.ProfileActivitiesPreviewPresenter
import javax.inject.Inject

@HiltViewModel
class ProfileActivitiesPreviewViewModel @Inject constructor(
    userStatsRepository: UserStatsRepository,
) : ProfileActivitiesPreviewPresenter(null, userStatsRepository)

/*
 * Hilt-injectable view model that adds nothing to the rewards-preview presenter, forwarding only
 * the injected user rewards repository with null first.
 */
package fr.nornetor.views.profile.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import fr.telronex.nornetor.data.profile.repositories.UserRewardsRepository
import fr.telronex.nornetor.ui.profile.ProfileRewardsPreviewPresenter
import javax.inject.Inject

@HiltViewModel
class ProfileRewardsPreviewViewModel @Inject constructor(
    userRewardsRepository: UserRewardsRepository,
) : ProfileRewardsPreviewPresenter(null, userRewardsRepository)

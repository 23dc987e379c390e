/*
 * Hilt view model over the user profile presenter. It forwards three repositories and the tracker
 * after a leading null. It also reads three integers from the saved state handle once, at
 * construction, so later changes to the handle are not reflected in them.
 */
package fr.nornetor.views.profile.viewmodels

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.data.companies.repositories.EmployeeRepository
import fr.telronex.nornetor.data.profile.repositories.LevelRepository
import fr.telronex.nornetor.data.profile.repositories.ProfileUserRepository
import fr.telronex.nornetor.ui.profile.ProfileUserPresenter
import javax.inject.Inject

@HiltViewModel
class ProfileUserViewModel @Inject constructor(
    profileUserRepository: ProfileUserRepository,
    levelRepository: LevelRepository,
    employeeRepository: EmployeeRepository,
    savedStateHandle: SavedStateHandle,
    analyticsTracker: AnalyticsTracker,
) : ProfileUserPresenter(
    null,
    profileUserRepository,
    levelRepository,
    employeeRepository,
    analyticsTracker,
) {

    /**
     * Falls back to 0 when the "userLevel" key is absent or holds null.
     */
    val userLevel: Int = savedStateHandle.get<Int>("userLevel") ?: 0

    /**
     * Falls back to 0 when the "userPoints" key is absent or holds null.
     */
    val userPoints: Int = savedStateHandle.get<Int>("userPoints") ?: 0

    /**
     * Falls back to -1, unlike the 0 used above, so an absent value stays distinct from a real
     * zero.
     */
    val nextLevelPoints: Int = savedStateHandle.get<Int>("nextLevelPoints") ?: -1
}

/*
 * Wraps the user communities presenter as a Hilt view model, giving it null and the group
 * repository, and exposing preferences, remote configuration and an invite code read from saved
 * state.
 */
package fr.nornetor.views.community.viewmodels

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.nornetor.core.remoteconfig.RemoteConfigManager
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository
import fr.telronex.nornetor.data.community.repositories.UserCommunityGroupRepository
import fr.telronex.nornetor.ui.community.UserCommunitiesPresenter
import javax.inject.Inject

@HiltViewModel
class UserCommunitiesViewModel @Inject constructor(
    userCommunityGroupRepository: UserCommunityGroupRepository,
    savedStateHandle: SavedStateHandle,
    val prefs: SharedPreferencesRepository,
    val remoteConfigManager: RemoteConfigManager
) : UserCommunitiesPresenter(
    null,
    userCommunityGroupRepository
) {
    /**
     * Read once at construction from the "inviteCode" saved-state key; an absent or null entry
     * becomes an empty string.
     */
    val inviteCode = savedStateHandle.get<String>("inviteCode") ?: ""
}

/*
 * Holds the user and preferences repositories for profile completion and reads the userGroupId
 * navigation argument from the saved state.
 */
package fr.nornetor.views.community.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository
import fr.telronex.nornetor.data.user.repositories.UserRepository
import javax.inject.Inject

@HiltViewModel
class CompleteProfileViewModel @Inject constructor(val userRepository: UserRepository, val prefs: SharedPreferencesRepository, savedStateHandle: SavedStateHandle) : ViewModel() {
    /**
     * Falls back to -1 when the argument is absent.
     */
    val userGroupId: Long = savedStateHandle.get<Long>("userGroupId") ?: -1
}

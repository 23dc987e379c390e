/*
 * Loads one user's public profile through the repository and exposes the outcome as a read-only
 * state flow that moves from Loading to either Display or Error.
 */
package fr.telronex.nornetor.ui.profile

import fr.telronex.nornetor.data.common.launchCatching
import fr.telronex.nornetor.data.profile.repositories.ProfileUserRepository
import fr.telronex.nornetor.ui.common.BasePresenter
import fr.telronex.nornetor.ui.common.ErrorStateType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

open class PublicProfilePresenter(
    scope: CoroutineScope? = null,
    private val profileUserRepository: ProfileUserRepository,
) : BasePresenter<PublicProfileUserState>(
    initialState = PublicProfileUserState.Loading,
    injectedScope = scope,
) {

    val state: StateFlow<PublicProfileUserState> = _state.asStateFlow()

    fun load(id: Long): Job = customScope.launchCatching {
        // Reset to Loading on every call, so reloading after a Display or Error shows progress
        // again.
        _state.value = PublicProfileUserState.Loading
        // Catching here turns a failed fetch into an Error state rather than letting the exception
        // escape this block.
        val result = runCatching {
            profileUserRepository.getPublicProfile(id)
        }
        result.getOrNull()?.let {
            _state.value = PublicProfileUserState.Display(it)
        }
        result.exceptionOrNull()?.let {
            _state.value = PublicProfileUserState.Error(ErrorStateType.from(it))
        }
    }
}

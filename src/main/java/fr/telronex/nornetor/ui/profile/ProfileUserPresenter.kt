/*
 * Loads a user's profile, level and employee record in parallel, then publishes a display model in
 * `state`. `load` fills the three fields, and `display` reads them to build
 * `ProfileUserStateModel` and report a premium-member analytics property. The update methods put
 * their progress in the separate `editState`, store the returned profile and call `display` again,
 * so the main screen refreshes without a full reload.
 */
package fr.telronex.nornetor.ui.profile

import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.analytics.UserProperty
import fr.telronex.nornetor.data.common.CommonFile
import fr.telronex.nornetor.data.companies.Employee
import fr.telronex.nornetor.data.companies.repositories.EmployeeRepository
import fr.telronex.nornetor.data.profile.Level
import fr.telronex.nornetor.data.profile.ProfileUser
import fr.telronex.nornetor.data.profile.repositories.LevelRepository
import fr.telronex.nornetor.data.profile.repositories.ProfileUserRepository
import fr.telronex.nornetor.ui.common.BasePresenter
import fr.telronex.nornetor.ui.common.ErrorStateType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

open class ProfileUserPresenter(
    scope: CoroutineScope? = null,
    private val profileUserRepository: ProfileUserRepository,
    private val levelRepository: LevelRepository,
    private val employeeRepository: EmployeeRepository,
    private val analyticsTracker: AnalyticsTracker
) : BasePresenter<ProfileUserState>(ProfileUserState.Loading, scope) {

    /**
     * Backed by the base presenter's `_state`, which starts at `Loading`.
     */
    val state: StateFlow<ProfileUserState> = _state.asStateFlow()
    private val _editState =
        MutableStateFlow<ProfileEditUserState>(ProfileEditUserState.WaitForAction)
    val editState: StateFlow<ProfileEditUserState> = _editState.asStateFlow()

    /**
     * Set by `load` or by a successful update; `display` checks both lateinit fields before
     * reading them.
     */
    lateinit var profileUser: ProfileUser
    lateinit var level: Level
    var employee: Employee? = null

    fun load(): Job = customScope.launch {
        _state.value = ProfileUserState.Loading
        runCatching {
            // `coroutineScope` waits for all three child launches, and a failure in any one
            // cancels the others and is rethrown here. `runCatching` then turns it into an `Error`
            // state, so `display` runs only after all three fetches succeed.
            coroutineScope {
                listOf(
                    launch { profileUser = profileUserRepository.get(true) },
                    launch { level = levelRepository.get() },
                    launch { employee = employeeRepository.get() }
                ).joinAll()
            }
        }.onSuccess {
            display()
        }.onFailure {
            _state.value = ProfileUserState.Error(ErrorStateType.from(it))
        }
    }

    fun display() {
        // Guards calls that come before `load` has succeeded: a successful `updateUsername` before
        // `load` sets `profileUser` but not `level`, so the state becomes `Error(Unknown)` instead
        // of throwing.
        if (!::level.isInitialized || !::profileUser.isInitialized) {
            _state.value = ProfileUserState.Error(ErrorStateType.Unknown())
            return
        }

        UserProperty(profileUser.id.toString()).apply {
            // A null employee counts as not premium, the same as in the model below.
            isPremiumCommunityMember(employee?.hasFmd == true)
        }.also(analyticsTracker::userProperty)

        _state.value = ProfileUserState.Display(
            ProfileUserStateModel(
                profileUser.username,
                profileUser.profilePicture,
                level.mainLevelPoints,
                level.nextLevelPoints,
                level.level,
                employee?.hasFmd ?: false
            )
        )
    }

    fun updateUsername(username: String): Job = customScope.launch {
        _editState.value = ProfileEditUserState.Loading
        runCatching {
            profileUserRepository.updateUsername(username)
        }.onSuccess {
            // The edit state becomes `Success` before the refreshed display state is emitted.
            _editState.value = ProfileEditUserState.Success
            profileUser = it
            display()
        }.onFailure {
            _editState.value = ProfileEditUserState.Error(ErrorStateType.from(it))
        }
    }

    fun updateUser(username: String?, profilePicture: CommonFile?): Job = customScope.launch {
        _editState.value = ProfileEditUserState.Loading
        runCatching {
            profileUserRepository.updateUser(username, profilePicture)
        }.onSuccess {
            _editState.value = ProfileEditUserState.Success
            profileUser = it
            display()
        }.onFailure {
            _editState.value = ProfileEditUserState.Error(ErrorStateType.from(it))
        }
    }

    /**
     * `editState` stays at `Success` or `Error` until this is called.
     */
    fun resetEditState() {
        _editState.value = ProfileEditUserState.WaitForAction
    }
}

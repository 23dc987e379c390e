/*
 * Keeps the user's places sorted into three in-memory lists (home, work, other) and publishes them
 * through two state flows, one for the list screen and one for the save action. loadUserPlaceList
 * fetches from the repository, refills the lists and then calls display, which emits copies of
 * them as a Display state. saveUserPlace creates a place and appends it to its list on success but
 * does not emit a new Display, so display must be called to show it. editStateReset returns the
 * save flow to WaitForAction once a result has been handled.
 */
package fr.telronex.nornetor.ui.map

import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.analytics.ScreenView
import fr.telronex.nornetor.data.common.launchCatching
import fr.telronex.nornetor.data.userPlace.UserPlace
import fr.telronex.nornetor.data.userPlace.UserPlaceType
import fr.telronex.nornetor.data.userPlace.repositories.UserPlacesRepository
import fr.telronex.nornetor.ui.common.BasePresenter
import fr.telronex.nornetor.ui.common.ErrorStateType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Management of all search user place screen actions
 */
open class SearchUserPlacesPresenter(
    scope: CoroutineScope? = null,
    private val userPlacesRepository: UserPlacesRepository,
    private val analyticsTracker: AnalyticsTracker,
) : BasePresenter<SearchUserPlacesState>(SearchUserPlacesState.Loading, scope) {

    /**
     * State exposed to the view
     */
    val state = _state.asStateFlow()

    /**
     * Save progress lives apart from the list state, so a failing save never replaces the list on
     * screen.
     */
    private val _editState = MutableStateFlow<EditUserPlaceState>(EditUserPlaceState.WaitForAction)
    val editState = _editState.asStateFlow()

    private var currentHomes: MutableList<UserPlace> = mutableListOf()
    private var currentWorks: MutableList<UserPlace> = mutableListOf()
    private var currentUserPlaces: MutableList<UserPlace> = mutableListOf()

    /**
     * Load the user places list in the presenter scope
     */
    fun loadUserPlaceList() = customScope.launchCatching {
        // Passes false, so this entry point never asks the repository to fetch from the server.
        loadUserPlaceList(false)
    }

    /**
     * Save user place
     */
    fun saveUserPlace(userPlace: UserPlace) = customScope.launchCatching {
        _editState.value = EditUserPlaceState.Loading

        // Errors from createUserPlace are caught here and become an Error edit state rather than
        // reaching launchCatching.
        runCatching { userPlacesRepository.createUserPlace(userPlace) }.onSuccess {
            _editState.value = EditUserPlaceState.Success

            // A place whose type is none of the three is saved but kept in no list, so display
            // never shows it.
            when (userPlace.type) {
                UserPlaceType.HOME -> currentHomes.add(userPlace)
                UserPlaceType.WORK -> currentWorks.add(userPlace)
                UserPlaceType.OTHER -> currentUserPlaces.add(userPlace)
                else -> {}
            }
        }.onFailure {
            _editState.value = EditUserPlaceState.Error(ErrorStateType.from(it))
        }
    }

    /**
     * Reset the editing state
     */
    fun editStateReset() {
        _editState.value = EditUserPlaceState.WaitForAction
    }

    /**
     * Fetch the user places, sort them by type and display them
     */
    suspend fun loadUserPlaceList(fromServer: Boolean) {
        // Loading is set first, so a reload hides an existing Display until the fetch ends.
        _state.value = SearchUserPlacesState.Loading

        runCatching { userPlacesRepository.getUserPlaces(fromServer) }
            .onSuccess {
                // The lists are cleared only on success; after a failure the previous places stay
                // in memory and a later display() shows them again.
                currentHomes.clear()
                currentWorks.clear()
                currentUserPlaces.clear()

                it.forEach { userPlace ->
                    when (userPlace.type) {
                        UserPlaceType.HOME -> {
                            currentHomes.add(userPlace)
                        }
                        UserPlaceType.WORK -> {
                            currentWorks.add(userPlace)
                        }
                        UserPlaceType.OTHER -> {
                            currentUserPlaces.add(userPlace)
                        }

                        else -> {}
                    }
                }

                // The screen view is recorded only after a successful load.
                analyticsTracker.screenView(ScreenView.MainSearch())

                display()
            }
            .onFailure {
                _state.value = SearchUserPlacesState.Error(ErrorStateType.from(it))
            }
    }

    /**
     * Display the current user places
     */
    fun display() {
        // Each list is copied, so later adds from saveUserPlace leave an already emitted Display
        // unchanged; as a StateFlow, it skips a value equal to the current one.
        _state.value =
            SearchUserPlacesState.Display(
                favoriteHomes = currentHomes.toMutableList(),
                favoriteWorks = currentWorks.toMutableList(),
                favoriteUserPlaces = currentUserPlaces.toMutableList()
            )
    }
}

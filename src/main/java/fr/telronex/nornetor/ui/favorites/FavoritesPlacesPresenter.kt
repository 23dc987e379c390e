/*
 * Loads the user's saved places from the repository, splits them into home, work and other lists,
 * and publishes them on state as a FavoritesPlacesState. Create, update and delete calls report
 * their progress on the separate editState and, once the repository call succeeds, patch the
 * matching cached list. They do not republish state, so a caller must call display() afterwards to
 * show the change. editStateReset() puts editState back to WaitForAction after the UI has handled
 * a result.
 */
package fr.telronex.nornetor.ui.favorites

import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.analytics.ScreenView
import fr.telronex.nornetor.data.common.launchCatching
import fr.telronex.nornetor.data.userPlace.UserPlace
import fr.telronex.nornetor.data.userPlace.UserPlaceType
import fr.telronex.nornetor.data.userPlace.repositories.UserPlacesRepository
import fr.telronex.nornetor.ui.common.BasePresenter
import fr.telronex.nornetor.ui.common.ErrorStateType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

open class FavoritesPlacesPresenter(
    scope: CoroutineScope? = null,
    private val userPlacesRepository: UserPlacesRepository,
    private val analyticsTracker: AnalyticsTracker,
) : BasePresenter<FavoritesPlacesState>(FavoritesPlacesState.Loading, scope) {

    val state: StateFlow<FavoritesPlacesState> = _state.asStateFlow()

    /**
     * Tracks only create, update and delete calls; the list screen itself uses state, so the two
     * flows change on their own.
     */
    private val _editState = MutableStateFlow<EditFavoritesPlacesState>(EditFavoritesPlacesState.WaitForAction)
    val editState: StateFlow<EditFavoritesPlacesState> = _editState.asStateFlow()

    // list of objects - each time we add/remove favorite objects - update this list
    private val currentHomes = ArrayList<UserPlace>()
    private val currentWorks = ArrayList<UserPlace>()
    private val currentUserPlaces = ArrayList<UserPlace>()

    /**
     * Sets Loading first and then fetches. On failure the three cached lists keep their earlier
     * contents and state becomes Error.
     */
    fun loadUserPlaceList(forceRefresh: Boolean = false): Job = customScope.launchCatching {
        _state.value = FavoritesPlacesState.Loading
        runCatching { userPlacesRepository.getUserPlaces(forceRefresh) }
            .onSuccess { userPlaces ->
                currentHomes.clear()
                currentWorks.clear()
                currentUserPlaces.clear()

                // For example, places [HOME a, OTHER b, OTHER c] end up as one home, no works and
                // two other places.
                for (userPlace in userPlaces) {
                    when (userPlace.type) {
                        UserPlaceType.HOME -> currentHomes.add(userPlace)
                        UserPlaceType.WORK -> currentWorks.add(userPlace)
                        UserPlaceType.OTHER -> currentUserPlaces.add(userPlace)
                    }
                }
                // The screen view is tracked on each successful load, including forced refreshes,
                // and never on failure.
                analyticsTracker.screenView(ScreenView.FavoritesHub())
                display()
            }
            .onFailure {
                _state.value = FavoritesPlacesState.Error(ErrorStateType.from(it))
            }
    }

    /**
     * The cache is changed only after the repository succeeds, so a failed create leaves the lists
     * as they were.
     */
    fun createUserPlace(userPlace: UserPlace): Job = customScope.launchCatching {
        _editState.value = EditFavoritesPlacesState.Loading
        runCatching { userPlacesRepository.createUserPlace(userPlace) }
            .onSuccess {
                _editState.value = EditFavoritesPlacesState.Success
                // The new place goes into the list chosen by its type. It shows in state only
                // after display() runs.
                when (userPlace.type) {
                    UserPlaceType.HOME -> currentHomes.add(userPlace)
                    UserPlaceType.WORK -> currentWorks.add(userPlace)
                    UserPlaceType.OTHER -> currentUserPlaces.add(userPlace)
                }
            }
            .onFailure {
                _editState.value = EditFavoritesPlacesState.Error(ErrorStateType.from(it))
            }
    }

    fun updateUserPlace(userPlace: UserPlace): Job = customScope.launchCatching {
        _editState.value = EditFavoritesPlacesState.Loading
        runCatching { userPlacesRepository.updateUserPlace(userPlace) }
            .onSuccess {
                _editState.value = EditFavoritesPlacesState.Success
                when (userPlace.type) {
                    UserPlaceType.HOME -> updateUserPlaceList(userPlace, currentHomes)
                    UserPlaceType.WORK -> updateUserPlaceList(userPlace, currentWorks)
                    UserPlaceType.OTHER -> updateUserPlaceList(userPlace, currentUserPlaces)
                }
            }
            .onFailure {
                _editState.value = EditFavoritesPlacesState.Error(ErrorStateType.from(it))
            }
    }

    /**
     * Matches the cached entry by id and copies over only title and address. Other fields keep
     * their old values, and an unknown id changes nothing.
     */
    private fun updateUserPlaceList(userPlace: UserPlace, userPlaceList: List<UserPlace>) {
        userPlaceList.find { it.id == userPlace.id }
            ?.let {
                it.title = userPlace.title
                it.address = userPlace.address
            }
    }

    /**
     * The repository removes by id, but the cache removes by the passed object. If no cached entry
     * equals it, the list is left unchanged.
     */
    fun deleteUserPlace(userPlace: UserPlace): Job = customScope.launchCatching {
        _editState.value = EditFavoritesPlacesState.Loading
        runCatching { userPlacesRepository.removeUserPlace(userPlace.id) }
            .onSuccess {
                _editState.value = EditFavoritesPlacesState.Success
                when (userPlace.type) {
                    UserPlaceType.HOME -> currentHomes.remove(userPlace)
                    UserPlaceType.WORK -> currentWorks.remove(userPlace)
                    UserPlaceType.OTHER -> currentUserPlaces.remove(userPlace)
                }
            }
            .onFailure {
                _editState.value = EditFavoritesPlacesState.Error(ErrorStateType.from(it))
            }
    }

    /**
     * Call this once a Success or Error has been handled, so the next edit starts from
     * WaitForAction.
     */
    fun editStateReset() {
        _editState.value = EditFavoritesPlacesState.WaitForAction
    }

    /**
     * Display stores copies of the lists, so later edits to them show only on the next display().
     */
    fun display() {
        _state.value = FavoritesPlacesState.Display(
            favoriteHomes = currentHomes.toMutableList(),
            favoriteWorks = currentWorks.toMutableList(),
            favoriteUserPlaces = currentUserPlaces.toMutableList()
        )
    }
}

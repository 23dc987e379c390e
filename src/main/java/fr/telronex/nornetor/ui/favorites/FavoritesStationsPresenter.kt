/*
 * Holds a user's favorite bike stations and exposes two flows: state for the list (Loading,
 * Display or Error) and editState for deletions. loadUserBikeStationList fetches stations from the
 * repository into a private cache and publishes them through display(). deleteUserBikeStation
 * removes a station through the repository and then from that same cache. display() publishes a
 * copy of the cache, so a deletion reaches state only when display() runs again. Once callers have
 * handled an edit outcome, editStateReset returns editState to WaitForAction.
 */
package fr.telronex.nornetor.ui.favorites

import fr.telronex.nornetor.data.common.launchCatching
import fr.telronex.nornetor.data.stations.BikeStation
import fr.telronex.nornetor.data.userBikeStation.repositories.UserBikeStationsRepository
import fr.telronex.nornetor.ui.common.BasePresenter
import fr.telronex.nornetor.ui.common.ErrorStateType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

open class FavoritesStationsPresenter(
    scope: CoroutineScope? = null, private val userBikeStationsRepository: UserBikeStationsRepository
) : BasePresenter<FavoritesStationsState>(
    initialState = FavoritesStationsState.Loading, injectedScope = scope
) {


    val state = _state.asStateFlow()


    private val _editState =
        MutableStateFlow<EditFavoritesStationsState>(EditFavoritesStationsState.WaitForAction)
    val editState = _editState.asStateFlow()

    private val currentBikeStations: MutableList<BikeStation> = mutableListOf()


    fun loadUserBikeStationList(forceRefresh: Boolean = false): Job {
        return customScope.launchCatching {
            _state.value = FavoritesStationsState.Loading
            val result = runCatching { userBikeStationsRepository.getUserBikeStations(forceRefresh) }
            result.onSuccess { bikeStationList ->
                currentBikeStations.clear()
                bikeStationList.forEach {
                    currentBikeStations.add(it)
                }
                display()
            }
            result.onFailure { e ->
                _state.value = FavoritesStationsState.Error(ErrorStateType.from(e))
            }
        }
    }


    fun deleteUserBikeStation(bikeStation: BikeStation): Job {
        return customScope.launchCatching {
            _editState.value = EditFavoritesStationsState.Loading
            val result = runCatching {
                userBikeStationsRepository.removeUserBikeStation(bikeStation.id)
            }
            result.onSuccess {
                _editState.value = EditFavoritesStationsState.Success
                // The cache changes only after the repository call succeeds. remove drops the
                // first entry equal to bikeStation and does nothing if there is none.
                currentBikeStations.remove(bikeStation)
            }
            result.onFailure { e ->
                _editState.value = EditFavoritesStationsState.Error(ErrorStateType.from(e))
            }
        }
    }

    fun editStateReset() {
        _editState.value = EditFavoritesStationsState.WaitForAction
    }


    fun display() {
        // Passes a copy of the cached list, not the list object itself.
        _state.value = FavoritesStationsState.Display(currentBikeStations.toMutableList())
    }
}

/*
 * Loads the user's saved itineraries into a local cache and publishes them through two flows: one
 * for the list screen (Loading, Display or Error) and one for the result of create, update and
 * delete actions. A load replaces the cache with the repository's result, keeping only USER
 * entries. Each edit sets the edit flow to Loading, calls the repository, and on success marks
 * Success, patches the cache in place without refetching, and republishes Display. A failure sets
 * Error on the flow that method drives. Edits only patch what is cached, so a load should succeed
 * first.
 */
package fr.telronex.nornetor.ui.favorites

import fr.nornetor.core.engine.Waypoint
import fr.telronex.nornetor.data.common.launchCatching
import fr.telronex.nornetor.data.savedItineraries.SavedItinerary
import fr.telronex.nornetor.data.savedItineraries.repositories.SavedItineraryRepository
import fr.telronex.nornetor.ui.common.BasePresenter
import fr.telronex.nornetor.ui.common.ErrorStateType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

open class FavoritesSavedItinerariesPresenter(
        scope: CoroutineScope? = null,
        private val savedItineraryRepository: SavedItineraryRepository
) : BasePresenter<FavoritesSavedItinerariesState>(FavoritesSavedItinerariesState.Loading, scope) {
    // Read-only view of the presenter state.
    val state: StateFlow<FavoritesSavedItinerariesState> = _state.asStateFlow()

    private val _editState: MutableStateFlow<EditFavoritesSavedItinerariesState> =
            MutableStateFlow(EditFavoritesSavedItinerariesState.WaitForAction)
    val editState: StateFlow<EditFavoritesSavedItinerariesState> = _editState.asStateFlow()

    /**
     * The cache that every edit patches; it stays empty until a load succeeds.
     */
    private var currentSavedItineraries: MutableList<SavedItinerary> = mutableListOf()

    fun loadSavedItineraryList(forceRefresh: Boolean = false) = customScope.launchCatching {
        _state.value = FavoritesSavedItinerariesState.Loading
        runCatching {
            savedItineraryRepository.getSavedItineraries(forceRefresh)
        }.map { savedItineraries ->
            currentSavedItineraries.clear()
            // Only USER entries are kept; for example, three fetched itineraries with one non-USER
            // type leave two in the cache.
            currentSavedItineraries.addAll(savedItineraries.filter { it.type == SavedItinerary.Type.USER })
            display()
        }.onFailure { throwable ->
            _state.value = FavoritesSavedItinerariesState.Error(ErrorStateType.from(throwable))
        }
    }

    fun createSavedItinerary(savedItinerary: SavedItinerary, waypoints: List<Waypoint>) = customScope.launchCatching {
        _editState.value = EditFavoritesSavedItinerariesState.Loading
        runCatching {
            savedItineraryRepository.createSavedItinerary(savedItinerary, waypoints)
        }.map { created ->
            _editState.value = EditFavoritesSavedItinerariesState.Success
            // The item returned by the repository is appended rather than the argument, so the
            // cache holds what the repository produced.
            currentSavedItineraries.add(created)
            display()
        }.onFailure { throwable ->
            _editState.value = EditFavoritesSavedItinerariesState.Error(ErrorStateType.from(throwable))
        }
    }

    fun updateSavedItinerary(savedItinerary: SavedItinerary) = customScope.launchCatching {
        _editState.value = EditFavoritesSavedItinerariesState.Loading
        runCatching {
            savedItineraryRepository.updateSavedItinerary(savedItinerary)
        }.map {
            _editState.value = EditFavoritesSavedItinerariesState.Success
            // Only the description of the cached entry with the same id changes; other fields of
            // the argument are not copied, and nothing changes if no id matches.
            updateSavedItineraryList(savedItinerary, currentSavedItineraries)
            display()
        }.onFailure { throwable ->
            _editState.value = EditFavoritesSavedItinerariesState.Error(ErrorStateType.from(throwable))
        }
    }

    private fun updateSavedItineraryList(itinerary: SavedItinerary, list: List<SavedItinerary>) {
        // Sets the description on the cached object itself, so that object also changes inside
        // lists already published.
        list.firstOrNull { it.id == itinerary.id }?.description = itinerary.description
    }

    fun deleteSavedItinerary(savedItinerary: SavedItinerary) = customScope.launchCatching {
        _editState.value = EditFavoritesSavedItinerariesState.Loading
        runCatching {
            savedItineraryRepository.removeSavedItinerary(savedItinerary.id)
        }.map {
            _editState.value = EditFavoritesSavedItinerariesState.Success
            // remove matches by equality with the argument, while the repository deletes by id.
            currentSavedItineraries.remove(savedItinerary)
            display()
        }.onFailure { throwable ->
            _editState.value = EditFavoritesSavedItinerariesState.Error(ErrorStateType.from(throwable))
        }
    }

    fun editStateReset() {
        // Lets the UI clear a handled Success or Error before the next action.
        _editState.value = EditFavoritesSavedItinerariesState.WaitForAction
    }

    private fun display() {
        // A copied list is published so later adds and removes on the cache do not alter a list
        // already emitted.
        _state.value = FavoritesSavedItinerariesState.Display(favoriteSavedItineraries = currentSavedItineraries.toMutableList())
    }
}

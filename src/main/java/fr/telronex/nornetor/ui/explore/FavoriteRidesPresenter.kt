/*
 * Loads every favorite ride from RideRepository and publishes the outcome as FavoriteRideState on
 * a read-only StateFlow. Each load() call first resets the state to Loading, fetches, then sets
 * exactly one of Display or Error.
 */
package fr.telronex.nornetor.ui.explore

import fr.telronex.nornetor.data.rides.repositories.RideRepository
import fr.telronex.nornetor.ui.common.BasePresenter
import fr.telronex.nornetor.ui.common.ErrorStateType
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

open class FavoriteRidesPresenter(
    scope: CoroutineScope? = null,
    private val rideRepository: RideRepository,
) : BasePresenter<FavoriteRideState>(FavoriteRideState.Loading, scope) {
    val state: StateFlow<FavoriteRideState> = _state.asStateFlow()

    /**
     * Returns the launched Job; exceptions from getFavorites() are caught by runCatching and
     * become an Error state instead of propagating.
     */
    fun load() =
        customScope.launch {
            _state.value = FavoriteRideState.Loading
            val result =
                runCatching {
                    rideRepository.getFavorites()
                }

            // Keeps every result of the returned page, unlike the preview presenter, which trims
            // to five.
            result.onSuccess { paginatedResult ->
                _state.value =
                    FavoriteRideState.Display(
                        items = paginatedResult.results.toImmutableList(),
                    )
            }

            result.exceptionOrNull()?.let { error ->
                _state.value = FavoriteRideState.Error(ErrorStateType.from(error))
            }
        }
}

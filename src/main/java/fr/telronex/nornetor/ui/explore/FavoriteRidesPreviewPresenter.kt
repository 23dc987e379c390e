/*
 * Loads favorite rides for a short preview and publishes them as FavoriteRidesPreviewState on a
 * read-only StateFlow. It shows at most five rides plus a flag for whether the fetched page held
 * more. Each load() resets to Loading, then sets Display or Error from the repository result.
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

open class FavoriteRidesPreviewPresenter(
    scope: CoroutineScope? = null,
    private val rideRepository: RideRepository,
) : BasePresenter<FavoriteRidesPreviewState>(FavoriteRidesPreviewState.Loading, scope) {
    val state: StateFlow<FavoriteRidesPreviewState> = _state.asStateFlow()

    fun load() =
        customScope.launch {
            _state.value = FavoriteRidesPreviewState.Loading
            val result =
                runCatching {
                    rideRepository.getFavorites()
                }

            // Example: 7 results give 5 items and hasMoreData true; exactly 5 give all 5 and
            // false; 0 gives an empty list and false.
            result.onSuccess { paginatedResult ->
                _state.value =
                    FavoriteRidesPreviewState.Display(
                        items = paginatedResult.results.take(5).toImmutableList(),
                        hasMoreData = paginatedResult.results.size > 5,
                    )
            }

            // Any exception from getFavorites() becomes an Error state mapped through
            // ErrorStateType.from.
            result.exceptionOrNull()?.let { error ->
                _state.value = FavoriteRidesPreviewState.Error(ErrorStateType.from(error))
            }
        }

    companion object
}

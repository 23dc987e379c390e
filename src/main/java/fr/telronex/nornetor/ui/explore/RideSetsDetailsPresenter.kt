/*
 * Loads one ride set by id, then the rides it lists, and publishes the outcome through a read-only
 * StateFlow. Each load call sets Loading first and then ends in either Display or Error.
 */
package fr.telronex.nornetor.ui.explore

import fr.telronex.nornetor.data.rides.repositories.RideRepository
import fr.telronex.nornetor.data.rides.repositories.RideSetRepository
import fr.telronex.nornetor.ui.common.BasePresenter
import fr.telronex.nornetor.ui.common.ErrorStateType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

open class RideSetsDetailsPresenter(
    scope: CoroutineScope? = null,
    private val rideSetRepository: RideSetRepository,
    private val rideRepository: RideRepository
) : BasePresenter<RideSetsDetailsState>(RideSetsDetailsState.Loading, scope) {
    val state: StateFlow<RideSetsDetailsState> = _state.asStateFlow()

    fun load(
        id: Long
    ): Job = customScope.launch {
        // Resets to Loading so that a repeated load hides the earlier Display or Error until the
        // new fetch ends.
        _state.value = RideSetsDetailsState.Loading

        runCatching {
            rideSetRepository.getDetails(id)
        }.onSuccess { set ->
            runCatching {
                // Runs only after the set arrives, because the ride ids come from it. If this
                // fails, the screen gets Error and never shows the set already fetched.
                rideRepository.getFromIdList(set.ridesId)
            }.onSuccess { result ->
                _state.value = RideSetsDetailsState.Display(set, result.results)
            }.onFailure {
                _state.value = RideSetsDetailsState.Error(ErrorStateType.from(it))
            }
        }.onFailure {
            _state.value = RideSetsDetailsState.Error(ErrorStateType.from(it))
        }
    }
}

/*
 * Fetches all ride sets for the map and exposes the result as a read-only StateFlow. Each load
 * call emits Loading first and then Display with the list or Error.
 */
package fr.telronex.nornetor.ui.explore

import fr.telronex.nornetor.data.rides.repositories.RideSetRepository
import fr.telronex.nornetor.ui.common.BasePresenter
import fr.telronex.nornetor.ui.common.ErrorStateType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

open class RideSetsOnMapPresenter(
    scope: CoroutineScope? = null,
    private val rideSetRepository: RideSetRepository
) : BasePresenter<RideSetsOnMapState>(RideSetsOnMapState.Loading, scope) {
    val state: StateFlow<RideSetsOnMapState> = _state.asStateFlow()

    fun load(): Job = customScope.launch {
        _state.value = RideSetsOnMapState.Loading

        // Any throwable from getAll, cancellation included, is caught here and turned into an
        // Error state instead of propagating out of the launched job.
        runCatching {
            rideSetRepository.getAll()
        }.onSuccess { result ->
            _state.value = RideSetsOnMapState.Display(result)
        }.onFailure {
            _state.value = RideSetsOnMapState.Error(ErrorStateType.from(it))
        }
    }
}

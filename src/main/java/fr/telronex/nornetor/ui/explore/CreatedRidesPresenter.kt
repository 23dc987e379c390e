/*
 * Loads rides from RideRepository.getCreated() and exposes the result as a CreatedRideState
 * StateFlow. Each load() call runs in customScope and sets Loading, then Display or Error.
 */
package fr.telronex.nornetor.ui.explore

import fr.telronex.nornetor.data.rides.repositories.RideRepository
import fr.telronex.nornetor.ui.common.BasePresenter
import fr.telronex.nornetor.ui.common.ErrorStateType
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

open class CreatedRidesPresenter(
    scope: CoroutineScope? = null,
    private val rideRepository: RideRepository
) : BasePresenter<CreatedRideState>(CreatedRideState.Loading, scope) {

    val state = _state.asStateFlow()

    fun load() = customScope.launch {
        // Resetting to Loading first means each reload shows progress again rather than the
        // previous list or error.
        _state.value = CreatedRideState.Loading
        runCatching {
            rideRepository.getCreated()
        }.onSuccess {
            // The response's results are converted to an immutable list before being placed in
            // Display.
            _state.value = CreatedRideState.Display(it.results.toImmutableList())
        }.onFailure {
            _state.value = CreatedRideState.Error(ErrorStateType.from(it))
        }


    }

}

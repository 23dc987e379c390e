/*
 * Loads a partner's or a creator's rides from the ride repository and publishes the result as ride
 * list states. Each load launches a coroutine in the presenter's scope that sets Loading, then
 * Display with the results or Error on failure. Both loads write the same state, so when they
 * overlap the one that finishes last decides what is shown.
 */
package fr.telronex.nornetor.ui.explore

import fr.telronex.nornetor.data.common.launchCatching
import fr.telronex.nornetor.data.rides.repositories.RideRepository
import fr.telronex.nornetor.ui.common.BasePresenter
import fr.telronex.nornetor.ui.common.ErrorStateType

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

open class RideListPresenter(
    coroutineScope: CoroutineScope? = null,
    private val rideRepository: RideRepository,
): BasePresenter<GroupRideState>(initialState = GroupRideState.Loading, injectedScope = coroutineScope) {

    /**
     * Read-only view of the shared state for observers.
     */
    val state: StateFlow<GroupRideState> = _state.asStateFlow()

    fun loadWithPartnerId(partnerId: Long): Job {
        return customScope.launchCatching {
            _state.value = GroupRideState.Loading

            // runCatching turns a repository exception into a Result, so it becomes an Error state
            // instead of leaving the coroutine.
            val backResult = runCatching {
                rideRepository.getPartnerRides(partnerId)
            }

            backResult.onSuccess {
                // The results are turned into an immutable list before they go into the state.
                _state.value = GroupRideState.Display(it.results.toImmutableList())
            }

            backResult.onFailure {
                _state.value = GroupRideState.Error(error = ErrorStateType.from(it))
            }
        }
    }

    fun loadWithCreatorId(creatorId: Long): Job {
        return customScope.launchCatching {
            _state.value = GroupRideState.Loading

            val backResult = runCatching {
                // Same flow as the partner load, but it queries rides by creator.
                rideRepository.getCreatorRides(creatorId)
            }

            backResult.onSuccess {
                _state.value = GroupRideState.Display(it.results.toImmutableList())
            }

            backResult.onFailure {
                _state.value = GroupRideState.Error(error = ErrorStateType.from(it))
            }
        }
    }
}

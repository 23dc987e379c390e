/*
 * Searches for rides around a geographic point and publishes each outcome as a SearchRideState on
 * a StateFlow. loadList and refreshListIfNecessary each launch a coroutine in customScope that
 * calls the private suspend loadList. That function records the search bounds and caches the
 * fetched rides. loadDetails later looks up a ride by id in that cache, so it only succeeds after
 * a successful list load. A refresh publishes null bounds, while a new search publishes the bounds
 * it used.
 */
package fr.telronex.nornetor.ui.explore

import fr.nornetor.core.engine.Bounds
import fr.nornetor.core.engine.GeoPoint
import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.data.rides.MinimalRide
import fr.telronex.nornetor.data.rides.repositories.RideRepository
import fr.telronex.nornetor.ui.common.BasePresenter
import fr.telronex.nornetor.ui.common.ErrorStateType
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

open class SearchRidePresenter(
    scope: CoroutineScope? = null,
    private val rideRepository: RideRepository,
    private val analyticsTracker: AnalyticsTracker
) : BasePresenter<SearchRideState>(SearchRideState.LoadingList, scope) {

    val state: StateFlow<SearchRideState> = _state.asStateFlow()

    /**
     * Cache of the last successful fetch; it is replaced whole on success and left untouched on
     * failure.
     */
    private val currentSearchRideModels = mutableListOf<MinimalRide>()
    /**
     * Null until the first list load, so refreshListIfNecessary does nothing before then; it is
     * set before fetching, so a failed search still moves the centre.
     */
    private var currentBounds: Bounds? = null

    fun loadList(geoPoint: GeoPoint) : Job = customScope.launch {
        loadList(geoPoint, true)
    }

    // Reloads only once the position has moved far enough from the last search centre
    fun refreshListIfNecessary(geoPoint: GeoPoint) : Job = customScope.launch {
        currentBounds?.also { currentBounds ->
            val distance = currentBounds.center?.distanceTo(geoPoint)

            // For example, a distance of 5000 m stays under the 6666.0 threshold and nothing
            // reloads, while 7000 m reloads as a non-new search.
            if (distance != null && distance > SEARCH_REFRESH_IN_METERS) {
                loadList(geoPoint, false)
            }
        }
    }

    private suspend fun loadList(geoPoint: GeoPoint, isNewSearch: Boolean) {
        val bounds = Bounds(geoPoint, SEARCH_RANGE_IN_METERS)
        _state.value = SearchRideState.LoadingList

        currentBounds = bounds

        runCatching {
            rideRepository.getByGeoPoint(
                geoPoint = geoPoint,
                maxItemsNumber = SEARCH_RES_COUNT,
                searchRadius = SEARCH_RANGE_IN_METERS
            )
        }.onSuccess {
            currentSearchRideModels.clear()
            currentSearchRideModels.addAll(it)
            if (it.isEmpty()) {
                // takeIf yields the bounds only for a new search, so a refresh reports null
                // bounds.
                _state.value = SearchRideState.Empty(bounds = bounds.takeIf { isNewSearch })
            } else {
                _state.value = SearchRideState.DisplayList(
                    minimalRideList = it.toImmutableList(),
                    bounds = bounds.takeIf { isNewSearch }
                )
            }

        }.onFailure {
            // The cached list from the previous success is kept, so loadDetails can still find
            // those rides.
            _state.value = SearchRideState.ErrorList(ErrorStateType.from(it))
        }
    }

    fun loadDetails(id: Long): Job = customScope.launch {

        _state.value = SearchRideState.LoadingDetails

        // If ids repeat, the first matching ride wins.
        val searchRideModel = currentSearchRideModels.firstOrNull {
            it.id == id
        }

        if (searchRideModel == null) {
            _state.value = SearchRideState.ErrorDetails(
                ErrorStateType.Unknown()
            )
        } else {
            // Carries a snapshot of the whole cached list together with the selection.
            _state.value = SearchRideState.DisplayDetails(currentSearchRideModels.toImmutableList(), searchRideModel)
        }
    }

    companion object {
        /**
         * The refresh threshold is compared as a Double with distanceTo, and the range is used
         * both for Bounds and as the repository search radius.
         */
        private const val SEARCH_REFRESH_IN_METERS = 6666.0
        private const val SEARCH_RANGE_IN_METERS = 20000
        private const val SEARCH_RES_COUNT = 50
    }
}

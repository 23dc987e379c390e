/*
 * Loads the ride sections of the explore hub and publishes them through state. load records a
 * screen view and sets Loading. It then runs four concurrent repository queries around the same
 * point: one without a theme and three by theme. Each result goes into its own private field.
 * After all four finish, avoidDuplicatesMinimalRideOnLists trims those fields, and load builds a
 * Display model from them. The result is Error if any query threw or returned null.
 */
package fr.telronex.nornetor.ui.explore

import fr.nornetor.core.engine.GeoPoint
import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.analytics.ScreenView
import fr.telronex.nornetor.data.rides.MinimalRide
import fr.telronex.nornetor.data.rides.RideTheme
import fr.telronex.nornetor.data.rides.repositories.RideRepository
import fr.telronex.nornetor.ui.common.BasePresenter
import fr.telronex.nornetor.ui.common.ErrorStateType
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

/**
 * _state and customScope come from BasePresenter, which receives the optional scope and starts in
 * Loading.
 */
open class DiscoverHubPresenter(
    scope: CoroutineScope? = null,
    private val rideRepository: RideRepository,
    private val analyticsTracker: AnalyticsTracker,
) : BasePresenter<DiscoverHubState>(DiscoverHubState.Loading, scope) {

    companion object {
        /**
         * Distance limit for the first unthemed ride: closer than this, the list is shown as
         * proximity rides, otherwise as best rides.
         */
        const val NEAR_DISTANCE = 10000.0
        /**
         * Also caps every themed list after deduplication, so the themed counts below are fetch
         * sizes: 20 sports rides are fetched but at most 5 are kept.
         */
        const val PROXIMITY_RIDES_COUNT = 5
        const val WILD_RIDES_COUNT = 10
        const val FAMILY_RIDES_COUNT = 15
        const val SPORTS_RIDES_COUNT = 20
    }

    /**
     * Written by the concurrent queries in load and trimmed in place by the deduplication step;
     * null after the joins means the repository returned null.
     */
    private var proximityRidesList: List<MinimalRide>? = null
    private var wildRidesList: List<MinimalRide>? = null
    private var familyRidesList: List<MinimalRide>? = null
    private var sportsRidesList: List<MinimalRide>? = null

    val state = _state.asStateFlow()

    /**
     * point may be null and is passed as is to every query and to distanceTo.
     */
    fun load(point: GeoPoint? = null) =
        customScope.launch {
            analyticsTracker.screenView(ScreenView.ExploreHub())

            _state.value = DiscoverHubState.Loading

            runCatching {
                // coroutineScope waits for all children and rethrows a child's failure after
                // cancelling the others, so runCatching routes it to onFailure.
                coroutineScope {
                    // Each launch writes a different field, so the concurrent writes never target
                    // the same variable.
                    listOf(
                        launch {
                            proximityRidesList =
                                rideRepository.getByGeoPoint(point, PROXIMITY_RIDES_COUNT)
                        },
                        launch {
                            wildRidesList = rideRepository.getByGeoPoint(
                                geoPoint = point,
                                maxItemsNumber = WILD_RIDES_COUNT,
                                rideTheme = RideTheme.WILD,
                            )
                        },
                        launch {
                            familyRidesList = rideRepository.getByGeoPoint(
                                geoPoint = point,
                                maxItemsNumber = FAMILY_RIDES_COUNT,
                                rideTheme = RideTheme.FAMILY,
                            )
                        },
                        launch {
                            sportsRidesList = rideRepository.getByGeoPoint(
                                geoPoint = point,
                                maxItemsNumber = SPORTS_RIDES_COUNT,
                                rideTheme = RideTheme.SPORTS,
                            )
                        },
                    )
                        .joinAll()
                }
            }
                .onSuccess {
                    if (proximityRidesList == null ||
                        wildRidesList == null ||
                        familyRidesList == null ||
                        sportsRidesList == null
                    ) {
                        _state.value = DiscoverHubState.Error(ErrorStateType.Unknown())
                        // Ends the whole coroutine, so no Display state is built from incomplete
                        // lists.
                        return@launch
                    }

                    // Must run before the model is built so no ride appears in two sections.
                    avoidDuplicatesMinimalRideOnLists()

                    // An empty unthemed list takes the else branch and shows an empty best-rides
                    // section.
                    if (proximityRidesList!!.isNotEmpty() && proximityRidesList!!.first().geoPointCenter.distanceTo(point) < NEAR_DISTANCE) {
                        _state.value = DiscoverHubState.Display(
                            DiscoverHubModel(
                                proximityRidesList = proximityRidesList!!.toImmutableList(),
                                wildRidesList = wildRidesList!!.toImmutableList(),
                                familyRidesList = familyRidesList!!.toImmutableList(),
                                sportsRidesList = sportsRidesList!!.toImmutableList(),
                            ),
                        )
                    } else {
                        _state.value = DiscoverHubState.Display(
                            DiscoverHubModel(
                                bestRidesList = proximityRidesList!!.toImmutableList(),
                                wildRidesList = wildRidesList!!.toImmutableList(),
                                familyRidesList = familyRidesList!!.toImmutableList(),
                                sportsRidesList = sportsRidesList!!.toImmutableList(),
                            ),
                        )
                    }
                }
                .onFailure { throwable ->
                    _state.value = DiscoverHubState.Error(ErrorStateType.from(throwable))
                }
        }

    /**
     * Filters by id in a fixed order: wild against proximity, family against proximity and wild,
     * sports against all three. Each list is cut to PROXIMITY_RIDES_COUNT before the next list is
     * compared with it. A ride that is sixth in the filtered wild list is therefore dropped from
     * wild and can still stay in sports.
     */
    fun avoidDuplicatesMinimalRideOnLists() {
        wildRidesList = wildRidesList
            ?.filter { wildRide ->
                proximityRidesList?.none { proximityRide -> proximityRide.id == wildRide.id } == true
            }
            ?.take(PROXIMITY_RIDES_COUNT)

        familyRidesList = familyRidesList
            ?.filter { familyRide ->
                proximityRidesList?.none { proximityRide -> proximityRide.id == familyRide.id } == true &&
                    wildRidesList?.none { wildRide -> wildRide.id == familyRide.id } == true
            }
            ?.take(PROXIMITY_RIDES_COUNT)

        sportsRidesList = sportsRidesList
            ?.filter { sportsRide ->
                proximityRidesList?.none { proximityRide -> proximityRide.id == sportsRide.id } == true &&
                    wildRidesList?.none { wildRide -> wildRide.id == sportsRide.id } == true &&
                    familyRidesList?.none { familyRide -> familyRide.id == sportsRide.id } == true
            }
            ?.take(PROXIMITY_RIDES_COUNT)
    }
}

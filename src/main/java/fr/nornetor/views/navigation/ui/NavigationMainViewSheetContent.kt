/*
 * Chooses the bottom sheet shown during navigation from the current NavigationStatus and connects
 * its buttons to the navigation and map view models. Running and Paused show the main sheet with
 * pause, overview, stop and report actions. The bike-station and reached-itinerary statuses show
 * sheets whose dismissal moves the view model on and then sets the status back to Running, which
 * brings the main sheet back. Any other status shows nothing. navigationSheet copies plain values
 * into fresh Ref holders and invokes the content with its ColumnScope receiver.
 */
package fr.nornetor.views.navigation.ui

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import fr.nornetor.core.navigation.NavigationProgress
import fr.nornetor.views.map.viewmodels.MapViewModel
import fr.nornetor.views.navigation.viewmodels.NavigationViewModel
import fr.nornetor.views.record.ui.showReportDialog
import fr.telronex.nornetor.data.navigation.services.ItinerariesState
import fr.telronex.nornetor.ui.navigation.NavigationState
import kotlin.jvm.internal.Ref

/**
 * navigationProgress, navigationPausedAutomatic and percentageHiddenMap are per-composition
 * snapshots in Ref holders, while the MutableState holders are shared with the caller and written
 * by the callbacks.
 */
class NavigationMainViewSheetContent(
    private val navController: NavController,
    private val navigationProgress: Ref.ObjectRef<NavigationProgress>,
    private val navigationPausedAutomatic: Ref.BooleanRef,
    private val navigationStatus: MutableState<NavigationStatus>,
    private val viewModelCurrentItineraryValue: State<ItinerariesState>,
    private val viewModelIsRecalculating: State<Boolean>,
    private val navigationViewModel: NavigationViewModel,
    private val mapBoxMapViewModel: MapViewModel,
    private val isOverview: MutableState<Boolean>,
    private val hasNeedRecentering: MutableState<Boolean>,
    private val percentageHiddenMap: Ref.DoubleRef,
    private val viewModelNavigationState: State<NavigationState>,
    private val context: Context,
) {
    /**
     * Reading navigationStatus.value here makes the branch choice recompose whenever the status
     * changes.
     */
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // The status is read once more inside each branch to pick the variant, such as paused
        // against running or pick-up against deposit.
        when (navigationStatus.value) {
            NavigationStatus.Running, NavigationStatus.Paused -> {
                // isAutomatic comes from the BooleanRef snapshot. When overview is clicked, the
                // flag is stored in isOverview and hasNeedRecentering is cleared before the map
                // refresh, so the holder the refresh receives already holds the new overview
                // value.
                NavigationMainViewSheetContentView(
                    navController = navController,
                    itinerary = viewModelCurrentItineraryValue.value.currentItinerary,
                    progress = navigationProgress.element,
                    isRecalculating = viewModelIsRecalculating.value,
                    isPaused = navigationStatus.value == NavigationStatus.Paused,
                    isAutomatic = navigationPausedAutomatic.element,
                    onPauseClicked = { isPause ->
                        if (navigationProgress.element != null) {
                            // The itinerary is redrawn only when there is progress and a current
                            // itinerary. A null completed geometry is drawn as an empty list.
                            viewModelCurrentItineraryValue.value.currentItinerary?.let {
                                // The overview flag passed here is true if either overview is on
                                // or the user is pausing. For example, isOverview false with
                                // isPause true still draws in overview mode.
                                mapBoxMapViewModel.displayNavigationItinerary(
                                    currentItinerary = it,
                                    itineraries = viewModelCurrentItineraryValue.value.itineraries,
                                    completedGeometry = viewModelCurrentItineraryValue.value.completedGeometry
                                        ?: emptyList(),
                                    isOverview = isOverview.value || isPause,
                                )
                                // This reads isOverview at click time, so the zoom to the user
                                // happens only when the overview state itself is on, not when the
                                // overview mode comes only from pausing.
                                if (isOverview.value) {
                                    mapBoxMapViewModel.zoomToUserLocation()
                                }
                            }
                        }
                        if (isPause) {
                            // Pause and resume are sent whether or not the redraw above happened.
                            navigationViewModel.pause()
                        } else {
                            // Called when isPause is false, including when progress or the current
                            // itinerary is null.
                            navigationViewModel.resume()
                        }
                    },
                    isOverview = isOverview.value,
                    onOverviewClicked = { shouldDisplayOverView ->
                        isOverview.value = shouldDisplayOverView
                        hasNeedRecentering.value = false
                        navigationMainViewRefreshMapRunning(
                            percentageHiddenMap,
                            mapBoxMapViewModel,
                            navigationProgress,
                            isOverview,
                            viewModelCurrentItineraryValue,
                            viewModelNavigationState,
                            navigationViewModel,
                        )
                    },
                    onStopClicked = { navigationViewModel.stop() },
                    onReportClicked = {
                        showReportDialog(
                            context = context,
                            localReportTypeDataSource = navigationViewModel.localReportTypeDataSource,
                            geoLocationManager = navigationViewModel.geoLocationManager,
                        )
                    }
                )
            }

            // isPickUp is true only for ReachedBikeStationPickUp. On dismiss,
            // continueOnNextSection runs before the status becomes Running.
            NavigationStatus.ReachedBikeStationPickUp, NavigationStatus.ReachedBikeStationDeposit -> {
                // Setting the status to Running on dismiss makes the next recomposition show the
                // main running sheet.
                NavigationBikeStationBottomSheetView(
                    isPickUp = navigationStatus.value == NavigationStatus.ReachedBikeStationPickUp,
                    onDismiss = {
                        navigationViewModel.continueOnNextSection()
                        navigationStatus.value = NavigationStatus.Running
                    }
                )
            }

            // isRide is true only for ReachedRide. On dismiss, continueOnNextItinerary runs before
            // the status returns to Running.
            NavigationStatus.ReachedItinerary, NavigationStatus.ReachedRide -> {
                // Like the bike-station sheet, this sheet stays until dismissed, because only
                // onDismiss changes the status.
                NavigationReachedItineraryBottomSheetView(
                    isRide = navigationStatus.value == NavigationStatus.ReachedRide,
                    onDismiss = {
                        navigationViewModel.continueOnNextItinerary()
                        navigationStatus.value = NavigationStatus.Running
                    },
                )
            }

            else -> {}
        }
    }
}

/**
 * Bottom sheet of NavigationMainView: the current values go to NavigationMainViewSheetContent in
 * its holders.
 */
@Composable
fun ColumnScope.navigationSheet(
    navController: NavController,
    navigationProgress: NavigationProgress?,
    navigationPausedAutomatic: Boolean,
    status: MutableState<NavigationStatus>,
    currentItineraryState: State<ItinerariesState>,
    isRecalculating: State<Boolean>,
    navigationViewModel: NavigationViewModel,
    mapBoxMapViewModel: MapViewModel,
    isOverview: MutableState<Boolean>,
    hasNeedRecentering: MutableState<Boolean>,
    percentageHiddenMap: Double,
    state: State<NavigationState>,
    ctx: Context,
) {
    // The arguments are positional, so they must follow the constructor order. The content is
    // invoked with this ColumnScope as its argument.
    NavigationMainViewSheetContent(
        navController,
        Ref.ObjectRef<NavigationProgress>().also { it.element = navigationProgress },
        Ref.BooleanRef().also { it.element = navigationPausedAutomatic },
        status,
        currentItineraryState,
        isRecalculating,
        navigationViewModel,
        mapBoxMapViewModel,
        isOverview,
        hasNeedRecentering,
        Ref.DoubleRef().also { it.element = percentageHiddenMap },
        state,
        ctx,
    )(this)
}

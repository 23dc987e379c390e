/*
 * Builds the map-side navigation controls from the navigation screen's state holders and wires up
 * their report and recentering callbacks. navigationContent copies the plain progress and
 * hidden-map percentage into fresh Ref holders, builds a NavigationMainViewMapContent on every
 * composition and invokes it at once. invoke reads the MutableState and State holders during
 * composition, so a change to any of them recomposes the controls. The recentering callback is the
 * only place here that changes shared state: it may redraw the map and then writes the paused flag
 * back into hasNeedRecentering.
 */
package fr.nornetor.views.navigation.ui

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import fr.nornetor.core.navigation.NavigationProgress
import fr.nornetor.views.map.viewmodels.MapViewModel
import fr.nornetor.views.navigation.viewmodels.NavigationViewModel
import fr.nornetor.views.record.ui.showReportDialog
import fr.telronex.nornetor.data.navigation.services.ItinerariesState
import fr.telronex.nornetor.ui.navigation.NavigationState
import kotlin.jvm.internal.Ref

/**
 * Ref holders are filled once per call of navigationContent, so their elements are a snapshot of
 * that composition, while the MutableState holders are shared with the caller and written by the
 * callbacks.
 */
class NavigationMainViewMapContent(
    private val navigationProgress: Ref.ObjectRef<NavigationProgress>,
    private val mapBoxMapViewModel: MapViewModel,
    private val navigationViewModel: NavigationViewModel,
    private val navigationStatus: MutableState<NavigationStatus>,
    private val hasNeedRecentering: MutableState<Boolean>,
    private val isOverview: MutableState<Boolean>,
    private val viewModelNavigationState: State<NavigationState>,
    private val context: Context,
    private val percentageHiddenMap: Ref.DoubleRef,
    private val viewModelCurrentItineraryValue: State<ItinerariesState>,
) {
    /**
     * isPaused is true only for NavigationStatus.Paused, and hasNeedJoiningItinerary is true only
     * while the navigation state is Running.OffTrack.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        NavigationMainViewSheetContentView(
            navigationProgress = navigationProgress.element,
            isPaused = navigationStatus.value == NavigationStatus.Paused,
            hasNeedRecentering = hasNeedRecentering.value,
            isOverview = isOverview.value,
            onReportClicked = {
                showReportDialog(
                    context = context,
                    localReportTypeDataSource = navigationViewModel.localReportTypeDataSource,
                    geoLocationManager = navigationViewModel.geoLocationManager,
                )
            },
            onRecentering = { isPause ->
                if (isPause.not()) {
                    // Runs only when not paused, and refreshes the last manual map position before
                    // the running map refresh below.
                    mapBoxMapViewModel.refreshLastManualMapPosition()
                    // Receives the same Ref and State holders as this instance, so it works from
                    // this composition's snapshot. Afterwards hasNeedRecentering takes isPause.
                    // For example, isPause = true leaves the map as it is and marks recentering as
                    // needed, while false redraws and clears the flag.
                    navigationMainViewRefreshMapRunning(
                        percentageHiddenMap,
                        mapBoxMapViewModel,
                        navigationProgress,
                        isOverview,
                        viewModelCurrentItineraryValue,
                        viewModelNavigationState,
                        navigationViewModel,
                    )
                }
                hasNeedRecentering.value = isPause
            },
            mapBoxMapViewModel = mapBoxMapViewModel,
            navigationViewModel = navigationViewModel,
            hasNeedJoiningItinerary = viewModelNavigationState.value is NavigationState.Running.OffTrack
        )
    }
}

/**
 * Map side of NavigationMainView: the current values go to NavigationMainViewMapContent in its
 * holders.
 */
@Composable
fun navigationContent(
    navigationProgress: NavigationProgress?,
    mapBoxMapViewModel: MapViewModel,
    navigationViewModel: NavigationViewModel,
    navigationStatus: MutableState<NavigationStatus>,
    isOverview: MutableState<Boolean>,
    hasNeedRecentering: MutableState<Boolean>,
    state: State<NavigationState>,
    ctx: Context,
    percentageHiddenMap: Double,
    currentItineraryState: State<ItinerariesState>,
) {
    // A new instance is built on each recomposition, and it is called straight away with zero
    // padding.
    NavigationMainViewMapContent(
        navigationProgress = Ref.ObjectRef<NavigationProgress>().also { it.element = navigationProgress },
        mapBoxMapViewModel = mapBoxMapViewModel,
        navigationViewModel = navigationViewModel,
        navigationStatus = navigationStatus,
        hasNeedRecentering = hasNeedRecentering,
        isOverview = isOverview,
        viewModelNavigationState = state,
        context = ctx,
        percentageHiddenMap = Ref.DoubleRef().also { it.element = percentageHiddenMap },
        viewModelCurrentItineraryValue = currentItineraryState,
    )(PaddingValues(0.dp))
}

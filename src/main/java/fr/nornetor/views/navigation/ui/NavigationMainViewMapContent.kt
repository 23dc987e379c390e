package fr.nornetor.views.navigation.ui

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import fr.nornetor.core.navigation.NavigationProgress
import fr.nornetor.views.map.viewmodels.MapViewModel
import fr.nornetor.views.navigation.viewmodels.NavigationViewModel
import fr.nornetor.views.record.ui.showReportDialog
import fr.telronex.nornetor.data.navigation.services.ItinerariesState
import fr.telronex.nornetor.ui.navigation.NavigationState
import kotlin.jvm.internal.Ref

/**
 * Map-side variant of the same navigation view. Its overview button only moves the camera and sets
 * hasNeedRecentering. It never pauses or resumes navigation.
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
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The automatic-pause indicator here follows hasNeedRecentering, not the automatic-pause
        // flag used by the sheet. The view takes full height while off track.
        NavigationMainViewSheetContentView(
            progress = navigationProgress.element,
            isManualPause = navigationStatus.value == NavigationStatus.Paused,
            isAutomaticPause = hasNeedRecentering.value,
            isOverview = isOverview.value,
            onReportButton = {
                showReportDialog(
                    context = context,
                    localReportTypeDataSource = navigationViewModel.localReportTypeDataSource,
                    geoLocationManager = navigationViewModel.geoLocationManager,
                    currentItineraryState = navigationViewModel.currentItineraryState.value.currentItinerary,
                )
            },
            onOverviewButton = { isPause ->
                if (isPause.not()) {
                    // When resuming, the last manual map position is refreshed before the camera
                    // is recomputed. When pausing, the camera is left where it is.
                    mapBoxMapViewModel.refreshLastManualMapPosition()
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
            mapViewModel = mapBoxMapViewModel,
            navigationViewModel = navigationViewModel,
            isFullHeight = viewModelNavigationState.value is NavigationState.Running.OffTrack
        )
    }
}

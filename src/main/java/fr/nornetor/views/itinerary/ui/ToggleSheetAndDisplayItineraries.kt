/*
 * Suspending helper that moves the bottom sheet to match the edit flag, then, if search results
 * are in the Display state, draws them on the map and zooms to the first one.
 */
package fr.nornetor.views.itinerary.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import fr.nornetor.core.engine.Bounds
import fr.nornetor.views.common.ui.SlideUpBehavior
import fr.nornetor.views.map.viewmodels.MapViewModel
import fr.telronex.nornetor.ui.itineraries.ItinerarySearchState

internal suspend fun toggleSheetAndDisplayItineraries(
    slideUpBehavior: MutableState<SlideUpBehavior>,
    showItineraryEditView: MutableState<Boolean>,
    itinerarySearchViewModelState: State<ItinerarySearchState>,
    mapBoxMapViewModel: MapViewModel
) {
    // Edit view shown collapses the sheet, hidden expands it; the map work below runs only after
    // this suspending call returns.
    if (showItineraryEditView.value) {
        slideUpBehavior.value.bottomSheetScaffoldState.bottomSheetState.collapse()
    } else {
        slideUpBehavior.value.bottomSheetScaffoldState.bottomSheetState.expand()
    }
    val currentState = itinerarySearchViewModelState.value
    if (currentState is ItinerarySearchState.Display) {
        val itineraries = currentState.itineraries
        val itinerary = itineraries.firstOrNull()
        // An empty itinerary list skips both drawing and zooming, so the map keeps its previous
        // content and view.
        if (itinerary != null) {
            // The selected index is passed here, but the zoom below always uses the first
            // itinerary.
            mapBoxMapViewModel.displayItineraries(
                currentState.selectedItineraryIndex,
                itineraries
            )
            // Zoom on the first itinerary with a 10% margin
            val bounds = Bounds(itinerary.bounds)
            bounds.expand(0.1)
            mapBoxMapViewModel.zoomToArea(bounds)
        }
    }
}

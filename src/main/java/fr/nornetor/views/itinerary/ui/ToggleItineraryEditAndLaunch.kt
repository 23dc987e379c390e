/*
 * Click handler that flips the itinerary edit view flag, then starts a coroutine in the given
 * scope that moves the bottom sheet and draws any displayed itineraries on the map.
 */
package fr.nornetor.views.itinerary.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import fr.nornetor.views.common.ui.SlideUpBehavior
import fr.nornetor.views.map.viewmodels.MapViewModel
import fr.telronex.nornetor.data.common.launchCatching
import fr.telronex.nornetor.ui.itineraries.ItinerarySearchState
import kotlinx.coroutines.CoroutineScope

internal class ToggleItineraryEditAndLaunch(
    private val scope: CoroutineScope,
    private val showItineraryEditView: MutableState<Boolean>,
    private val slideUpBehavior: MutableState<SlideUpBehavior>,
    private val itinerarySearchViewModelState: State<ItinerarySearchState>,
    private val mapBoxMapViewModel: MapViewModel
) : () -> Unit {

    override fun invoke() {
        // Flipped before the launch because toggleSheetAndDisplayItineraries reads it: true
        // collapses the sheet, false expands it.
        showItineraryEditView.value = !showItineraryEditView.value
        // The sheet calls suspend, so they run in this coroutine and the handler returns at once.
        scope.launchCatching {
            toggleSheetAndDisplayItineraries(
                slideUpBehavior,
                showItineraryEditView,
                itinerarySearchViewModelState,
                mapBoxMapViewModel
            )
        }
    }
}

/*
 * Map move callback: a move while the center-on-location button is hidden shows it. A move while
 * the screen shows a ride list, its loading state, its empty state or its error state asks the
 * view model to refresh the list around the new point.
 */
package fr.nornetor.views.explore.ui

import androidx.compose.runtime.MutableState

import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.views.explore.viewmodels.SearchRideViewModel
import fr.telronex.nornetor.ui.explore.SearchRideState

class SearchRideOnMapViewMapMoveListener(private val viewModelSearchRide: SearchRideViewModel, private val showCenterToLocationButtonState: MutableState<Boolean>): ((GeoPoint) -> Unit) {
    override operator fun invoke(geoPoint: GeoPoint) {
        // Checked first so repeated moves do not rewrite the state.
        if(!showCenterToLocationButtonState.value) {
            showCenterToLocationButtonState.value = true
        }
        // Any other state skips the refresh.
        if(viewModelSearchRide.state.value is SearchRideState.DisplayList ||
            viewModelSearchRide.state.value is SearchRideState.Empty ||
            viewModelSearchRide.state.value is SearchRideState.LoadingList ||
            viewModelSearchRide.state.value is SearchRideState.ErrorList) {
            viewModelSearchRide.refreshListIfNecessary(geoPoint)
        }
    }
}

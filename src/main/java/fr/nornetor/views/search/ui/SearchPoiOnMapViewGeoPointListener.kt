/*
 * Listener called with each new map geo point. Every call makes the centre-to-location button
 * visible. It asks the view model to refresh the category's POI list, but only while the state is
 * one of the four list states. In any other state the point is ignored apart from revealing the
 * button.
 */
package fr.nornetor.views.search.ui

import androidx.compose.runtime.MutableState
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.views.search.viewmodels.SearchPoiViewModel
import fr.telronex.nornetor.ui.map.DisplayablePoiCategory
import fr.telronex.nornetor.ui.map.SearchPoiState

private class SearchPoiOnMapViewGeoPointListener(
    private val searchPoiViewModel: SearchPoiViewModel,
    private val displayablePoiCategory: DisplayablePoiCategory,
    private val showCenterToLocationButton: MutableState<Boolean>
) : Function1<GeoPoint, Unit> {

    override fun invoke(geoPoint: GeoPoint) {
        // The state is written only when false, which avoids a redundant write on every move. Once
        // true, this listener never hides the button again.
        if (!showCenterToLocationButton.value) {
            showCenterToLocationButton.value = true
        }

        // Refresh the list only while a list state is displayed
        if (
            searchPoiViewModel.state.value is SearchPoiState.DisplayList ||
            searchPoiViewModel.state.value is SearchPoiState.Empty ||
            searchPoiViewModel.state.value is SearchPoiState.LoadingList ||
            searchPoiViewModel.state.value is SearchPoiState.ErrorList
            ) {
            searchPoiViewModel.refreshListIfNecessary(geoPoint, displayablePoiCategory)
        }
    }
}

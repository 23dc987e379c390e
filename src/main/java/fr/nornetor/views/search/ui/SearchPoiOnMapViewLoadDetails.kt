/*
 * Callback that loads details for the item at the given index, with forceRefresh set to false.
 */
package fr.nornetor.views.search.ui

import fr.nornetor.views.search.viewmodels.SearchPoiViewModel

private class SearchPoiOnMapViewLoadDetails(
    private val searchPoiViewModel: SearchPoiViewModel,
) : Function1<Int, Unit> {

    override fun invoke(index: Int) {
        searchPoiViewModel.loadDetails(index, forceRefresh = false)
    }
}

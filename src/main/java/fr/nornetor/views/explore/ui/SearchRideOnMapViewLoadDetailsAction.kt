/*
 * Item-id callback that asks the view model to load details for that id, widened from Int to Long.
 */
package fr.nornetor.views.explore.ui

import fr.nornetor.views.explore.viewmodels.SearchRideViewModel

class SearchRideOnMapViewLoadDetailsAction(private val viewModelSearchRide: SearchRideViewModel): ((Int) -> Unit) {
    override operator fun invoke(id: Int) {
        viewModelSearchRide.loadDetails(id.toLong())
    }
}

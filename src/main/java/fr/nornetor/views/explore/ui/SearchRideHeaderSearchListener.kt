/*
 * Reacts to search results on the ride search screen. An address, whether selected or gone to,
 * reloads the ride list around its coordinates and puts the address title into the shared title
 * state. A null address is ignored, so the list and title stay as they were. Bike station and ride
 * choices are ignored.
 */
package fr.nornetor.views.explore.ui

import android.content.Context

import androidx.compose.runtime.MutableState

import fr.nornetor.core.bikestations.BikeStation
import fr.nornetor.core.engine.GeoAddress
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.rides.Ride
import fr.nornetor.views.explore.viewmodels.SearchRideViewModel
import fr.nornetor.views.search.SearchListener

class SearchRideHeaderSearchListener(
    private val searchRideViewModel: SearchRideViewModel,
    private val context: Context,
    private val titleState: MutableState<String?>): SearchListener {

    override fun onSearchSelectGeoAddress(address: GeoAddress?) {
        address?.let {
            searchRideViewModel.loadList(GeoPoint(it.latitude, it.longitude))
            // The title is written after the list load is requested.
            titleState.value = "${address.getTitle(context)}"
        }
    }

    /**
     * Same effect as selecting, so both search paths leave the screen in one state.
     */
    override fun onSearchGoToGeoAddress(address: GeoAddress?) {
        address?.let {
            searchRideViewModel.loadList(GeoPoint(it.latitude, it.longitude))
            titleState.value = "${address.getTitle(context)}"
        }
    }

    override fun onSearchBikeStationSelected(station: BikeStation?) {
        // Do nothing
    }

    override fun onSearchRideSelected(ride: Ride?) {
        // Do nothing
    }
}

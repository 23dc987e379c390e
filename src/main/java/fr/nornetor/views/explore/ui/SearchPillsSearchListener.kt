/*
 * Adapts the search screen's listener to a single departure-change lambda: both go-to and select
 * geo-address events forward the chosen address to it, while bike station and ride selections are
 * ignored.
 */
package fr.nornetor.views.explore.ui

import fr.nornetor.core.bikestations.BikeStation
import fr.nornetor.core.engine.GeoAddress
import fr.nornetor.core.rides.Ride
import fr.nornetor.views.search.SearchListener

class SearchPillsSearchListener(
    val onCurrentDepartureChanged: (geoAddress: GeoAddress) -> Unit,
) : SearchListener {
    override fun onSearchBikeStationSelected(bikeStation: BikeStation) {
    }

    override fun onSearchRideSelected(ride: Ride) {
    }

    override fun onSearchGoToGeoAddress(geoAddress: GeoAddress) {
        onCurrentDepartureChanged(geoAddress)
    }

    override fun onSearchSelectGeoAddress(geoAddress: GeoAddress) {
        onCurrentDepartureChanged(geoAddress)
    }
}

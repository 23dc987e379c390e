/*
 * Lets the user pick an address on a map and saves it as a user place. displaySearchGeoAddress
 * builds the map search fragment, registers a callback and posts the fragment on the app bus. The
 * chosen address goes through geoAddressToUserPlace, takes the caller's title and type, then
 * reaches the presenter's saveUserPlace.
 */
package fr.nornetor.views.search.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.geolocation.GeoLocationManager
import fr.nornetor.injects.bus.AppBus
import fr.nornetor.views.events.ShowFragmentEvent
import fr.nornetor.views.search.SearchGeoAddressOnMapFragment
import fr.nornetor.views.search.SearchGeoAddressOnMapFragment_
import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.data.userPlace.UserPlace
import fr.telronex.nornetor.data.userPlace.UserPlaceType
import fr.telronex.nornetor.data.userPlace.repositories.UserPlacesRepository
import fr.telronex.nornetor.ui.map.SearchUserPlacesPresenter
import fr.nornetor.core.engine.GeoAddress
import javax.inject.Inject

@HiltViewModel
class SearchUserPlacesViewModel @Inject constructor(
  userPlaceRepository: UserPlacesRepository,
  analyticsTracker: AnalyticsTracker,
  val geoLocationManager: GeoLocationManager,
  val bus: AppBus,
) : SearchUserPlacesPresenter(
  null,
  userPlaceRepository,
  analyticsTracker,
) {
  fun displaySearchGeoAddress(userPlaceTitle: String, userPlaceType: UserPlaceType) {
    val fragment: SearchGeoAddressOnMapFragment =
      SearchGeoAddressOnMapFragment_.builder().needTitle(false).build()
    // Runs only once the fragment reports an address.
    fragment.setListener { address ->
      val place: UserPlace = geoAddressToUserPlace(address)
      place.title = userPlaceTitle
      // This overwrites the type derived from the address flags, so the caller's type always wins.
      place.type = userPlaceType
      saveUserPlace(place)
    }
    bus.post(ShowFragmentEvent(fragment))
  }

  fun geoAddressToUserPlace(address: GeoAddress): UserPlace {
    val place = UserPlace()
    place.address = address.address
    place.geoPoint = GeoPoint(address.latitude, address.longitude)
    // Home is checked before work, so an address flagged as both becomes HOME; neither flag gives
    // OTHER.
    if (address.isHome) {
      place.type = UserPlaceType.HOME
    } else if (address.isWork) {
      place.type = UserPlaceType.WORK
    } else {
      place.type = UserPlaceType.OTHER
    }
    return place
  }
}

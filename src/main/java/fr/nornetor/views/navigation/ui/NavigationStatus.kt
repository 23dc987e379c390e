package fr.nornetor.views.navigation.ui

/**
 * What the navigation screen's sheet shows: the running guidance, the pause panel, or one of the
 * arrival panels (bike station pick-up or deposit, end of the itinerary, end of a ride).
 */
enum class NavigationStatus {
    Running,
    Paused,
    ReachedBikeStationPickUp,
    ReachedBikeStationDeposit,
    ReachedItinerary,
    ReachedRide
}

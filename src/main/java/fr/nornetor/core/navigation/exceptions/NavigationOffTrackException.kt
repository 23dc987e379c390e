package fr.nornetor.core.navigation.exceptions

/**
 * Raised when a location lies on no segment of the current section of the itinerary.
 */
class NavigationOffTrackException : Exception()

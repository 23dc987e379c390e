/*
 * Turns an itinerary request's bike details into analytics values and sends one
 * ItineraryCalculated event with the given category.
 */
package fr.nornetor.views.common

import fr.nornetor.core.itinerary.ItineraryBikeProfile
import fr.nornetor.core.itinerary.ItineraryBikeType
import fr.nornetor.core.itinerary.ItineraryRequest
import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.analytics.Event

fun sendItineraryCalculatedEventFromItineraryRequest(
    analytics: AnalyticsTracker,
    itineraryRequest: ItineraryRequest,
    itineraryCategory: Event.ItineraryCategory
) {
    // A null bikeDetails, or any bike type other than SHARED, is reported as Regular.
    val bikeType =
        if (itineraryRequest.bikeDetails?.bikeType == ItineraryBikeType.SHARED) Event.BikeType.Shared else Event.BikeType.Regular
    // Beginner is the fallback when bikeDetails is null, and also, through else, when the profile
    // is null or is a value not listed below.
    val profile = if (itineraryRequest.bikeDetails != null) {
        when (itineraryRequest.bikeDetails?.bikeProfile) {
            ItineraryBikeProfile.RIDE -> Event.ItineraryProfile.Ride
            ItineraryBikeProfile.VTC -> Event.ItineraryProfile.Vtc
            ItineraryBikeProfile.CARGO -> Event.ItineraryProfile.Cargo
            ItineraryBikeProfile.WALKING -> Event.ItineraryProfile.Walking
            ItineraryBikeProfile.MEDIAN -> Event.ItineraryProfile.Median
            ItineraryBikeProfile.EXPERT -> Event.ItineraryProfile.Expert
            else -> Event.ItineraryProfile.Beginner
        }
    } else {
        Event.ItineraryProfile.Beginner
    }

    // Exactly one event is sent on each call, whatever the request contains.
    analytics.event(
        Event.ItineraryCalculated(
            bikeType,
            profile,
            itineraryCategory,
        )
    )
}

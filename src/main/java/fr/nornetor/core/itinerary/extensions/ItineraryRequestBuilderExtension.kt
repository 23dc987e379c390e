/*
 * Starts a fresh request builder filled from an existing itinerary's transport modes, waypoints,
 * bike profile and electric-bike flag. The receiver builder itself is never read.
 */
package fr.nornetor.core.itinerary.extensions

import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItineraryRequest

fun ItineraryRequest.Builder.fromItinerary(
        itinerary: Itinerary
): ItineraryRequest.Builder =
        ItineraryRequest.Builder()
                .transportModes(itinerary.transportModes)
                .waypoints(itinerary.waypoints)
                .bikeProfile(itinerary.bikeProfile)
                .useElectricBike(itinerary.isElectricAdapted)

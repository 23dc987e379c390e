/*
 * Holds a ride step's number and point with its itinerary distances, which start at their type's
 * maximum until set.
 */
package fr.nornetor.views.explore.ui

import fr.nornetor.core.engine.GeoPoint

data class RideStepItineraryDistance(
    var distanceFromItineraryStart: Int = Int.MAX_VALUE,
    var distanceFromNearestItineraryGeometry: Double = Double.MAX_VALUE,
    val stepNumber: Int,
    val stepGeometry: GeoPoint,
)

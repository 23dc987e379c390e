package fr.nornetor.core.itinerary.extensions

import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItineraryType

/**
 * Returns shortest distance from itinerary to given geopoint (by compare all sections)
 */
fun Itinerary.distanceTo(geoPoint: GeoPoint): Double {
    // Minimum over all sections. With no sections the result is Double.MAX_VALUE.
    return sections
        .fold(Double.MAX_VALUE) { current, section ->
            val distance = section.distanceTo(geoPoint)
            if (distance < current) distance else current
        }
}

/**
 * First match in list order, or null when none has that type.
 */
fun ArrayList<Itinerary>.firstOfType(type: ItineraryType): Itinerary? {
    return firstOrNull { it.type == type }
}

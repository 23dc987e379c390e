/*
 * Body of a weather-on-route query: a route geometry and a saved itinerary id, both optional.
 */
package fr.nornetor.core.weather

data class WeatherOnRouteRequest(

    var geometry: String? = null,
    var savedItineraryId: String? = null
)

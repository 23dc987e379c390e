package fr.nornetor.core.itinerary.clients

import fr.nornetor.core.itinerary.webservices.NornetorApiUrlBuilder

/**
 * URLs of the itinerary web service, on the itinerary host held by NornetorApiUrlBuilder.
 */
class ItineraryClientContract(val testEnvironment: Boolean) {

    fun loadItinerariesUrl(): String = getUrlWithHost("api/v2/computedroutes")

    fun loadItinerariesToGeometryUrl(): String = getUrlWithHost("api/v2/computedroutes_to_geometry")

    fun loadItinerariesDetailsUrl(itineraryId: String): String = getUrlWithHost("api/v2/computedroutes/$itineraryId")

    private fun getUrlWithHost(path: String): String = NornetorApiUrlBuilder.server_host.trimEnd('/') + "/" + path
}

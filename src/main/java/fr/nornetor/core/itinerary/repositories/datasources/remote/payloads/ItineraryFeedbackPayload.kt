package fr.nornetor.core.itinerary.repositories.datasources.remote.payloads

import fr.nornetor.core.itinerary.ItineraryFeedback

/**
 * Body of a route report, sent and received as JSON with these field names.
 */
class ItineraryFeedbackPayload {

    @JvmField
    var computed_route_id: String? = null

    @JvmField
    var description: String? = null

    @JvmField
    var email: String? = null

    fun toItineraryFeedback(): ItineraryFeedback = ItineraryFeedback(computed_route_id, description, email)
}

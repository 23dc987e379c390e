/*
 * Sends user feedback on an itinerary through a client that Retrofit builds from
 * ItineraryFeedbackContract. It checks the id, copies the arguments into a payload, enqueues the
 * request and turns the reply payload into an ItineraryFeedback for the caller. Validation errors
 * and request failures both reach the same nullable callback's onFailure.
 */
package fr.nornetor.core.itinerary.repositories.datasources.remote

import fr.nornetor.core.common.webservices.ClientFailure
import fr.nornetor.core.common.webservices.CommonRetrofitCallback
import fr.nornetor.core.common.webservices.NornetorCallback
import fr.nornetor.core.itinerary.ItineraryFeedback
import fr.nornetor.core.itinerary.repositories.datasources.remote.payloads.ItineraryFeedbackPayload
import fr.nornetor.core.utils.Strings

import retrofit2.Retrofit

class RetrofitItineraryFeedbackDataSource(restAdapter: Retrofit) : RemoteItineraryFeedbackDataSource {

	/**
	 * The client is built once when the data source is made and reused for every request.
	 */
	val client: ItineraryFeedbackContract = restAdapter.create(ItineraryFeedbackContract::class.java)

	override fun sendItineraryFeedback(
		itineraryId: String,
		description: String,
		email: String,
		callback: NornetorCallback<ItineraryFeedback>?
	) {
		// A null or empty itineraryId reports BAD_REQUEST at once, and no request is sent.
		if (Strings.isNullOrEmpty(itineraryId)) {
			val failure = ClientFailure.failureType(ClientFailure.Type.BAD_REQUEST, "itineraryId is null")
			callback?.onFailure(failure)
			return
		}
		val payload = ItineraryFeedbackPayload()
		// The itinerary id is sent in the payload's computed_route_id field.
		payload.computed_route_id = itineraryId
		payload.description = description
		payload.email = email
		// The request runs asynchronously through enqueue, so this method returns before the
		// callback fires.
		client.sendItineraryFeedback(payload).enqueue(
			CommonRetrofitCallback(
				object : NornetorCallback<ItineraryFeedbackPayload> {
					override fun onSuccess(payload: ItineraryFeedbackPayload) {
						val feedback = payload.toItineraryFeedback()
						callback?.onSuccess(feedback)
					}

					override fun onFailure(failure: ClientFailure) {
						callback?.onFailure(failure)
					}
				}
			)
		)
	}

}

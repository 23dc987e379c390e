/*
 * Requests itineraries from a remote HTTP API with Ktor and hands the results to callbacks. Each
 * public method launches its own coroutine and builds a request from the client contract's URL,
 * the API key and the optional headers from the options. It checks the response with throwIfError,
 * then decodes the JSON body into Itinerary objects. Any error thrown along the way ends in the
 * callback's failure, followed by a report to the SDK-wide exception handler. Tests can set
 * testContext before calling a method to control where the coroutine runs.
 */
package fr.nornetor.core.itinerary.clients

import fr.nornetor.core.NornetorSdk
import fr.nornetor.core.commons.clients.extensions.throwIfError
import fr.nornetor.core.exceptions.ExceptionHandler
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItineraryRequest
import fr.nornetor.core.logs.LogHandler

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MultiPlatformItineraryClient(
    val apiKey: String,
    val clientOptions: ClientOptions,
    val client: HttpClient,
    val exceptionListener: ExceptionHandler,
    val logHandler: LogHandler
) : ItineraryClient {

    /**
     * Supplies the endpoint URLs; it is built from clientOptions.testEnvironment and is mutable,
     * so a replacement takes effect on the next request.
     */
    var clientContract = ItineraryClientContract(clientOptions.testEnvironment)

    private val requestContext = Dispatchers.Default + CoroutineName("Request")
    // When set, replaces requestContext for launched requests
    var testContext: CoroutineContext? = null
    /**
     * Read at each launch, so setting testContext affects only requests started afterwards.
     */
    private val coroutineDispatcher: CoroutineContext
        get() = testContext ?: requestContext

    override fun loadItineraries(
        itineraryRequest: ItineraryRequest,
        callback: ItineraryListCallback
    ) {
        val coroutineScope =
            CoroutineScope(CoroutineName("itineraries") + Dispatchers.Unconfined)
        // The scope's Unconfined dispatcher is overridden by the context passed to launch, so the
        // body and both callbacks run on Dispatchers.Default, or on testContext when it is set.
        coroutineScope.launch(coroutineDispatcher) {
            try {
                // A null or empty arrivalGeometry selects the plain itinerary endpoint; any other
                // value selects the to-geometry endpoint.
                val urlString = if (itineraryRequest.arrivalGeometry.isNullOrEmpty()) {
                    clientContract.loadItinerariesUrl()
                } else {
                    clientContract.loadItinerariesToGeometryUrl()
                }

                val request = client.post {
                    url(urlString)
                    contentType(ContentType.Application.Json)
                    headers {
                        append(HttpHeaders.Accept, "application/json")
                        append("Api-Key", apiKey)
                        clientOptions.source?.let { append("Source", it) }
                        clientOptions.userAgent?.let { append("User-Agent", it) }
                        clientOptions.userAuthorizationProvider?.let {
                        }
                    }
                    parameter("geometry", itineraryRequest.geometry)
                    parameter("instructions", itineraryRequest.instructions)
                    parameter("elevations", itineraryRequest.elevations)
                    // Inverted: alternatives = true sends single_result=false, asking for several
                    // routes, while false sends single_result=true.
                    parameter("single_result", !itineraryRequest.alternatives)
                    parameter("energy", itineraryRequest.energy)
                    parameter("facilities", itineraryRequest.facilities)
                    parameter(
                        "show_pushing_bike_instructions",
                        clientOptions.showPushingBikeInstructions
                    )
                    parameter("show_ride_itinerary", clientOptions.showRideItinerary)
                    parameter(
                        "road_cycling_qualities",
                        clientOptions.showRideItinerary
                    )
                    // The request object itself is serialized as the JSON body, alongside the
                    // query parameters above.
                    setBody(itineraryRequest)
                }.apply { throwIfError() }

                // throwIfError is applied before decoding, so an error status it rejects skips
                // straight to the catch block.
                callback.success(request.body<List<Itinerary>>())
            } catch (e: Throwable) {
                // Catching Throwable means network, status and decoding errors all end here;
                // failure is called before the error is reported.
                callback.failure()
                NornetorSdk.exceptionHandler.handle(e)
            }
        }
    }

    override fun loadItineraryDetails(itineraryId: String, callback: ItineraryCallback) {
        val coroutineScope =
            CoroutineScope(CoroutineName("itineraries") + Dispatchers.Unconfined)
        coroutineScope.launch(coroutineDispatcher) {
            try {
                val urlString = clientContract.loadItinerariesDetailsUrl(itineraryId)
                val request = client.get {
                    url(urlString)
                    contentType(ContentType.Application.Json)
                    headers {
                        append(HttpHeaders.Accept, "application/json")
                        append("Api-Key", apiKey)
                        clientOptions.source?.let { append("Source", it) }
                        clientOptions.userAgent?.let { append("User-Agent", it) }
                        clientOptions.userAuthorizationProvider?.let {
                        }
                    }
                    // Details always ask for full geometry, instructions, elevations, energy and
                    // facilities, unlike the list call, which takes these flags from the request.
                    parameter("geometry", true)
                    parameter("instructions", true)
                    parameter("elevations", true)
                    parameter("energy", true)
                    parameter("facilities", true)
                    parameter(
                        "show_pushing_bike_instructions",
                        clientOptions.showPushingBikeInstructions
                    )
                }.apply { throwIfError() }

                // The response is a list and only its first itinerary is delivered; an empty list
                // throws IndexOutOfBoundsException, which the catch turns into failure.
                val result = request.body<ArrayList<Itinerary>>()[0]
                callback.success(result)
            } catch (e: Throwable) {
                callback.failure()
                NornetorSdk.exceptionHandler.handle(e)
            }
        }
    }
}

/*
 * Computes an itinerary through the app's ItineraryClient, then asks RemoteWeatherDataSource for
 * the weather along its first section. Both come from the Hilt singleton component, and the
 * StandInBackend rule's server answers both. The itinerary call is awaited with a latch, and the
 * weather call by polling while idling the main looper. The weather request needs the itinerary's
 * geometry, so the two calls run in that order.
 */
package fr.nornetor.core.weather

import android.os.Looper
import fr.nornetor.App
import fr.nornetor.DaggerApp_HiltComponents_SingletonC
import fr.nornetor.core.common.webservices.ClientFailure
import fr.nornetor.core.common.webservices.NornetorCallback
import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItineraryRequest
import fr.nornetor.core.itinerary.clients.ItineraryClient
import fr.nornetor.core.itinerary.clients.ItineraryListCallback
import fr.nornetor.core.itinerary.extensions.GeometryEncoder
import fr.nornetor.core.itinerary.webservices.NornetorApiUrlBuilder
import fr.nornetor.core.weather.repositories.datasources.remote.RemoteWeatherDataSource
import fr.telronex.nornetor.StandInBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Weather on a route: a computed itinerary's first section is encoded as MapWeatherView
 * does and sent to the weather web service (the stand-in backend) through the app's weather data
 * source; the answer's lines give the summary, rain, temperature and wind.
 */
@RunWith(RobolectricTestRunner::class)
class WeatherOnRouteTest {

    @get:Rule
    val standIn = StandInBackend()

    /** The itinerary service's host, set through the app's own builder. */
    @Before
    fun pointItinerariesAtBackend() {
        NornetorApiUrlBuilder(standIn.server.baseUrl())
    }

    private val graph = (RuntimeEnvironment.getApplication() as App).generatedComponent()
            as DaggerApp_HiltComponents_SingletonC.SingletonCImpl

    @Test
    fun weatherAlongAComputedItinerary() {
        // Either callback counts down, so a failure also ends the wait; only the 30 s timeout
        // makes the assertion below fail.
        val done = CountDownLatch(1)
        var itineraries: List<Itinerary> = emptyList()
        (graph.provideItineraryClientProvider.get() as ItineraryClient).loadItineraries(
            ItineraryRequest.Builder().waypoints(Waypoint("A", 45.75, 4.85), Waypoint("B", 45.76, 4.86)).build(),
            object : ItineraryListCallback {
                override fun success(result: List<Itinerary>) {
                    itineraries = result
                    done.countDown()
                }

                override fun failure() = done.countDown()
            })
        assertTrue(done.await(30, TimeUnit.SECONDS))

        val request = WeatherOnRouteRequest()
        // The geometry of the first itinerary's first section is encoded with GeometryEncoder
        // before it is set on the request.
        request.geometry = GeometryEncoder.encode(itineraries.first().firstSection.geometry)
        var weather: WeatherOnRoute? = null
        var failure: ClientFailure? = null
        (graph.provideWeatherClientProvider.get() as RemoteWeatherDataSource).getWeatherOnRoute(request,
            object : NornetorCallback<WeatherOnRoute> {
                override fun onSuccess(response: WeatherOnRoute) {
                    weather = response
                }

                override fun onFailure(clientFailure: ClientFailure) {
                    failure = clientFailure
                }
            })
        // Polls every 20 ms for up to 20 s, idling the main looper each round so that callbacks
        // posted to it can run. The loop ends on success or failure, whichever comes first.
        val deadline = System.currentTimeMillis() + 20_000
        while (weather == null && failure == null) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // If the call failed, the assertion message carries the ClientFailure's text.
        assertNotNull("$failure", weather)
        // Splitting on a newline must give exactly 4 parts; a trailing newline would add an empty
        // fifth part and fail this check.
        assertEquals(4, weather!!.message!!.split("\n").size)
        // Temperature and wind are checked only for their unit markers, the degree sign and km/h,
        // not for their values.
        assertTrue(weather!!.temperature!!.contains("°"))
        assertTrue(weather!!.wind!!.contains("km/h"))
    }
}

/*
 * Points the itinerary web service's host at the rule's backend before each test and restores the
 * saved host afterwards. The presenter is built from the providers of the app's Hilt singleton
 * component. It then asks for one loop by distance and one by time from the same start.
 * displayedLoop polls the state until it leaves Loading and OnHold, then requires Display.
 */
package fr.telronex.nornetor.ui.explore

import fr.nornetor.App
import fr.nornetor.DaggerApp_HiltComponents_SingletonC
import fr.nornetor.core.NornetorSdk
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.itinerary.webservices.NornetorApiUrlBuilder
import fr.telronex.nornetor.StandInBackend
import fr.telronex.nornetor.data.savedItineraries.repositories.SavedItineraryRemoteDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Loop generation: RideGeneratorPresenter asks the itinerary web service (the stand-in
 * backend) for a round trip from one start point, by distance or by duration, and displays the
 * first loop, which leaves from and comes back to the start.
 */
@RunWith(RobolectricTestRunner::class)
class RideGeneratorPresenterTest {

    @get:Rule
    val standIn = StandInBackend()
    private val backend get() = standIn.server
    private var previousHost = NornetorApiUrlBuilder.server_host

    @Before
    fun pointItinerariesAtBackend() {
        // Called only for its effect on the shared server host that previousHost saved; the built
        // object is not kept.
        NornetorApiUrlBuilder(backend.baseUrl())
    }

    @After
    fun restoreItineraryHost() {
        NornetorApiUrlBuilder(previousHost)
    }

    /**
     * Polls every 20 ms for up to 20 000 ms; a stuck Loading or OnHold fails with "timed out", and
     * a non-Display end state fails with the state's text as message.
     */
    private fun displayedLoop(presenter: RideGeneratorPresenter): List<GeoPoint> {
        val deadline = System.currentTimeMillis() + 20_000
        while (presenter.state.value is RideGeneratorState.Loading || presenter.state.value is RideGeneratorState.OnHold) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
        }
        val state = presenter.state.value
        assertTrue("$state", state is RideGeneratorState.Display)
        return (state as RideGeneratorState.Display).itinerary.geometry
    }

    /**
     * Sums the distances between consecutive points; a list of fewer than two points gives 0.
     */
    private fun length(points: List<GeoPoint>) = points.zipWithNext { a, b -> a.distanceTo(b) }.sum()

    @Test
    fun generatesALoopBackToTheStartByDistanceOrByDuration() {
        // Built from the app's Hilt graph as RideGeneratorViewModel is.
        val graph = (RuntimeEnvironment.getApplication() as App).generatedComponent()
                as DaggerApp_HiltComponents_SingletonC.SingletonCImpl
        val presenter = RideGeneratorPresenter(CoroutineScope(Dispatchers.Unconfined),
            graph.provideNornetorSdkProvider.get() as NornetorSdk,
            graph.provideSavedItineraryRemoteDataSourceProvider.get() as SavedItineraryRemoteDataSource)
        val start = Waypoint("Start", 45.75, 4.85)

        // A 5000 request must give a loop whose length falls within 4000 to 6000, that is within
        // 20 % of the request.
        presenter.load(start, 5000, CurrentEntrySelection.Distance)
        val byDistance = displayedLoop(presenter)
        // Both ends lie within 50 of the start, which is what makes the route a loop.
        assertTrue(byDistance.first().distanceTo(start.toGeoPoint()) < 50)
        assertTrue(byDistance.last().distanceTo(start.toGeoPoint()) < 50)
        assertTrue("${length(byDistance)}", length(byDistance) in 4000.0..6000.0)

        // The same start with 30 under Time must come back as a loop too, and as a different
        // geometry from the distance one.
        presenter.load(start, 30, CurrentEntrySelection.Time)
        val byDuration = displayedLoop(presenter)
        assertTrue(byDuration.first().distanceTo(start.toGeoPoint()) < 50)
        assertTrue(byDuration.last().distanceTo(start.toGeoPoint()) < 50)
        assertTrue(byDuration != byDistance)
    }
}

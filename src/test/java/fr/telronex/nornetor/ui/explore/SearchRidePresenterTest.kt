package fr.telronex.nornetor.ui.explore

import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.stubs.backend.BackendServer
import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.analytics.Event
import fr.telronex.nornetor.analytics.ScreenView
import fr.telronex.nornetor.analytics.UserProperty
import fr.telronex.nornetor.data.address.repositories.remotedatasources.ReverseGeocodingRemoteDataSourceMultiplatform
import fr.telronex.nornetor.data.common.clients.BaseContract
import fr.telronex.nornetor.data.common.clients.ClientOptions
import fr.telronex.nornetor.data.rides.repositories.RideRepository
import fr.telronex.nornetor.data.rides.repositories.localdatasources.RideLocalDataSourceInMemory
import fr.telronex.nornetor.data.rides.repositories.remotedatasources.RideRemoteDataSourceMultiplatform
import fr.telronex.nornetor.data.savedItineraries.repositories.SavedItineraryRemoteDataSourceMultiplatform
import fr.telronex.nornetor.ui.common.ErrorStateType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.ServerSocket

/**
 * Searching rides on the map through the presenter and the real ride repository, whose
 * web service is the stand-in backend: a search lists the rides within reach, a ride picked from
 * it opens with that list, a small move keeps it, and a failed reload becomes an error state.
 */
@RunWith(RobolectricTestRunner::class)
class SearchRidePresenterTest {

    private val backend = BackendServer()
    private var previousServerUrl: String? = null

    @Before
    fun startBackend() {
        backend.start(0)
        // An earlier test class may have left its plain-http proxy set; this test talks to its own server.
        System.clearProperty("http.proxyHost")
        previousServerUrl = BaseContract.serverUrl
        BaseContract.serverUrl = backend.baseUrl()
    }

    @After
    fun stopBackend() {
        backend.stop()
        BaseContract.serverUrl = previousServerUrl
    }

    private fun ride(id: Int, latitude: Double, longitude: Double) =
        """{"id": $id, "title": "Ride $id", "geo_point_center": {"type": "Point", "coordinates": [$longitude, $latitude]}}"""

    @Test
    fun ridesWithinReachAreListedAndOneOpensWithTheListOfTheLastSearch() = runBlocking {
        backend.store().insertAll(
            """{"RIDES": [${ride(1, 45.7640, 4.8360)}, ${ride(2, 45.8100, 4.8360)}, ${ride(3, 46.3000, 4.8360)}]}"""
        )
        val options = ClientOptions(source = "Android", apiKey = "test-key", accountParams = null)
        val presenter = SearchRidePresenter(
            CoroutineScope(Dispatchers.Unconfined),
            RideRepository(
                RideRemoteDataSourceMultiplatform(options),
                RideLocalDataSourceInMemory(),
                SavedItineraryRemoteDataSourceMultiplatform(options, ReverseGeocodingRemoteDataSourceMultiplatform(options)),
            ),
            object : AnalyticsTracker {
                override fun start() {}
                override fun screenView(screen: ScreenView) {}
                override fun event(event: Event) {}
                override fun userProperty(userProperty: UserProperty) {}
            },
        )
        val here = GeoPoint(45.7640, 4.8357)

        presenter.loadList(here).join()
        val list = presenter.state.value as SearchRideState.DisplayList
        // Ride 3 lies some 60 km away, beyond the 20 km searched.
        assertEquals(setOf(1L, 2L), list.minimalRideList.map { it.id }.toSet())
        assertNotNull(list.bounds)

        // Searching the same place again gives the same rides, not twice as many.
        presenter.loadList(here).join()
        presenter.loadDetails(2).join()
        val details = presenter.state.value as SearchRideState.DisplayDetails
        assertEquals(2L, details.selectedMinimalRide.id)
        assertEquals(listOf(1L, 2L), details.minimalRideList.map { it.id }.sorted())

        // A move of about 1 km keeps what is shown; about 11 km asks again, and nothing answers.
        BaseContract.serverUrl = "http://localhost:${ServerSocket(0).use { it.localPort }}/"
        presenter.refreshListIfNecessary(GeoPoint(45.7730, 4.8357)).join()
        assertSame(details, presenter.state.value)
        presenter.refreshListIfNecessary(GeoPoint(45.8640, 4.8357)).join()
        assertTrue((presenter.state.value as SearchRideState.ErrorList).error is ErrorStateType.Unknown)
    }
}

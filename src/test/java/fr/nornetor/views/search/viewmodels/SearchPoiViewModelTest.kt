package fr.nornetor.views.search.viewmodels

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonParser
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.itinerary.webservices.NornetorApiUrlBuilder
import fr.nornetor.stubs.backend.BackendServer
import fr.nornetor.stubs.backend.BackendStore.Table
import fr.nornetor.views.MainActivity_
import fr.telronex.nornetor.ui.map.DisplayablePoiCategory
import fr.telronex.nornetor.ui.map.SearchMinimalPoiModel
import fr.telronex.nornetor.ui.map.SearchPoiState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 13 (POI search and details): the POI search screen's view model, made by Hilt as the screen
 * gets it, lists the parkings around a point from the web service (the stand-in backend), nearest
 * first, and opens the details of one.
 */
@RunWith(RobolectricTestRunner::class)
class SearchPoiViewModelTest {

    private val backend = BackendServer()
    private var previousHost = NornetorApiUrlBuilder.server_host

    @Before
    fun startBackend() {
        backend.start(0)
        backend.proxyPlainHttp()
        NornetorApiUrlBuilder(backend.baseUrl())
    }

    @After
    fun stopBackend() {
        backend.stop()
        NornetorApiUrlBuilder(previousHost)
    }

    @Test
    fun listsNearbyParkingsNearestFirstThenShowsOne() {
        val far = parking(45.7512, 4.8500, 12)
        val near = parking(45.7503, 4.8500, 30)
        parking(46.5, 5.5, 8) // outside the search area
        val activity = Robolectric.buildActivity(MainActivity_::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[SearchPoiViewModel::class.java]

        viewModel.loadList(GeoPoint(45.75, 4.85), DisplayablePoiCategory.PARKING)
        val list = awaitState<SearchPoiState.DisplayList>(viewModel).searchPoiStateModels
        assertEquals(listOf(near, far), list.map { (it as SearchMinimalPoiModel.Parking).id.toLong() })
        assertEquals(30, (list[0] as SearchMinimalPoiModel.Parking).capacity)

        viewModel.loadDetails(near.toInt(), DisplayablePoiCategory.PARKING, forceRefresh = false)
        awaitState<SearchPoiState.DisplayDetails>(viewModel)
    }

    private fun parking(latitude: Double, longitude: Double, capacity: Int): Long =
        backend.store().insert(Table.PARKINGS, JsonParser.parseString(
            """{"location": {"latitude": $latitude, "longitude": $longitude}, "capacity": $capacity}"""
        ).asJsonObject)

    private inline fun <reified S : SearchPoiState> awaitState(viewModel: SearchPoiViewModel): S {
        val deadline = System.currentTimeMillis() + 20_000
        while (viewModel.state.value !is S) {
            assertTrue("timed out in ${viewModel.state.value}", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return viewModel.state.value as S
    }
}

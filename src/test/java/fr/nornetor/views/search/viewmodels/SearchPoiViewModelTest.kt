package fr.nornetor.views.search.viewmodels

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonParser
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.stubs.backend.BackendStore.Table
import fr.nornetor.views.MainActivity_
import fr.telronex.nornetor.StandInBackend
import fr.telronex.nornetor.ui.map.DisplayablePoiCategory
import fr.telronex.nornetor.ui.map.SearchMinimalPoiModel
import fr.telronex.nornetor.ui.map.SearchPoiState
import fr.telronex.nornetor.ui.map.SearchPoiStateModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * POI search and details: the POI search screen's view model, made by Hilt as the screen
 * gets it, lists the parkings around a point from the web service (the stand-in backend, reached
 * through the app's url resources), nearest first, and opens the details of one; moving the map
 * reloads the list only past a third of the category's search radius.
 */
@RunWith(RobolectricTestRunner::class)
class SearchPoiViewModelTest {

    @get:Rule
    val standIn = StandInBackend()
    private val backend get() = standIn.server
    private lateinit var controller: ActivityController<MainActivity_>

    @Before
    fun openActivity() {
        controller = Robolectric.buildActivity(MainActivity_::class.java).setup()
    }

    /** The bus is process-wide: later tests don't get this activity. */
    @After
    fun closeActivity() {
        controller.pause().stop().destroy()
    }

    private fun viewModel() = ViewModelProvider(controller.get())[SearchPoiViewModel::class.java]

    @Test
    fun listsNearbyParkingsNearestFirstThenShowsOne() {
        val far = parking(45.7512, 4.8500, 12)
        val near = parking(45.7503, 4.8500, 30)
        parking(46.5, 5.5, 8) // outside the search area
        val viewModel = viewModel()

        viewModel.loadList(GeoPoint(45.75, 4.85), DisplayablePoiCategory.PARKING)
        val list = awaitState<SearchPoiState.DisplayList>(viewModel).searchPoiStateModels
        assertEquals(listOf(near, far), list.map { (it as SearchMinimalPoiModel.Parking).id.toLong() })
        assertEquals(30, (list[0] as SearchMinimalPoiModel.Parking).capacity)

        viewModel.loadDetails(near.toInt(), DisplayablePoiCategory.PARKING, forceRefresh = false)
        awaitState<SearchPoiState.DisplayDetails>(viewModel)
    }

    @Test
    fun detailsAskedWithoutACategoryOpenAsTheLastListedCategory() {
        val near = parking(45.7503, 4.8500, 30)
        val viewModel = viewModel()
        viewModel.loadList(GeoPoint(45.75, 4.85), DisplayablePoiCategory.PARKING)
        awaitState<SearchPoiState.DisplayList>(viewModel)

        viewModel.loadDetails(near.toInt(), null, forceRefresh = false)
        val shown = awaitState<SearchPoiState>(viewModel) { it !is SearchPoiState.LoadingDetails }
        assertEquals(30, ((shown as SearchPoiState.DisplayDetails).selectedPoiModel as SearchPoiStateModel.Parking).capacity)
    }

    @Test
    fun aMoveWithinAThirdOfTheRadiusKeepsTheListAndAFartherOneReloadsIt() {
        parking(45.7503, 4.8500, 30)
        val viewModel = viewModel()
        viewModel.loadList(GeoPoint(45.75, 4.85), DisplayablePoiCategory.PARKING)
        awaitState<SearchPoiState.DisplayList>(viewModel)

        // 200 m radius for parkings: 55 m keeps the list (its search area stays), 111 m reloads it.
        viewModel.refreshListIfNecessary(GeoPoint(45.7505, 4.85), DisplayablePoiCategory.PARKING)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue((viewModel.state.value as SearchPoiState.DisplayList).bounds != null)

        viewModel.refreshListIfNecessary(GeoPoint(45.751, 4.85), DisplayablePoiCategory.PARKING)
        awaitState<SearchPoiState.DisplayList>(viewModel) { it.bounds == null }
    }

    private fun parking(latitude: Double, longitude: Double, capacity: Int): Long =
        backend.store().insert(Table.PARKINGS, JsonParser.parseString(
            """{"location": {"latitude": $latitude, "longitude": $longitude}, "capacity": $capacity}"""
        ).asJsonObject)

    private inline fun <reified S : SearchPoiState> awaitState(
        viewModel: SearchPoiViewModel,
        crossinline until: (S) -> Boolean = { true }
    ): S {
        val deadline = System.currentTimeMillis() + 20_000
        while ((viewModel.state.value as? S)?.let(until) != true) {
            assertTrue("timed out in ${viewModel.state.value}", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return viewModel.state.value as S
    }
}

package fr.telronex.nornetor.ui.favorites

import fr.nornetor.core.engine.Waypoint
import fr.nornetor.injects.modules.RepositoryModule
import fr.nornetor.injects.modules.WebServicesModule
import fr.telronex.nornetor.BackendAccount
import fr.telronex.nornetor.StandInBackend
import fr.telronex.nornetor.data.savedItineraries.SavedItinerary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Saved itineraries (job 16, saving half): a route saved through FavoritesSavedItinerariesPresenter
 * and the app's SavedItineraryRepository is kept by the stand-in backend, listed with its
 * description and its itinerary, renamed, then deleted.
 */
@RunWith(RobolectricTestRunner::class)
class FavoritesSavedItinerariesPresenterTest {

    @get:Rule
    val standIn = StandInBackend()

    @Test
    fun aRouteIsSavedListedRenamedAndDeleted() = runBlocking {
        val options = BackendAccount(standIn.server, "lea@example.org").options()
        val modules = WebServicesModule()
        val presenter = FavoritesSavedItinerariesPresenter(
            CoroutineScope(Dispatchers.Unconfined),
            RepositoryModule().provideSavedItineraryRepositoryCommonLib(
                modules.provideSavedItineraryRemoteDataSourceCommonLib(options, modules.provideReverseGeocodingRemoteDataSource(options)),
                modules.provideSavedItineraryLocalDataSource(),
            ),
        )

        val waypoints = listOf(Waypoint("Home", 45.75, 4.85), Waypoint("Work", 45.76, 4.86))
        presenter.createSavedItinerary(SavedItinerary(0, "", "Commute", SavedItinerary.Type.USER), waypoints).join()
        assertSame(EditFavoritesSavedItinerariesState.Success, presenter.editState.value)

        presenter.loadSavedItineraryList(forceRefresh = true).join()
        val saved = (presenter.state.value as FavoritesSavedItinerariesState.Display).favoriteSavedItineraries.single()
        assertEquals("Commute", saved.description)
        assertEquals(2, saved.getItinerary()!!.waypoints.size)

        saved.description = "Commute, river side"
        presenter.updateSavedItinerary(saved).join()
        presenter.loadSavedItineraryList(forceRefresh = true).join()
        val renamed = (presenter.state.value as FavoritesSavedItinerariesState.Display).favoriteSavedItineraries.single()
        assertEquals("Commute, river side", renamed.description)

        presenter.deleteSavedItinerary(renamed).join()
        assertSame(EditFavoritesSavedItinerariesState.Success, presenter.editState.value)
        presenter.loadSavedItineraryList(forceRefresh = true).join()
        assertTrue((presenter.state.value as FavoritesSavedItinerariesState.Display).favoriteSavedItineraries.isEmpty())
    }
}

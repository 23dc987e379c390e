/*
 * Two ways of saving itineraries against the rule's backend. The first builds
 * FavoritesSavedItinerariesPresenter on the repository from RepositoryModule and runs create,
 * forced reload, rename and delete, reading the Display list after each. The second signs in with
 * the app's account repository, takes the app's RemoteSavedItineraryDataSource from the Hilt
 * graph, and saves waypoints without titles through callbacks. Both callback results, success and
 * failure, go to one answer list, so every answer counts.
 */
package fr.telronex.nornetor.ui.favorites

import fr.nornetor.App
import fr.nornetor.DaggerApp_HiltComponents_SingletonC
import fr.nornetor.SignedInUser
import fr.nornetor.core.account.repositories.AccountRepository
import fr.nornetor.core.common.webservices.ClientFailure
import fr.nornetor.core.common.webservices.NornetorCallback
import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.itinerary.repositories.datasources.remote.RemoteSavedItineraryDataSource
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
import org.robolectric.RuntimeEnvironment

/**
 * Saved itineraries (saving half): a route saved through FavoritesSavedItinerariesPresenter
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
        // The repository joins the common-lib remote source, which gets a reverse-geocoding source
        // built from the same options, with the module's local data source.
        val presenter = FavoritesSavedItinerariesPresenter(
            CoroutineScope(Dispatchers.Unconfined),
            RepositoryModule().provideSavedItineraryRepositoryCommonLib(
                modules.provideSavedItineraryRemoteDataSourceCommonLib(options, modules.provideReverseGeocodingRemoteDataSource(options)),
                modules.provideSavedItineraryLocalDataSource(),
            ),
        )

        val waypoints = listOf(Waypoint("Home", 45.75, 4.85), Waypoint("Work", 45.76, 4.86))
        // The route has two waypoints and "Commute" as its description.
        presenter.createSavedItinerary(SavedItinerary(0, "", "Commute", SavedItinerary.Type.USER), waypoints).join()
        assertSame(EditFavoritesSavedItinerariesState.Success, presenter.editState.value)

        presenter.loadSavedItineraryList(forceRefresh = true).join()
        val saved = (presenter.state.value as FavoritesSavedItinerariesState.Display).favoriteSavedItineraries.single()
        assertEquals("Commute", saved.description)
        // The listed itinerary must carry both waypoints, so the waypoints were stored with the
        // route.
        assertEquals(2, saved.getItinerary()!!.waypoints.size)

        // The description is changed on the listed object itself, and that object is sent as the
        // update; a forced reload then checks the backend kept it.
        saved.description = "Commute, river side"
        presenter.updateSavedItinerary(saved).join()
        presenter.loadSavedItineraryList(forceRefresh = true).join()
        val renamed = (presenter.state.value as FavoritesSavedItinerariesState.Display).favoriteSavedItineraries.single()
        assertEquals("Commute, river side", renamed.description)

        // After the delete succeeds, a forced reload must give an empty list.
        presenter.deleteSavedItinerary(renamed).join()
        assertSame(EditFavoritesSavedItinerariesState.Success, presenter.editState.value)
        presenter.loadSavedItineraryList(forceRefresh = true).join()
        assertTrue((presenter.state.value as FavoritesSavedItinerariesState.Display).favoriteSavedItineraries.isEmpty())
    }

    /**
     * The map's save button (MapMainSlidingItineraryView, the app's RemoteSavedItineraryDataSource):
     * waypoints without a title are named from their reverse-geocoded address, and the route is
     * posted once, after the last address has come back.
     */
    @Test
    fun aRouteWithUntitledWaypointsIsSavedOnceWithTheirAddresses() {
        val graph = (RuntimeEnvironment.getApplication() as App).generatedComponent()
                as DaggerApp_HiltComponents_SingletonC.SingletonCImpl
        // Signs in against the rule's server with the app's account repository, so the source
        // taken from the same graph sends requests as that user.
        SignedInUser.signIn(standIn.server, graph.provideAccountManagerProvider.get() as AccountRepository)
        val source = graph.provideSavedItineraryClientProvider.get() as RemoteSavedItineraryDataSource

        val answers = mutableListOf<Any?>()
        // One generic callback adds either the response or the failure to answers, so answers.size
        // counts replies of any kind.
        fun <T> collect() = object : NornetorCallback<T> {
            override fun onSuccess(response: T) { answers.add(response) }
            override fun onFailure(clientFailure: ClientFailure) { answers.add(clientFailure) }
        }
        // Both waypoints have a null title, so their names must come from reverse geocoding.
        source.save("", "Commute", listOf(Waypoint(null, 45.75, 4.85), Waypoint(null, 45.76, 4.86)), collect())
        // Waits for the first answer.
        SignedInUser.await { answers.isNotEmpty() }
        // A second post, if any, answers within this second.
        val end = System.currentTimeMillis() + 1_000
        SignedInUser.await { System.currentTimeMillis() > end }
        assertEquals(1, answers.size)

        // The list is cleared so that the reload's answer is the only entry.
        answers.clear()
        source.loadUserRelated(collect())
        SignedInUser.await { answers.isNotEmpty() }
        // The reload must return one list holding one itinerary, and every waypoint in it must
        // have a non-empty title.
        val saved = (answers.single() as List<*>).single() as fr.nornetor.core.itinerary.SavedItinerary
        assertTrue(saved.itinerary!!.waypoints.all { !it.title.isNullOrEmpty() })
    }
}

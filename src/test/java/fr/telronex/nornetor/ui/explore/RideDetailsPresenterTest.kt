/*
 * Opens rides inserted as JSON into the backend through RideDetailsPresenter and a RideRepository
 * built from WebServicesModule with an in-memory local source. The helpers give each test a fresh
 * account, module and presenter. The SDK passed to the presenter is given a do-nothing exception
 * handler. Each ride uses one point for its center, a and b.
 */
package fr.telronex.nornetor.ui.explore

import fr.nornetor.core.NornetorSdk
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.exceptions.ExceptionHandler
import fr.nornetor.injects.modules.WebServicesModule
import fr.telronex.nornetor.BackendAccount
import fr.telronex.nornetor.StandInBackend
import fr.telronex.nornetor.data.rides.repositories.RideRepository
import fr.telronex.nornetor.data.rides.repositories.localdatasources.RideLocalDataSourceInMemory
import fr.telronex.nornetor.ui.common.ErrorStateType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import fr.nornetor.core.itinerary.clients.ClientOptions as SdkClientOptions

/**
 * Explore rides: a ride opened by RideDetailsPresenter through the real ride repository
 * on the stand-in backend shows its steps in order, becomes a favourite, and, having no route,
 * cannot be navigated; a ride last updated at a negative UTC offset opens too.
 */
@RunWith(RobolectricTestRunner::class)
class RideDetailsPresenterTest {

    @get:Rule
    val standIn = StandInBackend()
    private val backend get() = standIn.server

    @Test
    fun aRideShowsItsStepsInOrderBecomesAFavouriteAndWithoutRouteCannotBeNavigated() = runBlocking {
        // GeoJSON lists longitude first, so this point is latitude 45.7640, longitude 4.8360.
        val point = """{"type": "Point", "coordinates": [4.8360, 45.7640]}"""
        // Steps are stored in reverse of their order field, so the expected Quay-then-Bridge order
        // must come from sorting by order, not from storage order.
        backend.store().insertAll(
            """{"RIDES": [{"id": 5, "title": "Saone banks", "geo_point_center": $point, "geo_point_a": $point,
               "geo_point_b": $point, "steps": [{"id": 2, "order": 2, "title": "Bridge"}, {"id": 1, "order": 1, "title": "Quay"}]}]}"""
        )
        val rides = rideRepository()
        val presenter = presenter(rides)

        presenter.load(5).join()
        val ride = (presenter.state.value as RideDetailsState.Display).ride
        assertEquals(listOf("Quay", "Bridge"), ride.steps.map { it.title })
        // The favourite flag is read in a job of its own once the ride shows.
        val favorite = withTimeout(10_000) { presenter.favoriteState.first { it !is RideDetailsFavoriteState.Loading } }
        assertEquals(RideDetailsFavoriteState.Display(isFavorite = false), favorite)

        // Toggling flips false to true, and the repository's favourites must then contain ride 5.
        presenter.toggleFavorite().join()
        assertEquals(RideDetailsFavoriteState.Display(isFavorite = true), presenter.favoriteState.value)
        assertEquals(listOf(5L), rides.getFavorites().results.map { it.id })

        // With no route, launching navigation replaces the Display state with an Unknown error.
        presenter.launchNavigation(GeoPoint(45.7640, 4.8357)).join()
        assertTrue((presenter.state.value as RideDetailsState.Error).error is ErrorStateType.Unknown)
    }

    @Test
    fun aRideUpdatedAtAZoneWestOfUtcOpens() = runBlocking {
        // A negative longitude puts this point west of Greenwich.
        val point = """{"type": "Point", "coordinates": [-73.5540, 45.5080]}"""
        // The updated field carries a -04:00 offset; the ride must still load into Display.
        backend.store().insertAll(
            """{"RIDES": [{"id": 6, "title": "Old Port", "geo_point_center": $point, "geo_point_a": $point,
               "geo_point_b": $point, "updated": "2024-05-01T10:00:00-04:00"}]}"""
        )
        val presenter = presenter(rideRepository())

        presenter.load(6).join()
        assertEquals("Old Port", (presenter.state.value as RideDetailsState.Display).ride.title)
    }

    /**
     * Each call signs up its own account and module; the saved-itinerary source receives a
     * reverse-geocoding source built from the same options.
     */
    private fun rideRepository(): RideRepository {
        val options = BackendAccount(backend, "eve@example.org").options()
        val module = WebServicesModule()
        return RideRepository(
            module.provideRideRemoteDataSource(options),
            RideLocalDataSourceInMemory(),
            module.provideSavedItineraryRemoteDataSource(options, module.provideReverseGeocodingRemoteDataSource(options)),
        )
    }

    private fun presenter(rides: RideRepository) = RideDetailsPresenter(
        CoroutineScope(Dispatchers.Unconfined),
        rides,
        NornetorSdk("test-key", ExceptionHandler { }, { }, SdkClientOptions(source = "Android")),
    )
}

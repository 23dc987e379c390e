/*
 * Creates and deletes a home through FavoritesPlacesPresenter and a UserPlacesRepository whose
 * geofence service comes from the app's Hilt component. It reloads from the backend after each
 * edit. A second test sends an address containing an ampersand through
 * AddressAutocompletePresenter. Analytics go to a FusedAnalyticsTracker with no trackers.
 */
package fr.telronex.nornetor.ui.favorites

import dagger.hilt.internal.GeneratedComponentManager
import fr.nornetor.DaggerApp_HiltComponents_SingletonC
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.injects.modules.WebServicesModule
import fr.telronex.nornetor.BackendAccount
import fr.telronex.nornetor.StandInBackend
import fr.telronex.nornetor.analytics.FusedAnalyticsTracker
import fr.telronex.nornetor.data.address.repositories.AddressAutocompleteRepository
import fr.telronex.nornetor.data.activityRecognition.services.GeofenceService
import fr.telronex.nornetor.data.userPlace.UserPlace
import fr.telronex.nornetor.data.userPlace.repositories.UserPlacesRepository
import fr.telronex.nornetor.data.userPlace.repositories.localdatasources.UserPlacesLocalDataSourceInMemory
import fr.telronex.nornetor.data.userPlace.UserPlaceType
import fr.telronex.nornetor.location.LocationService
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
 * Favorites and user places: a home saved through FavoritesPlacesPresenter and the real
 * UserPlacesRepository (with the app's geofence service) is kept by the stand-in backend, listed
 * under homes, then deleted.
 */
@RunWith(RobolectricTestRunner::class)
class FavoritesPlacesPresenterTest {

    @get:Rule
    val standIn = StandInBackend()
    private val backend get() = standIn.server

    @Test
    fun aHomeIsSavedListedUnderHomesAndDeleted() = runBlocking {
        val account = BackendAccount(backend, "zoe@example.org")
        // The generated SingletonCImpl is cast to in order to reach its providers for the app's
        // own services; the other parts are built here.
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>)
            .generatedComponent() as DaggerApp_HiltComponents_SingletonC.SingletonCImpl
        val presenter = FavoritesPlacesPresenter(
            CoroutineScope(Dispatchers.Unconfined),
            UserPlacesRepository(
                WebServicesModule().provideUserPlacesRemoteDataSource(account.options()),
                UserPlacesLocalDataSourceInMemory(),
                component.provideGeofenceServiceProvider.get() as GeofenceService,
            ),
            FusedAnalyticsTracker(emptyList()),
        )

        // The place is created without an id; the id > 0 check after the reload shows the backend
        // assigned one.
        presenter.createUserPlace(UserPlace(title = "Home", address = "2 quai Rambaud", geoPoint = GeoPoint(45.74, 4.82), type = UserPlaceType.HOME)).join()
        assertSame(EditFavoritesPlacesState.Success, presenter.editState.value)

        // Reloads with forceRefresh = true after each edit, then reads the three lists of the
        // Display state.
        presenter.loadUserPlaceList(forceRefresh = true).join()
        val shown = presenter.state.value as FavoritesPlacesState.Display
        val home = shown.favoriteHomes.single()
        assertEquals("2 quai Rambaud", home.address)
        assertTrue(home.id > 0)
        // The home must appear only under homes; the work and other lists stay empty.
        assertTrue(shown.favoriteWorks.isEmpty() && shown.favoriteUserPlaces.isEmpty())

        // After the delete succeeds, a forced reload must show no homes.
        presenter.deleteUserPlace(home).join()
        assertSame(EditFavoritesPlacesState.Success, presenter.editState.value)
        presenter.loadUserPlaceList(forceRefresh = true).join()
        assertTrue((presenter.state.value as FavoritesPlacesState.Display).favoriteHomes.isEmpty())
    }

    /** A place's address field (FavoritesPlacesDetailsView) searches the text as typed, ampersand included. */
    @Test
    fun anAddressWithAnAmpersandIsSearchedWhole() = runBlocking {
        // The location service also comes from the app's Hilt component.
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>)
            .generatedComponent() as DaggerApp_HiltComponents_SingletonC.SingletonCImpl
        val presenter = AddressAutocompletePresenter(
            CoroutineScope(Dispatchers.Unconfined),
            AddressAutocompleteRepository(WebServicesModule().provideAddressAutocompleteRemoteDataSource(BackendAccount(backend, "zoe@example.org").options())),
            FusedAnalyticsTracker(emptyList()),
            component.provideLocationServiceProvider.get() as LocationService,
        )

        // In a URL query an unencoded & starts a new parameter, which would cut the text to "Quai
        // Rambaud "; the last entry's mainText must equal the whole string.
        presenter.loadAddressList("Quai Rambaud & Rue Smith").join()
        assertEquals("Quai Rambaud & Rue Smith", (presenter.state.value as AddressAutocompleteState.Display).addressList.last().mainText)
    }
}

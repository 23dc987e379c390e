/*
 * Checks the ride history against the backend served by the StandInBackend rule. One ride is
 * uploaded for the current month, and the month list has to show it. That ride is then opened with
 * its addresses and calories and deleted, after which the list has to be empty. Both presenters
 * share one repository and one coroutine scope, so the detail presenter acts on the same data the
 * list read. A second test checks the label of a weekly period.
 */
package fr.telronex.nornetor.ui.profile

import com.google.gson.JsonParser
import dagger.hilt.internal.GeneratedComponentManager
import fr.nornetor.DaggerApp_HiltComponents_SingletonC
import fr.nornetor.injects.modules.WebServicesModule
import fr.nornetor.views.common.ui.PeriodType
import fr.nornetor.views.common.ui.getPeriodLabel
import fr.telronex.nornetor.BackendAccount
import fr.telronex.nornetor.StandInBackend
import fr.telronex.nornetor.analytics.FusedAnalyticsTracker
import fr.telronex.nornetor.data.eventLogs.repositories.EventLogRepository
import fr.telronex.nornetor.data.profile.repositories.UserTracesRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.Instant

/**
 * Ride history and trace details: the month's rides listed by ProfileTracesPresenter, one
 * opened by ProfileTraceDetailsPresenter with its addresses and calories, then deleted, against the
 * stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTraceDetailsPresenterTest {

    @get:Rule
    val standIn = StandInBackend()
    private val backend get() = standIn.server

    @Test
    fun aRideOfThisMonthIsListedOpenedWithItsAddressesAndDeleted() = runBlocking {
        val account = BackendAccount(backend, "tom@example.org")
        // start_datetime is the current instant so the ride falls in this month, which
        // loadCurrentMonthTraces needs. With the calorie rate in the later comment, 18000 works
        // out as 18 km: 18 × 25 = 450 kcal.
        val uploaded = account.send(
            "api/v2/user_traces", "POST",
            """{"start_datetime": "${Instant.now()}", "distance": 18000,
               "geometry": {"type": "LineString", "coordinates": [[4.83, 45.76], [4.85, 45.77]]}}""",
        )
        // The ride's id comes from the backend's POST response, so the assertions below follow the
        // ride actually stored.
        val traceId = JsonParser.parseString(uploaded).asJsonObject["id"].asLong
        val module = WebServicesModule()
        val options = account.options()
        // Both data sources take the account's options, so every call the repository makes goes
        // out as this account.
        val repository = UserTracesRepository(
            module.provideProfileUserTracesRemoteDataSource(options),
            module.provideReverseGeocodingRemoteDataSource(options),
        )
        // Unconfined runs each launched coroutine on the calling thread until it first suspends.
        // Each join then waits for the whole job before state is read.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        // With an empty list, analytics events reach no tracker.
        val tracker = FusedAnalyticsTracker(emptyList())
        val list = ProfileTracesPresenter(scope, repository, tracker)

        list.loadCurrentMonthTraces().join()
        // The cast throws if loading ended in any other state, so a failed load fails the test
        // here.
        val month = list.state.value as ProfileTracesState.Display
        // The account has only the uploaded ride, so the month lists exactly that one id.
        assertEquals(listOf(traceId), month.model.profileTraces.map { it.id })

        // The event log repository comes from the app's Hilt singleton component, the one the
        // Robolectric application builds.
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>)
            .generatedComponent() as DaggerApp_HiltComponents_SingletonC.SingletonCImpl
        val details = ProfileTraceDetailsPresenter(
            scope, repository, tracker, component.provideEventLogRepositoryProvider.get() as EventLogRepository,
        )
        details.load(traceId).join()
        val trace = (details.state.value as ProfileTraceDetailsState.Display).profileUserTrace
        assertNotNull(trace.departureAddress)
        assertNotNull(trace.arrivalAddress)
        // The details show calories / 1000 as kcal: about 25 kcal a km.
        assertEquals(450, trace.calories / 1000)

        details.deleteUserTrace().join()
        // assertSame needs the very instance, so this relies on Success being one shared value.
        assertSame(ProfileDeleteTraceState.Success, details.deletionState.value)
        // Reloading reads the backend again, which shows that the deletion reached the server.
        list.loadCurrentMonthTraces().join()
        assertEquals(0, (list.state.value as ProfileTracesState.Display).model.profileTraces.size)

        // The deleted ride no longer opens: an error, and the loaded trace stays the one to act on.
        details.load(traceId).join()
        // as? turns any state other than Display into null, so the error is checked without naming
        // its type.
        assertNull((details.state.value as? ProfileTraceDetailsState.Display))
        // assertSame checks identity: the failed reload left the earlier trace object in place.
        assertSame(trace, details.currentTrace)
    }

    @Test
    fun theWeekOfRidesIsLabelledUpToItsSunday() {
        // Monday 14 December 2026: the label ends on Sunday the 20th, six days on.
        assertEquals("14 - 20 December 2026", getPeriodLabel(PeriodType.Weekly, "2026-12-14", "yyyy-MM-dd"))
    }
}

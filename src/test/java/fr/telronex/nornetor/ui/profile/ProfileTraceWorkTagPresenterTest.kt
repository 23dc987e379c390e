/*
 * Covers the employer side of commuting and the home-work tag. An employee row is written straight
 * into the backend store for the signed-in user. The test then checks that its allowance is
 * detected and its newsletter choice is saved. After that, a ride is tagged as a home-work trip,
 * untagged, and a foreign ride is tagged to show that this fails. After each tag the stored ride
 * is read back, so the backend's record is checked as well as the presenter's state.
 */
package fr.telronex.nornetor.ui.profile

import com.google.gson.JsonParser
import fr.nornetor.injects.modules.WebServicesModule
import fr.nornetor.stubs.backend.BackendStore.Table
import fr.telronex.nornetor.BackendAccount
import fr.telronex.nornetor.StandInBackend
import fr.telronex.nornetor.data.companies.repositories.EmployeeRepository
import fr.telronex.nornetor.data.profile.repositories.UserTracesRepository
import fr.telronex.nornetor.data.profile.repositories.remotedatasources.ProfileUserTracesRemoteDataSourceMultiplatform.Companion.Direction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Commute allowance and employer: the employee record with its partner's allowance read
 * and its newsletter choice saved by EmployeeRepository, and a ride tagged, then untagged, as a
 * home-work trip by ProfileTraceWorkTagPresenter, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTraceWorkTagPresenterTest {

    @get:Rule
    val standIn = StandInBackend()
    private val backend get() = standIn.server

    @Test
    fun anEmployeeWithAnAllowanceTagsARideAsAHomeWorkTrip() = runBlocking {
        val account = BackendAccount(backend, "lea@example.org")
        // The row is keyed by the account's user id, which is how the employee remote data source
        // finds it. The test expects the partner's fmd_parameters to make hasFmd true.
        backend.store().insertFor(
            Table.EMPLOYEES, account.getUserId(),
            JsonParser.parseString(
                """{"first_name": "Lea", "last_name": "Roy", "partner": {"id": 3, "title": "Acme", "fmd_parameters": {"id": 1}}}"""
            ).asJsonObject,
        )
        val module = WebServicesModule()
        val options = account.options()
        val employees = EmployeeRepository(module.provideEmployeeRemoteDataSource(options))
        // The !! fails the test if no employee is returned for this account.
        val employee = employees.get()!!
        assertTrue(employee.hasFmd)
        employees.updateNewsletterPreference(employee, true)
        // single() throws unless exactly one employee row exists, so this also checks that the
        // update added no row.
        assertTrue(employees.getAll().single().receiveNewsLetter)

        // The ride's date matches the date passed to each onTagClicked call below.
        val uploaded = account.send(
            "api/v2/user_traces", "POST",
            """{"start_datetime": "2026-03-02T08:00:00Z",
               "geometry": {"type": "LineString", "coordinates": [[4.83, 45.76], [4.85, 45.77]]}}""",
        )
        val traceId = JsonParser.parseString(uploaded).asJsonObject["id"].asLong
        val traces = UserTracesRepository(
            module.provideProfileUserTracesRemoteDataSource(options),
            module.provideReverseGeocodingRemoteDataSource(options),
        )
        val presenter = ProfileTraceWorkTagPresenter(CoroutineScope(Dispatchers.Unconfined), traces)

        // Tagging passes a direction; the untag at the next call leaves it out and uses the
        // parameter's default.
        presenter.onTagClicked(traceId, "2026-03-02", true, Direction.OUTWARD).join()
        // Success carries the tag value that was just applied.
        assertEquals(TraceWorkTagState.Success(true), presenter.state.value)
        // The ride is read back from the backend, so the tag must have been stored and not only
        // shown.
        assertTrue(traces.get(traceId)!!.isHomeWork)

        presenter.onTagClicked(traceId, "2026-03-02", false).join()
        assertEquals(TraceWorkTagState.Success(false), presenter.state.value)
        assertEquals(false, traces.get(traceId)!!.isHomeWork)

        // A ride that is not the user's is refused: the tag ends in an error.
        presenter.onTagClicked(traceId + 1000, "2026-03-02", true).join()
        assertTrue(presenter.state.value is TraceWorkTagState.Error)
    }
}

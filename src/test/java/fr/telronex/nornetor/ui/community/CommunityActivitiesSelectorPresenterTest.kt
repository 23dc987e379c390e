/*
 * Seeds the backend with group 7, a membership for member 42, and three rides on two days of last
 * month, then drives the presenter from the current month back one period. It reads the per-day
 * activities and the period total from the Display state. The data source is built from plain
 * ClientOptions with no account params.
 */
package fr.telronex.nornetor.ui.community

import com.google.gson.JsonObject
import fr.nornetor.stubs.backend.BackendStore.Table
import fr.telronex.nornetor.StandInBackend
import fr.telronex.nornetor.data.common.clients.ClientOptions
import fr.telronex.nornetor.data.community.repositories.remotedatasources.CommunityGroupsRemoteDataSourceMultiPlatform
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/**
 * A community group's activity by day through the presenter and the real groups data
 * source on the stand-in backend, which sends only the days with rides: the presenter puts each
 * day at its place in the month, so the chart, which reads them by position, shows them on their
 * own day.
 */
@RunWith(RobolectricTestRunner::class)
class CommunityActivitiesSelectorPresenterTest {

    @get:Rule
    val standIn = StandInBackend()
    /**
     * A getter rather than a stored value, so each use reads the server of the rule that is active
     * for the running test.
     */
    private val backend get() = standIn.server

    /**
     * Each ride is stored at noon UTC on its day with the same 600 duration, so only the day and
     * the metres differ between rides.
     */
    private fun ride(member: Long, day: LocalDate, metres: Long) {
        val trace = JsonObject()
        trace.addProperty("start_datetime", "${day}T12:00:00Z")
        trace.addProperty("distance", metres)
        trace.addProperty("duration", 600)
        backend.store().insertFor(Table.TRACES, member, trace)
    }

    @Test
    fun daysWithoutRidesKeepTheirPlaceInTheMonth() = runBlocking {
        val store = backend.store()
        store.insertAll("""{"GROUPS": [{"id": 7, "title": "Riders"}]}""")
        val member = 42L
        store.insertFor(Table.MEMBERSHIPS, member, JsonObject().apply { addProperty("group", 7) })
        val lastMonth = LocalDate.now().minusMonths(1)
        // Day 2 gets one ride of 3000; day 4 gets two rides, 5000 and 1000, which must add up to
        // 6000 over 2 traces; days 1 and 3 get none.
        ride(member, lastMonth.withDayOfMonth(2), 3000)
        ride(member, lastMonth.withDayOfMonth(4), 5000)
        ride(member, lastMonth.withDayOfMonth(4), 1000)

        val options = ClientOptions(source = "Android", apiKey = "test-key", accountParams = null)
        val presenter = CommunityActivitiesSelectorPresenter(
            CoroutineScope(Dispatchers.Unconfined),
            CommunityGroupsRemoteDataSourceMultiPlatform(options),
        )
        // The current month loads first and the previous call then steps back one period; join
        // waits for each load before the next starts.
        presenter.loadCurrentMonthActivities(7).join()
        presenter.loadPreviousActivities(7).join()

        val display = presenter.state.value as CommunityActivitiesSelectorState.Display
        // Exactly four entries are expected, days 1 to 4, with the empty days 1 and 3 as zeros, so
        // each distance sits at its day's position.
        assertEquals(listOf(0L, 3000L, 0L, 6000L), display.communityGroupActivities.map { it.distance })
        assertEquals(listOf(0L, 1L, 0L, 2L), display.communityGroupActivities.map { it.nbTraces })
        // 3000 + 5000 + 1000 = 9000, the sum over every ride in the period.
        assertEquals(9000L, display.totalPeriodActivities.distance)
        assertTrue(display.hasNext)
    }
}

/*
 * The test wires CurrentSessionDataRepository to its session and location-event data sources,
 * which share one in-memory SQLite database created fresh for each test. The event helper builds
 * points one second and 0.001° of longitude apart, and records the index in the accelerometer list
 * so order can be checked. Events reach the database either through the repository, which buffers
 * them, or straight through the data source. The tests then read back stopSession,
 * getAllLocationEvents, getSessionIds and getUnconsolidatedSessions.
 */
package fr.telronex.nornetor.data.userTraceRecording

import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import fr.nornetor.core.engine.GeoPoint
import fr.telronex.nornetor.data.common.databases.userTraceRecording.NornetorCommonUserTraceRecordingDB
import fr.telronex.nornetor.data.common.databases.userTraceRecording.NornetorCommonUserTraceRecordingDatabase
import fr.telronex.nornetor.data.userTraceRecording.repositories.CurrentSessionDataRepository
import fr.telronex.nornetor.data.userTraceRecording.repositories.localdatasources.CurrentSessionDataLocalDatabaseDataSource
import fr.telronex.nornetor.data.userTraceRecording.repositories.localdatasources.LocationEventLocalDatabaseDataSource
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The recording session kept on the device: location events go through the
 * SQLDelight queries into a real SQLite database and come back in recording order.
 */
@RunWith(RobolectricTestRunner::class)
class CurrentSessionDataRepositoryTest {

    private lateinit var locationEvents: LocationEventLocalDatabaseDataSource
    private lateinit var repository: CurrentSessionDataRepository

    private val t0 = Instant.fromEpochMilliseconds(1_700_000_000_000)

    /**
     * The helper is deterministic: called again with the same session and index, it rebuilds equal
     * values, which the assertions use as expected results.
     */
    private fun event(session: String, index: Int) = LocationEvent(
        created = Instant.fromEpochMilliseconds(t0.toEpochMilliseconds() + index * 1_000L),
        // About 79 m apart, so the repository writes its buffer to the database as it goes.
        geoPoint = GeoPoint(45.0, 5.0 + index * 0.001),
        sessionId = session,
        speed = 5.0,
        accelerometer = listOf(index),
        distanceFromPrevious = if (index == 0) 0.0 else 78.6,
    )

    @Before
    fun setUp() {
        // A null name gives an in-memory database, so nothing carries over from one test to the
        // next.
        val driver = AndroidSqliteDriver(NornetorCommonUserTraceRecordingDB.Schema, RuntimeEnvironment.getApplication(), null)
        val database = NornetorCommonUserTraceRecordingDatabase.createDatabase(driver)
        locationEvents = LocationEventLocalDatabaseDataSource(database)
        // Both data sources share one database, so sessions and their events live side by side.
        repository = CurrentSessionDataRepository(CurrentSessionDataLocalDatabaseDataSource(database), locationEvents)
    }

    @Test
    fun stoppingAnAutomaticSessionDropsThePointsAfterItsEndTime() = runBlocking {
        repository.initSession("s1", RecordingEventSource.ActivityRecognition)
        (0..3).forEach { repository.addLocationEvent(event("s1", it)) }
        // The end time equals the third point's timestamp, so the third point is kept and only the
        // fourth falls after it.
        repository.addEndDateTime("s1", event("s1", 2).created)

        // !! fails the test if stopSession returns no session.
        val session = repository.stopSession("s1")!!

        assertEquals(RecordingEventSource.ActivityRecognition, session.recordSource)
        assertEquals((0..2).map { event("s1", it).created }, session.locationEvents.map { it.created })
        assertEquals(listOf(listOf(0), listOf(1), listOf(2)), session.locationEvents.map { it.accelerometer })
        // Stopping removes the session from the store, so no session ids remain.
        assertTrue(repository.getSessionIds().isEmpty())
    }

    @Test
    fun stoppingDropsAPointAfterTheEndTimeStillInMemory() = runBlocking {
        repository.initSession("s3", RecordingEventSource.ActivityRecognition)
        // The buffer is written after the second point, so the third stays in memory.
        (0..2).forEach { repository.addLocationEvent(event("s3", it)) }
        // A point stamped exactly at the end time is kept; only the later point, still in memory,
        // is dropped.
        repository.addEndDateTime("s3", event("s3", 1).created)

        val session = repository.stopSession("s3")!!

        assertEquals((0..1).map { event("s3", it).created }, session.locationEvents.map { it.created })
    }

    @Test
    fun aLongSessionIsReadBackPageByPageInOrder() = runBlocking {
        // These 450 events go straight through the data source, so the repository's buffer plays
        // no part in this test.
        locationEvents.addList((0 until 450).map { event("long", it) })
        // An event from another session is added, and it must not appear in the first session's
        // events or count.
        locationEvents.addList(listOf(event("other", 0)))

        val events = repository.getAllLocationEvents("long")

        assertEquals(450, repository.countLocationEvents("long"))
        assertEquals((0 until 450).map { event("long", it).created }, events.map { it.created })
        // Session ids come back in the order the sessions were first written.
        assertEquals(listOf("long", "other"), repository.getSessionIds())
    }

    @Test
    fun aSessionNotYetSavedAsATraceIsReportedUnconsolidated() = runBlocking {
        repository.initSession("s2", RecordingEventSource.Manual.InApp)
        (0..2).forEach { repository.addLocationEvent(event("s2", it)) }
        // Flushing writes the buffered events, so the query below sees all three.
        repository.flushInLocationEventsMemory()

        // The cutoff is one second before t0, so a session that starts at t0 counts. The expected
        // entry carries the id, the source as "IN_APP", the first and last timestamps, and 3
        // points.
        val sessions = repository.getUnconsolidatedSessions(t0.minus(kotlin.time.Duration.parse("1s")))

        assertEquals(
            listOf(UnconsolidatedSession("s2", "IN_APP", t0, event("s2", 2).created, 3)),
            sessions,
        )
    }
}

/*
 * Builds UserTrace values that differ from one accepted baseline (distance 150, duration 120,
 * three points, ending ten minutes after start) in one field at a time and checks that isValid
 * accepts or rejects each. The fixed start instant makes every trace reproducible. The geometry
 * comes only from the point count, so distance and duration act as given values rather than being
 * measured from the points.
 */
package fr.telronex.nornetor.data.userTraceRecording

import fr.nornetor.core.engine.GeoPoint
import kotlinx.datetime.Instant
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A recorded trace is saved only when it is long enough, lasts long enough, has at least two points
 * and starts before it ends (UserTraceValidator).
 */
class UserTraceValidityTest {

    private val start = Instant.fromEpochMilliseconds(1_700_000_000_000)

    /**
     * Points step 0.001 degrees east along one latitude, so points = 1 gives a single point;
     * distance and duration are passed through unchanged, and end defaults to start plus ten
     * minutes.
     */
    private fun trace(distance: Long, duration: Long, points: Int, end: Instant = start.plus(kotlin.time.Duration.parse("10m"))) =
        UserTrace(
            geometry = List(points) { GeoPoint(45.0, 5.0 + it * 0.001) },
            distance = distance,
            startDateTime = start,
            endDateTime = end,
            duration = duration,
            recordSource = UserTraceRecordingSource.MANUAL,
        )

    @Test
    fun aLongEnoughRideIsValid() {
        assertTrue(trace(distance = 150, duration = 120, points = 3).isValid())
    }

    @Test
    fun shortStillOrSinglePointTracesAreNot() {
        // Each call breaks one rule of the 150/120/3 baseline: distance 100, then duration 60,
        // then a single point, so a rejection can only come from the changed field.
        assertFalse(trace(distance = 100, duration = 120, points = 3).isValid())
        assertFalse(trace(distance = 150, duration = 60, points = 3).isValid())
        assertFalse(trace(distance = 150, duration = 120, points = 1).isValid())
    }

    @Test
    fun aTraceEndingWhenItStartsIsNot() {
        // Duration still says 120 here, so this rejection comes from endDateTime equalling
        // startDateTime, not from the duration field.
        assertFalse(trace(distance = 150, duration = 120, points = 3, end = start).isValid())
    }
}

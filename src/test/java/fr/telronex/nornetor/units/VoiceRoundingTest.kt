package fr.telronex.nornetor.units

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Spoken distances and rounded durations (navigation voice guide) are rounded to the
 * nearest step of their range, halves going up.
 */
class VoiceRoundingTest {

    @Test
    fun distancesAreSpokenToTheNearestStepOfTheirRange() {
        assertEquals("1200\u00a0meters", Distances.formatForVoiceMetric(1234.0))
        assertEquals("1300\u00a0meters", Distances.formatForVoiceMetric(1250.0))
        assertEquals("45\u00a0meters", Distances.formatForVoiceMetric(44.9))
        // From 10 km on, kilometres are truncated before rounding.
        assertEquals("12\u00a0kilometers", Distances.formatForVoiceMetric(12_800.0))
    }

    @Test
    fun roundedDurationsUseFiveMinutesUnderTwoHoursAndFifteenAbove() {
        // 3 700 s is 62 min once raised to whole minutes, 60 min to the nearest 5.
        assertEquals("1\u00a0h", Durations.format(3_700, rounded = true))
        // With 15-minute steps, 2 h 8 min rounds up to 2 h 15 min and 2 h 7 min down to 2 h.
        assertEquals("2\u00a0h\u00a015\u00a0min", Durations.format(2 * 3_600 + 8 * 60, rounded = true))
        assertEquals("2\u00a0h", Durations.format(2 * 3_600 + 7 * 60, rounded = true))
    }

    @Test
    fun aDurationThatRoundsToSixtyMinutesReadsAsOneHour() {
        assertEquals("1\u00a0h", Durations.format(3_580))
    }
}

package fr.telronex.kotlin.library;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * A recorded trace is kept only past 100 m, past 60 s and with at least 2 points.
 */
public class UserTraceValidatorTest {

    @Test
    public void limitsAreStrictForDistanceAndDurationButNotForPoints() {
        assertTrue(new UserTraceValidator(100.1, 60.1, 2).isValid());
        assertFalse(new UserTraceValidator(100.0, 600.0, 50).isValid());
        assertFalse(new UserTraceValidator(5000.0, 60.0, 50).isValid());
        assertFalse(new UserTraceValidator(5000.0, 600.0, 1).isValid());
    }
}

package fr.nornetor.core.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Locale;

/**
 * Distances as the app shows them: whole metres below 100 m, rounded to 10 m then 50 m, then
 * kilometres with one decimal below 25 km.
 */
public class DistancesTest {

    @Test
    public void roundsByRange() {
        Locale previous = Locale.getDefault();
        Locale.setDefault(Locale.US);
        try {
            assertEquals("99m", Distances.format(99.9));
            assertEquals("250m", Distances.format(247L));
            assertEquals("900m", Distances.format(920L));
            assertEquals("1.5 km", Distances.format(1540L));
            assertEquals("2 km", Distances.format(2040L));
        } finally {
            Locale.setDefault(previous);
        }
    }
}

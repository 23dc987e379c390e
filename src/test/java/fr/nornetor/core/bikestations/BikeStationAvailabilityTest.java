package fr.nornetor.core.bikestations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.joda.time.DateTime;
import org.junit.Test;

/**
 * Bike-share stations: UpdateBikeStationsAvailabilitiesWorker asks the server only for the
 * stations that are not up to date, and a station takes the availability it gets back.
 */
public class BikeStationAvailabilityTest {

    @Test
    public void aStaleStationTakesTheAvailabilityAndCountsAsFreshEvenWithoutTimestamp() {
        BikeStation station = new BikeStation();
        station.setUpdated(new DateTime().minusMinutes(10));
        assertFalse(station.isUpToDate());

        station.updateAvailability(new BikeStationAvailability(station.getId(), 20, 7, 13, BikeStation.Status.OPEN, null));

        assertEquals(7, station.getAvailableBikes());
        assertEquals(13, station.getAvailablePlaces());
        assertEquals(BikeStation.Status.OPEN, station.getStatus());
        assertTrue(station.isUpToDate());
    }
}

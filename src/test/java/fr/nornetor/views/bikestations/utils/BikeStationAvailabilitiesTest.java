package fr.nornetor.views.bikestations.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fr.nornetor.R;
import fr.nornetor.core.bikestations.BikeStation;

/**
 * Job 33/34 (bike-share stations and their widget): a station's icon shows the share of docks
 * holding a bike in 5% steps, and a closed station shows the empty icon whatever it holds.
 */
@RunWith(RobolectricTestRunner.class)
public class BikeStationAvailabilitiesTest {

    private BikeStation station(BikeStation.Status status, int bikes, int places) {
        BikeStation station = new BikeStation();
        station.setStatus(status);
        station.setAvailableBikes(bikes);
        station.setAvailablePlaces(places);
        return station;
    }

    @Test
    public void theIconFollowsTheShareOfBikesAndAClosedStationIsEmpty() {
        Context context = RuntimeEnvironment.getApplication();

        assertEquals(R.drawable.ic_bss_25, BikeStationAvailabilities.getImageResource(context, station(BikeStation.Status.OPEN, 3, 9)));
        // 1 of 3 docks is 33.3%, which falls in the (30, 35] step.
        assertEquals(R.drawable.ic_bss_35, BikeStationAvailabilities.getImageResource(context, station(BikeStation.Status.OPEN, 1, 2)));
        assertEquals(R.drawable.ic_bss_0, BikeStationAvailabilities.getImageResource(context, station(BikeStation.Status.CLOSED, 9, 3)));
    }
}

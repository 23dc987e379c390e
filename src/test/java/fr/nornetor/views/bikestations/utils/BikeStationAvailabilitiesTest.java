/*
 * Robolectric tests of BikeStationAvailabilities.getImageResource and of
 * BikeStationsCardViewAdapter. The station helper sets only status, available bikes and available
 * places, which is all the icon choice reads here. The recycling test takes the local provider
 * data source from the app's generated Hilt singleton component and renders two stations through
 * one reused card view.
 */
package fr.nornetor.views.bikestations.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fr.nornetor.App;
import fr.nornetor.DaggerApp_HiltComponents_SingletonC;
import fr.nornetor.R;
import fr.nornetor.core.bikestations.BikeStation;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalBikeStationProviderDataSource;
import fr.nornetor.views.favorites.adapters.BikeStationsCardViewAdapter;
import java.util.Arrays;

/**
 * Bike-share stations and their widget: a station's icon shows the share of docks
 * holding a bike in 5% steps, and a closed station shows the empty icon whatever it holds. A
 * recycled station card shows its new station.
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

        // 3 bikes and 9 free places make 12 docks; 3 of 12 is exactly 25%, which selects
        // ic_bss_25.
        assertEquals(R.drawable.ic_bss_25, BikeStationAvailabilities.getImageResource(context, station(BikeStation.Status.OPEN, 3, 9)));
        // 1 of 3 docks is 33.3%, which falls in the (30, 35] step.
        assertEquals(R.drawable.ic_bss_35, BikeStationAvailabilities.getImageResource(context, station(BikeStation.Status.OPEN, 1, 2)));
        // Nine bikes out of twelve would otherwise give a high icon; status CLOSED forces
        // ic_bss_0.
        assertEquals(R.drawable.ic_bss_0, BikeStationAvailabilities.getImageResource(context, station(BikeStation.Status.CLOSED, 9, 3)));
    }

    @Test
    public void aRecycledStationCardShowsItsNewStation() {
        Context context = RuntimeEnvironment.getApplication();
        // The cast to the generated implementation exposes the provider field that the adapter
        // constructor needs below.
        DaggerApp_HiltComponents_SingletonC.SingletonCImpl graph = (DaggerApp_HiltComponents_SingletonC.SingletonCImpl) ((App) context).generatedComponent();
        BikeStation first = station(BikeStation.Status.OPEN, 3, 9);
        first.setLabel("Gare");
        first.setProviderId("1");
        BikeStation second = station(BikeStation.Status.OPEN, 5, 5);
        second.setLabel("Mairie");
        // Both stations share provider id "1", so the only visible difference between the two
        // cards is the label.
        second.setProviderId("1");
        BikeStationsCardViewAdapter adapter = new BikeStationsCardViewAdapter(context, null, null, Arrays.asList(first, second),
                (LocalBikeStationProviderDataSource) graph.provideBikeStationProviderRepositoryProvider.get());

        View card = adapter.getView(0, null, new FrameLayout(context));
        // Passing the first card as convertView makes the adapter rebind it; the title must change
        // from "Gare" to "Mairie".
        card = adapter.getView(1, card, new FrameLayout(context));

        assertEquals("Mairie", ((TextView) card.findViewById(R.id.txtTitle)).getText().toString());
    }
}

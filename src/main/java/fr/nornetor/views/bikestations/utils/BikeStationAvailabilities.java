/*
 * Picks a station icon from the percentage of bikes among bikes plus free places, in 5-point steps
 * from ic_bss_5 to ic_bss_100, and falls back to ic_bss_0 when offline, closed or out of bikes.
 */
package fr.nornetor.views.bikestations.utils;

import android.content.Context;

import fr.nornetor.R;
import fr.nornetor.core.bikestations.BikeStation;
import fr.nornetor.core.utils.Internet;

public class BikeStationAvailabilities {

    public static int getImageResource(Context context, BikeStation bikeStation) {

        // With no connection the empty icon is shown whatever the station data say.
        if (!Internet.isAvailable(context)) return R.drawable.ic_bss_0;

        if (bikeStation.getStatus() == BikeStation.Status.CLOSED) return R.drawable.ic_bss_0;

        if (bikeStation.getAvailableBikes() == 0) return R.drawable.ic_bss_0;

        if ((bikeStation.getAvailableBikes() + bikeStation.getAvailablePlaces()) == 0) return R.drawable.ic_bss_0;

        // For example 3 bikes and 9 places give 25.0 and ic_bss_25, while 4 and 9 give about 30.8
        // and ic_bss_35, since each threshold is an inclusive upper bound.
        float availability = ((float)bikeStation.getAvailableBikes() / (float)(bikeStation.getAvailableBikes() + bikeStation.getAvailablePlaces())) * 100.0f;

        if (availability == 0) return R.drawable.ic_bss_0;

        if (availability <= 5) return R.drawable.ic_bss_5;
        if (availability <= 10) return R.drawable.ic_bss_10;
        if (availability <= 15) return R.drawable.ic_bss_15;
        if (availability <= 20) return R.drawable.ic_bss_20;
        if (availability <= 25) return R.drawable.ic_bss_25;
        if (availability <= 30) return R.drawable.ic_bss_30;
        if (availability <= 35) return R.drawable.ic_bss_35;
        if (availability <= 40) return R.drawable.ic_bss_40;
        if (availability <= 45) return R.drawable.ic_bss_45;
        if (availability <= 50) return R.drawable.ic_bss_50;
        if (availability <= 55) return R.drawable.ic_bss_55;
        if (availability <= 60) return R.drawable.ic_bss_60;
        if (availability <= 65) return R.drawable.ic_bss_65;
        if (availability <= 70) return R.drawable.ic_bss_70;
        if (availability <= 75) return R.drawable.ic_bss_75;
        if (availability <= 80) return R.drawable.ic_bss_80;
        if (availability <= 85) return R.drawable.ic_bss_85;
        if (availability <= 90) return R.drawable.ic_bss_90;
        if (availability <= 95) return R.drawable.ic_bss_95;
        if (availability <= 100) return R.drawable.ic_bss_100;

        // Reached only when the percentage is above 100, which needs a negative place count, e.g.
        // 5 bikes and -1 places give 125.
        return R.drawable.ic_bss_0;
    }
}

/*
 * Reads the app's zone from string resources, giving its bounding box and its centre point.
 */
package fr.nornetor.core.utils;

import android.content.Context;

import fr.nornetor.R;
import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.engine.GeoAddress;

public class Zones {

    public static Bounds getBounds(Context context) {

        // Each resource must hold a decimal number; otherwise parseDouble throws
        // NumberFormatException, which is not caught here.
        double north = Double.parseDouble(context.getResources().getString(R.string.zone_north));
        double south = Double.parseDouble(context.getResources().getString(R.string.zone_south));
        double east = Double.parseDouble(context.getResources().getString(R.string.zone_east));
        double west = Double.parseDouble(context.getResources().getString(R.string.zone_west));

        // Bounds takes west, east, north, south, not the order read above.
        return new Bounds(west, east, north, south);
    }

    public static GeoAddress getCenter(Context context) {

        double lat = Double.parseDouble(context.getResources().getString(R.string.zone_center_latitude));
        double lon = Double.parseDouble(context.getResources().getString(R.string.zone_center_longitude));

        // Latitude is passed before longitude.
        return new GeoAddress("", lat, lon);
    }
}

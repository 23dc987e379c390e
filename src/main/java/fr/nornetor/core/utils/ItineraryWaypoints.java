/*
 * Converts between Waypoint and GeoAddress, carrying the title, latitude and longitude across. The
 * reverse direction also restores the current-location and unknown-address markers, which it works
 * out from the title and a Context.
 */
package fr.nornetor.core.utils;

import android.content.Context;

import fr.nornetor.R;
import fr.nornetor.core.engine.GeoAddress;
import fr.nornetor.core.engine.Waypoint;
import fr.nornetor.core.engine.WaypointExtensionsKt;

import java.util.ArrayList;
import java.util.List;

public class ItineraryWaypoints
{
    public static Waypoint fromGeoAddress(Context context, GeoAddress geoAddress)
    {
        return new Waypoint(geoAddress.getTitle(context), geoAddress.getLatitude(), geoAddress.getLongitude());
    }

    public static GeoAddress toGeoAddress(Context c, Waypoint from)
    {
        // The fourth constructor argument is always 0 for addresses built here.
        GeoAddress geoAddress = new GeoAddress(from.getTitle(), from.getLatitude(), from.getLongitude(), 0d);
        // Both markers need a non-empty title and a non-null context; with a null context the
        // address stays plain.
        if (!Strings.isNullOrEmpty(from.getTitle()) && c != null && WaypointExtensionsKt.isCurrentLocation(from, c))
            geoAddress.setAsCurrentLocation();

        // The title is compared with the unknown-address string in the context's current language.
        if (!Strings.isNullOrEmpty(from.getTitle()) && c != null && from.getTitle().equals(c.getString(R.string.common_unknownAddress)))
            geoAddress.setAsUnknownAddress();

        return geoAddress;
    }

    public static List<GeoAddress> toGeoAddresses(Context c, List<Waypoint> waypoints) {
        List<GeoAddress> result = new ArrayList<>();
        // waypoints must not be null; the result keeps its order and has one address per waypoint.
        for (Waypoint from : waypoints)
            result.add(toGeoAddress(c, from));

        return result;
    }

}

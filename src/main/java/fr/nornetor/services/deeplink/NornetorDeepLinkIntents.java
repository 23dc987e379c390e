/*
 * Maps nornetor.* links to the manager's builders. Address and itinerary links carry
 * "lat,lng[,name]" locations after the scheme prefix, which parseLocation reads. The other links
 * name a screen or a saved place and carry no data. The favorite links look up the stored home or
 * work place and route to it from the current location.
 */
package fr.nornetor.services.deeplink;

import android.net.Uri;

import fr.nornetor.core.engine.GeoAddress;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.engine.Waypoint;
import fr.nornetor.core.userplaces.repositories.datasources.local.LocalUserPlaceDataSource;
import fr.nornetor.core.utils.ItineraryWaypoints;
import fr.nornetor.core.utils.Strings;

import java.util.LinkedList;

/**
 * Dispatches nornetor.* links by substring tests, so the order of the checks decides which handler
 * wins.
 */
public class NornetorDeepLinkIntents {

    public static String SCHEME_ADDRESS = "nornetor.address";
    public static String SCHEME_ITINERARIES = "nornetor.itineraries";

    public static String SCHEME_HOME = "nornetor.home";
    public static String SCHEME_RECORD = "nornetor.record";
    public static String SCHEME_RECORD_SAVE_PERMISSON = SCHEME_RECORD + ".savepermission";
    public static String SCHEME_RECORDING_ISSUES = "nornetor.stats.recordingissues";
    public static String SCHEME_TRACES = "nornetor.traces";
    public static String SCHEME_FAVORITE_HOME = "nornetor.favorite.home";
    public static String SCHEME_FAVORITE_WORK = "nornetor.favorite.work";

    public static DeepLinkData parse(DeepLinkManager manager, String scheme, LocalUserPlaceDataSource localUserPlaceDataSource) {
        // If nothing is left after the prefix is removed, no later check matches and the method
        // returns null. Malformed coordinates make parseLocation throw, and getDeepLinkData
        // catches the exception.
        if (scheme.contains(SCHEME_ADDRESS)) {
            scheme = removeSchemes(scheme);
            if (!(Strings.isNullOrEmpty(scheme))) {
                Waypoint waypoint = parseLocation(scheme);
                return manager.address(new GeoAddress(waypoint.getTitle(), waypoint.toGeoPoint()));
            }
        }

        if (scheme.contains(SCHEME_ITINERARIES)) {
            scheme = removeSchemes(scheme);
            if (!(Strings.isNullOrEmpty(scheme))) {
                // Each '&'-separated part is one waypoint.
                // "nornetor.itineraries:48.8,2.3&48.9,2.4,Home" gives two waypoints, the second
                // titled "home", because removeSchemes lower-cases the names.
                String[] split = scheme.split("&");
                LinkedList<Waypoint> waypoints = new LinkedList<>();
                for (String p : split) {
                    Waypoint waypoint = parseLocation(p);
                    if (waypoint != null) {
                        waypoints.add(waypoint);
                    }
                }

                if (waypoints.size() == 0) {
                    return null;
                } else if (waypoints.size() == 1) {
                    return manager.itinerariesFromDestination(waypoints.getFirst());
                }
                return manager.itinerariesFromWaypoints(waypoints);
            }
        }

        if (scheme.contains(SCHEME_HOME)) {
            return manager.home();
        }

        // Must come before the SCHEME_RECORD check, since "nornetor.record.savepermission" also
        // contains "nornetor.record".
        if (scheme.contains(SCHEME_RECORD_SAVE_PERMISSON)) {
            return manager.recordSavePermission();
        }

        if (scheme.contains(SCHEME_RECORD)) {
            return manager.record();
        }

        if (scheme.contains(SCHEME_TRACES)) {
            return manager.traces();
        }

        // A stored place whose address conversion gives null yields null data.
        if (scheme.contains(SCHEME_FAVORITE_HOME)) {
            GeoAddress geoAddress = localUserPlaceDataSource.getHome().toGeoAddress();
            if (geoAddress == null) {
                return null;
            }
            return manager.itinerariesFromDestination(ItineraryWaypoints.fromGeoAddress(manager.context, geoAddress));
        }

        if (scheme.contains(SCHEME_FAVORITE_WORK)) {
            GeoAddress geoAddress = localUserPlaceDataSource.getWork().toGeoAddress();
            if (geoAddress == null) {
                return null;
            }
            return manager.itinerariesFromDestination(ItineraryWaypoints.fromGeoAddress(manager.context, geoAddress));
        }

        if (scheme.contains(SCHEME_RECORDING_ISSUES)) {
            return manager.recordingIssues();
        }

        return null;
    }

    /**
     * Both location prefixes are removed wherever they occur. At least two comma-separated fields
     * are required; with fewer, split[1] throws ArrayIndexOutOfBoundsException, and non-numeric
     * fields throw NumberFormatException. Only the third field becomes the name, so
     * "48.8,2.3,Paris,France" gets the name "Paris".
     */
    public static Waypoint parseLocation(String scheme) {
        scheme = scheme.replace("location=", "");
        scheme = scheme.replace("location[]=", "");

        String[] split = scheme.split(",");

        String lat = split[0];
        String lng = split[1];

        String name = null;
        if (split.length > 2) {
            name = Uri.decode(split[2]);
        }

        if (lat != null && lng != null) {
            return new Waypoint(name, new GeoPoint(Double.parseDouble(lat), Double.parseDouble(lng)));
        }

        return null;
    }

    /**
     * Every occurrence of either prefix is removed. Lower-casing applies to the whole string and
     * uses the default locale.
     */
    public static String removeSchemes(String scheme) {
        return scheme.replace(SCHEME_ITINERARIES + ":", "").replace(SCHEME_ADDRESS + ":", "").toLowerCase();
    }

}

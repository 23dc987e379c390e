/*
 * Turns an incoming Android intent into DeepLinkData. getDeepLinkData accepts only VIEW or MAIN
 * intents that carry a data URI, and parse normalizes the link, reads its scheme and hands it to
 * one of the link-family parsers. Those parsers call back into this manager's builder methods
 * (address, home, record, itinerariesFrom…) to assemble the result, and reuse its public helpers
 * for URI cleanup, query parsing and lenient number parsing. Some builders block the caller:
 * itinerariesFromDestinationString calls the geocoder synchronously, and
 * itinerariesFromComputedRouteId waits up to five seconds on a latch.
 */
package fr.nornetor.services.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.engine.GeoAddress;
import fr.nornetor.core.engine.Waypoint;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.geolocation.repositories.datasources.remote.RemoteGeocodingDataSource;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItineraryRequest;
import fr.nornetor.core.itinerary.clients.ItineraryCallback;
import fr.nornetor.core.itinerary.clients.ItineraryClient;
import fr.nornetor.core.itinerary.extensions.ItineraryRequestBuilderExtensionKt;
import fr.nornetor.core.userplaces.repositories.datasources.local.LocalUserPlaceDataSource;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.ItineraryWaypoints;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.views.map.SlidingModeStackItem;
import fr.nornetor.views.profile.ComposeProfileFragment;
import fr.nornetor.views.record.ComposeRecordFragment;

import java.net.URI;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class DeepLinkManager {

    protected AccountRepository accountRepository;
    protected Context context;
    protected ItineraryClient itineraryClient;
    protected GeoLocationManager locationManager;
    protected RemoteGeocodingDataSource remoteGeocodingDataSource;
    protected LocalUserPlaceDataSource localUserPlaceDataSource;
    protected Map<Intent, DeepLinkData> deepLinkDataMap;

    public DeepLinkManager(Context context, GeoLocationManager locationManager, AccountRepository accountRepository, ItineraryClient itineraryClient, RemoteGeocodingDataSource remoteGeocodingDataSource, LocalUserPlaceDataSource localUserPlaceDataSource) {
        this.context = context;
        this.locationManager = locationManager;
        this.accountRepository = accountRepository;
        this.itineraryClient = itineraryClient;
        this.remoteGeocodingDataSource = remoteGeocodingDataSource;
        this.deepLinkDataMap = new HashMap<>();
        this.localUserPlaceDataSource = localUserPlaceDataSource;
    }

    /**
     * Always returns non-null data with exactly one stack item. Its kind depends on whether a
     * current location is known at call time.
     */
    public DeepLinkData itinerariesFromDestination(Waypoint destination) {
        DeepLinkData.Builder builder = new DeepLinkData.Builder();

        GeoAddress geoAddress = locationManager.getCurrentLocationAsGeoAddress();
        if (geoAddress != null) {
            // Route from the current location to the destination
            Waypoint origin = ItineraryWaypoints.fromGeoAddress(context, geoAddress);
            builder.addStackItem(SlidingModeStackItem.itineraryFlyover(null, new ItineraryRequest.Builder().waypoints(origin, destination)));
        } else {
            // No current location: only show the destination address
            builder.addStackItem(SlidingModeStackItem.address(null, new GeoAddress(destination.toGeoPoint()), null));
        }

        return builder.build();
    }

    /**
     * Returns null in several cases: a null intent, an action other than VIEW or MAIN, a missing
     * data URI, or parsing that yields nothing or throws. Failures are passed to ExceptionsHandler
     * rather than rethrown. For links answered through the listener the return value is null, and
     * the data arrives later.
     */
    public DeepLinkData getDeepLinkData(Intent intent, DeepLinkListener listener) {
        if (intent == null) return null;
        String action = intent.getAction();
        Uri uri = intent.getData();

        DeepLinkData deepLinkData = null;

        if ((Intent.ACTION_VIEW.equals(action) || Intent.ACTION_MAIN.equals(action)) && uri != null) {
            try {
                deepLinkData = parse(intent, uri.toString(), listener);
                if (deepLinkData == null) {
                    ExceptionsHandler.handle(new Exception("Can't handle this DeepLink intent : " + uri));
                }
            } catch (Exception e) {
                ExceptionsHandler.handle(e);
            }
        }
        return deepLinkData;
    }

    /**
     * The free text is geocoded with the current location point as a hint. The method returns null
     * when nothing is found. Unlike itinerariesFromDestination, it only shows the address and
     * builds no route.
     */
    public DeepLinkData itinerariesFromDestinationString(String destinationString) {
        GeoAddress geoAddress = remoteGeocodingDataSource.geocode(destinationString, locationManager.getCurrentLocationAsGeoPoint());
        if (geoAddress == null) {
            return null;
        }

        DeepLinkData.Builder builder = new DeepLinkData.Builder();
        builder.addStackItem(SlidingModeStackItem.address(null, geoAddress, null));
        return builder.build();
    }

    public DeepLinkData address(GeoAddress address) {
        if (address == null) {
            return null;
        }

        DeepLinkData.Builder builder = new DeepLinkData.Builder();
        builder.addStackItem(SlidingModeStackItem.address(null, address, null));
        return builder.build();
    }

    /**
     * Produces data with a single "none" stack item and no fragment.
     */
    public DeepLinkData home() {
        DeepLinkData.Builder builder = new DeepLinkData.Builder();
        builder.addStackItem(SlidingModeStackItem.none(null));
        return builder.build();
    }

    public DeepLinkData record() {
        DeepLinkData.Builder builder = new DeepLinkData.Builder();
        builder.addFragment(new ComposeRecordFragment());
        return builder.build();
    }

    /**
     * Uses the same fragment as record, constructed with true for the save-permission link.
     */
    public DeepLinkData recordSavePermission() {
        DeepLinkData.Builder builder = new DeepLinkData.Builder();
        builder.addFragment(new ComposeRecordFragment(true));
        return builder.build();
    }

    public DeepLinkData traces() {
        DeepLinkData.Builder builder = new DeepLinkData.Builder();
        builder.addFragment(new ComposeProfileFragment(null, true));
        return builder.build();
    }

    /**
     * A null or empty list gives null. A single waypoint goes through itinerariesFromDestination,
     * so the route starts from the current location when one is known. Two or more waypoints are
     * passed in order as the full request.
     */
    public DeepLinkData itinerariesFromWaypoints(List<Waypoint> waypoints) {
        DeepLinkData.Builder builder = new DeepLinkData.Builder();

        if (waypoints == null || waypoints.isEmpty()) {
            return null;
        }

        if (waypoints.size() == 1) {
            return itinerariesFromDestination(waypoints.get(0));
        }

        builder.addStackItem(SlidingModeStackItem.itineraryFlyover(null, new ItineraryRequest.Builder().waypoints(waypoints)));
        return builder.build();
    }

    /**
     * A null or empty id gives null. Otherwise the caller's thread blocks until
     * loadItineraryDetails answers or five seconds pass. On failure, timeout or interrupt the
     * result is non-null but has no stack items.
     */
    public DeepLinkData itinerariesFromComputedRouteId(String computedRouteId) {
        DeepLinkData.Builder deepLinkData = new DeepLinkData.Builder();

        if (Strings.isNullOrEmpty(computedRouteId)) {
            return null;
        }

        // A count of one lets either callback release the wait.
        final CountDownLatch loadItineraryLatch = new CountDownLatch(1);
        itineraryClient.loadItineraryDetails(computedRouteId, new ItineraryCallback() {
            @Override
            public void success(Itinerary itinerary) {
                ItineraryRequest.Builder itineraryRequestBuilder = ItineraryRequestBuilderExtensionKt.fromItinerary(new ItineraryRequest.Builder(), itinerary);
                // A success arriving after the timeout only creates a new list inside the builder.
                // The data already built keeps stackItems null.
                deepLinkData.addStackItem(SlidingModeStackItem.itineraries(null, Collections.singletonList(itinerary), itinerary, itineraryRequestBuilder));
                loadItineraryLatch.countDown();
            }

            @Override
            public void failure() {
                loadItineraryLatch.countDown();

            }
        });

        try {
            // The boolean returned by await is ignored, so a timeout and a release both fall
            // through to build.
            loadItineraryLatch.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return deepLinkData.build();
    }

    public DeepLinkData recordingIssues() {
        DeepLinkData.Builder builder = new DeepLinkData.Builder();
        builder.addFragment(new ComposeProfileFragment());
        return builder.build();
    }

    public DeepLinkData parse(Intent intent, String scheme, DeepLinkListener listener) {
        URI uri = parseURI(scheme);
        if (uri == null) {
            return null;
        }

        String schemeValue = parseScheme(scheme);
        if (schemeValue == null) {
            return null;
        }

        if ("http".equals(schemeValue) || "https".equals(schemeValue)) {
            // Links without link.nornetor. are parsed here. link.nornetor. links go to
            // NornetorFirebaseDeepLinkIntents, which answers through the listener, and this method
            // returns null.
            if (!scheme.contains("link.nornetor.")) {
                return NornetorHttpDeepLinkIntents.parse(this, scheme);
            }

            // Result is delivered through the listener
            new NornetorFirebaseDeepLinkIntents().parse(this, intent, listener);
        } else if (scheme.contains("fr.nornetor://")) {
            return NornetorHttpDeepLinkIntents.parse(this, scheme.replace("fr.nornetor://", "https://nornetor.fr/"));
        } else if (schemeValue.contains("nornetor.")) {
            return NornetorDeepLinkIntents.parse(this, scheme, localUserPlaceDataSource);
        } else if ("google.navigation".equals(schemeValue)) {
            return GoogleNavigationLinkIntents.parse(this, scheme);
        } else if ("geo".equals(schemeValue) || "osmand.geo".equals(schemeValue)) {
            return GeoDeepLinkIntents.parse(this, scheme);
        }

        return null;
    }

    /**
     * Rewrites characters that java.net.URI rejects, then parses the string. Every parser calls
     * this on the same raw string, so they all see the same normalized form. The replacements are
     * case-sensitive, so a lowercase "%2c" is left as it is.
     */
    public URI parseURI(String url) {
        try {
            // Whitespace (spaces or tabs)
            url = url.replaceAll("\\s+", "+");

            // %20 : Space
            url = url.replaceAll("%20", "+");

            // %2C : Comma
            url = url.replaceAll("%2C", ",");

            // |
            url = url.replaceAll("\\|", ";");

            // (( ... ))
            url = url.replaceAll("\\(\\(\\S+\\)\\)", "");

            // URI.create throws IllegalArgumentException on bad syntax, which the catch turns into
            // null.
            return URI.create(url);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Lower-casing with Locale.US keeps the scheme comparisons in parse independent of the device
     * locale. The result is null for an unparsable string or for a URI with no scheme.
     */
    public String parseScheme(String url) {
        URI uri = parseURI(url);
        if (uri != null) {
            String scheme = uri.getScheme();
            return scheme != null ? scheme.toLowerCase(Locale.US) : null;
        }
        return null;
    }

    /**
     * A null string stays null. Otherwise expr is used as a regex, and String.split drops trailing
     * empty strings.
     */
    public String[] silentSplit(String string, String expr) {
        if (string == null) {
            return null;
        }

        return string.split(expr);
    }

    /**
     * Both null and malformed input give 0.0, so a caller cannot tell a real zero from missing
     * input.
     */
    public double parseSilentDouble(String string) {
        if (string != null) {
            try {
                return Double.parseDouble(string);
            } catch (NumberFormatException ignored) {
            }
        }

        return 0.0;
    }

    /**
     * Returns 0 for null or non-integer input, in the same way as parseSilentDouble.
     */
    public int parseSilentInt(String string) {
        if (string != null) {
            try {
                return Integer.parseInt(string);
            } catch (NumberFormatException ignored) {
            }
        }

        return 0;
    }

    /**
     * The first '&'-separated part that contains key anywhere wins, and the text after its first
     * '=' is returned. A part without '=' is returned whole, because indexOf gives -1 and
     * substring starts at 0. getQuery returns already-decoded text.
     */
    public String getQueryParameter(String key, URI uri) {
        String query = uri.getQuery();
        if (query == null) {
            return null;
        }

        if (query.contains(key)) {
            String[] queryParams = query.split("&");
            for (String queryParam : queryParams) {
                if (queryParam.contains(key)) {
                    queryParam = queryParam.substring(queryParam.indexOf('=') + 1);
                    return queryParam;
                }
            }
        }

        return null;
    }

    /**
     * An opaque URI such as "geo:48.8,2.3?q=x" has no query according to java.net.URI. In that
     * case the text after the first '?' in the scheme-specific part is taken by hand, giving
     * "q=x". A trailing '?' gives an empty query.
     */
    public Map<String, String> getQueryParameters(URI uri) {
        String uriRawQuery;
        if (uri.isOpaque()) {
            // Very simple URI parsing, doesn't support encoding
            String schemeSpecific = uri.getSchemeSpecificPart();
            int queryIndex = schemeSpecific.indexOf('?');
            if (queryIndex == schemeSpecific.length()) {
                uriRawQuery = "";
            } else if (queryIndex > -1) {
                uriRawQuery = schemeSpecific.substring(queryIndex + 1);
            } else {
                uriRawQuery = null;
            }
        } else {
            uriRawQuery = uri.getRawQuery();
        }

        return getQueryParameters(uriRawQuery);
    }

    /**
     * Parameters are separated by '&' or '/', so "a=1/b=2" gives two entries. Only the text
     * between the first and second '=' is kept, so "a=b=c" maps a to "b". A name without '=' maps
     * to "". LinkedHashMap keeps first-seen order, and a repeated name overwrites the value
     * without moving its position.
     */
    public Map<String, String> getQueryParameters(String rawQuery) {
        Map<String, String> queryParameters = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return queryParameters;
        }

        String[] parameters = rawQuery.split("[&/]");
        for (String parameter : parameters) {
            String[] nameValue = parameter.split("=");
            if (nameValue.length == 1) {
                queryParameters.put(nameValue[0], "");
            } else if (nameValue.length > 1) {
                // URLDecoder turns '+' back into a space, which undoes the space-to-plus rewriting
                // done in parseURI.
                queryParameters.put(nameValue[0], URLDecoder.decode(nameValue[1]));
            }
        }

        return queryParameters;
    }

    /**
     * Assigns a fresh empty map instead of emptying the old one.
     */
    public void clear() {
        deepLinkDataMap = new HashMap<>();
    }

}

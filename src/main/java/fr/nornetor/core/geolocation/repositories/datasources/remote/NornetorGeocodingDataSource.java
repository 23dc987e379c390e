/*
 * Geocodes a free-text address by asking the app's data server for autocomplete candidates,
 * optionally near a given point, and returns the first usable candidate as a GeoAddress. The
 * method runs three stages in order: build the URL, send a blocking OkHttp call through the
 * Firebase Performance wrapper, then parse the JSON array. Each stage has its own try block that
 * reports the exception to ExceptionsHandler and returns null. Callers therefore get null for a
 * bad input, a network error, an unparsable body or no complete candidate.
 */
package fr.nornetor.core.geolocation.repositories.datasources.remote;

import android.content.Context;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import fr.nornetor.core.common.BackendKt;
import fr.nornetor.core.engine.GeoAddress;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.utils.Doubles;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.views.search.adapters.NornetorAutoCompleteResult;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class NornetorGeocodingDataSource implements RemoteGeocodingDataSource {

    protected Context context;
    protected OkHttpClient client;
    /**
     * May be null; every use below is guarded, so logging is optional.
     */
    protected Logs logger;

    public NornetorGeocodingDataSource(Context context,
                                      OkHttpClient client,
                                      Logs logger) {

        // Only the application context is kept, so this object does not hold on to a shorter-lived
        // context such as an Activity.
        this.context = context.getApplicationContext();
        this.client = client;
        this.logger = logger;
    }

    @Override
    public GeoAddress geocode(String address, GeoPoint location) {
        // Prepare url

        String urlString;
        try {
            String dataUrl = BackendKt.getDataServerUrl(context);
            // The server is asked for a single candidate, but the parsing loop below accepts an
            // array of any length.
            urlString = dataUrl + "api/v2/geocoder/autocomplete?input={INPUT}&result_size=1";
            // Encoding keeps spaces and separators from breaking the query: "10 rue A&B" becomes
            // "10+rue+A%26B". A null address makes the encode call throw, which is caught below
            // and returns null.
            urlString = urlString.replace("{INPUT}", URLEncoder.encode(address, "UTF-8"));

            // Without a location the query carries no position at all.
            if (location != null) {
                String zoneUrl = "&latitude={ZONE_LATITUDE}&longitude={ZONE_LONGITUDE}";
                zoneUrl = zoneUrl
                        .replace("{ZONE_LATITUDE}", Doubles.toStringWithoutExponent(location.getLatitude()))
                        .replace("{ZONE_LONGITUDE}", Doubles.toStringWithoutExponent(location.getLongitude()));

                urlString = urlString + zoneUrl;
            }
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
            return null;
        }

        // Send request
        Response response;
        String responseJsonString;
        try {
            Request request = new Request.Builder().url(urlString).build();
            Call call = client.newCall(request);

            response = FirebasePerfOkHttpClient.execute(call);
            // The HTTP status is not checked, so any body is passed on to parsing. A body that is
            // not a JSON array fails there and null is returned.
            responseJsonString = response.body().string();
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
            return null;
        }

        // Process result
        try {

            // The body must be a top-level JSON array; a JSON object throws and ends in the catch
            // below.
            JSONArray resultsJson = new JSONArray(responseJsonString);
            List<NornetorAutoCompleteResult> autocompleteResults = new ArrayList<>(resultsJson.length());
            for (int i = 0; i < resultsJson.length(); i++) {
                JSONObject current = resultsJson.getJSONObject(i);
                // These getters throw when a key is missing, which aborts the whole loop and
                // returns null rather than skipping only that entry.
                long distance = current.getLong("distance");
                String mainText = current.getString("main_text");
                String secondaryText = current.getString("secondary_text");

                GeoPoint coordinate;
                JSONArray location_array = current.getJSONArray("location");
                if (location_array.length() >= 2) {
                    // Index 0 and index 1 are passed in the same order the Gson adapter reads as
                    // latitude then longitude. Extra elements are ignored. Fewer than two leaves
                    // the coordinate null, and the entry is dropped below.
                    coordinate = new GeoPoint(location_array.getDouble(0), location_array.getDouble(1));
                } else {
                    coordinate = null;
                }

                // Keep only the second and third comma-separated parts
                if (!Strings.isNullOrEmpty(secondaryText)) {
                    // Worked example: "12 Rue X,\nParis\nFrance" becomes "12 Rue X, Paris, France"
                    // and splits into "12 Rue X", " Paris", " France". The result is " Paris,
                    // France", because the leading spaces of each piece are kept. A text with no
                    // comma is left as it is after the replacements.
                    secondaryText = secondaryText.replace("\n", ", ").replace(",,", ",");
                    String[] secondaryTextPieces = secondaryText.split(",");
                    if (secondaryTextPieces.length > 1) {
                        secondaryText = secondaryTextPieces[1];
                        if (secondaryTextPieces.length > 2) {
                            secondaryText += ", " + secondaryTextPieces[2];
                        }
                    }
                }

                // Incomplete entries are logged and skipped instead of failing the whole request.
                if (Strings.isNullOrEmpty(mainText)
                        || Strings.isNullOrEmpty(secondaryText)
                        || coordinate == null) {
                    if (logger != null)
                        logger.e(this, "not enough data for autocomplete : "
                                + distance + "," + mainText + ", " + secondaryText + "," + coordinate);
                } else {
                    autocompleteResults.add(new NornetorAutoCompleteResult(distance, mainText, secondaryText, coordinate));
                }
            }

            // Empty when the array was empty or every entry was dropped as incomplete. Otherwise
            // only the first kept entry is converted.
            if (autocompleteResults.isEmpty()) {
                if (logger != null)
                    logger.e(this, "no autocomplete result");
                return null;
            } else
                return autocompleteResults.get(0).toGeoAddress();

        } catch (Exception e) {
            // Catches JSON errors, including a missing key in any single entry.
            if (logger != null)
                logger.e(this, "Cannot process JSON results");
            ExceptionsHandler.handle(e);
            return null;
        }
    }

}

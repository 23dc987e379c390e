/*
 * Resolves a free-text address to one GeoAddress through the server's autocomplete geocoder,
 * blocking the calling thread. geocode builds the URL, fetches the body with the injected
 * OkHttpClient, parses a JSON array of candidates, drops incomplete ones and converts the first
 * one left. Any network or parsing failure is reported and returns null.
 */
package fr.nornetor.core.geolocation.webservices;

import android.content.Context;

import fr.nornetor.App;
import fr.nornetor.R;
import fr.nornetor.core.engine.GeoAddress;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.utils.Doubles;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.views.search.adapters.NornetorAutoCompleteResult;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class NornetorGeocodingClient implements GeocodingClient {
	public Context context;
	@Inject public AppBus bus;
	@Inject public SharedPreferencesRepository prefs;
	@Inject public OkHttpClient client;
	
	/**
	 * The cast requires the application context to be App, and the injection it runs fills client,
	 * which geocode needs.
	 */
	public NornetorGeocodingClient(Context context) {
		this.context = context.getApplicationContext();
		((App)this.context).getDirectInjector().inject(this);
	}
	
	@Override
	public GeoAddress geocode(String address, GeoPoint nearbyLocation) {
		String res = null;
		try {
			// The base comes only from R.string.url_server and the path is appended directly, so
			// that string must end with '/'.
			final String GEOCODER_NORNETOR_URL = context.getString(R.string.url_server)+"api/v2/geocoder/autocomplete?input={INPUT}&result_size=1";
			String url = GEOCODER_NORNETOR_URL.replace("{INPUT}", URLEncoder.encode(address, "UTF-8"));
			if (nearbyLocation != null) {
				final String NEARBY_LOCATION_URL = "&latitude={ZONE_LATITUDE}&longitude={ZONE_LONGITUDE}";
				url += NEARBY_LOCATION_URL
						.replace("{ZONE_LATITUDE}", Doubles.toStringWithoutExponent(nearbyLocation.getLatitude()))
						.replace("{ZONE_LONGITUDE}", Doubles.toStringWithoutExponent(nearbyLocation.getLongitude()));
			}
			Request request = new Request.Builder().url(url).build();
			// execute blocks until the server answers, so geocode must not run on Android's main
			// thread.
			Response response = client.newCall(request).execute();
			res = response.body().string();
		} catch (Exception e) {
			ExceptionsHandler.handle(e);
			Logs.error(this, "Error connecting to Places API");
			return null;
		}
		
		try {
			JSONArray jsonArray = new JSONArray(res);
			List<NornetorAutoCompleteResult> results = new ArrayList<>(jsonArray.length());
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject itemJson = jsonArray.getJSONObject(i);
				// These getters throw on a missing key, so one malformed candidate makes the whole
				// call return null through the outer catch instead of being skipped.
				long distance = itemJson.getLong("distance");
				String mainText = itemJson.getString("main_text");
				String secondaryText = itemJson.getString("secondary_text");
				
				JSONArray locationJson = itemJson.getJSONArray("location");
				GeoPoint location = null;
				if (locationJson.length() >= 2) {
					location = new GeoPoint(locationJson.getDouble(0), locationJson.getDouble(1)); 					
				}
				
				// Line breaks become commas, then only the second and third parts are kept:
				// "A,B,C,D" becomes "B, C", while text without a comma stays as it is.
				if (!Strings.isNullOrEmpty(secondaryText)) {
					secondaryText = secondaryText.replace("\n", ", ").replace(",,", ",");
					String split[] = secondaryText.split(",");
					if (split.length > 1) {
						secondaryText = split[1];
						if (split.length > 2) {
							secondaryText += ", "+split[2];
						}
					}
				}
				
				// A candidate with no main text, no secondary text or fewer than two coordinates
				// is logged and left out.
				if (Strings.isNullOrEmpty(mainText) || Strings.isNullOrEmpty(secondaryText) || location == null) {
					Logs.error(NornetorGeocodingClient.this, "not enough data for autocomplete : "+distance+","+mainText+", "+secondaryText+","+location);
				} else {
					NornetorAutoCompleteResult result = new NornetorAutoCompleteResult(distance, mainText, secondaryText, location);
					results.add(result);
				}
			}
			// An empty array, or one whose candidates were all rejected, returns null just like a
			// failure.
			if (results.isEmpty()) {
				Logs.error(NornetorGeocodingClient.this, "no autocomplete result");
				return null;
			}
			else {
				//keep only the first result
				return results.get(0).toGeoAddress();
			}
		} catch (Exception e) {
			Logs.error(NornetorGeocodingClient.this, "Cannot process JSON results");
			ExceptionsHandler.handle(e);
			return null;
		}
	}
}

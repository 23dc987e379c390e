/*
 * Turns coordinates into a ReverseGeocodingResult by querying the server's reverse geocoder,
 * either blocking or through an OkHttp callback. Both forms build the same URL with getUrl and run
 * the body through parseAddress. Both then replace an empty address with the localized
 * unknown-address text. The blocking form returns null on any failure. The callback form reports
 * every failure as an UNKNOWN ClientFailure through onFail, and success through onSuccess. The
 * injected prefs and client must be set, which the constructor does, before any call.
 */
package fr.nornetor.core.geolocation.webservices;

import android.content.Context;

import fr.nornetor.App;
import fr.nornetor.R;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.geolocation.ReverseGeocodingResult;
import fr.nornetor.core.utils.Doubles;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.bus.AppBus;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.UnknownHostException;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Uses the nornetor server to retrieve the address closest to a specified location.
 *
 */
public class NornetorReverseGeocodingClient implements ReverseGeocodingClient {
	public Context context;
	@Inject public AppBus bus;
	@Inject public SharedPreferencesRepository prefs;
	@Inject public OkHttpClient client;
	
	/**
	 * The cast requires the application context to be App; the injection fills prefs and client,
	 * which getUrl and both reverseGeocode methods read.
	 */
	public NornetorReverseGeocodingClient(Context context) {
		this.context = context.getApplicationContext();
		((App)this.context).getDirectInjector().inject(this);
	}
	
	/**
	 * The base URL comes from the "nornetor_server_data" preference and falls back to
	 * R.string.url_server when that is null or empty. The path is appended directly, so the base
	 * must end with '/'.
	 */
	public final String getUrl(double latitude, double longitude) {
		String serverData = prefs.getString("nornetor_server_data");
		if (Strings.isNullOrEmpty(serverData)) {
			serverData = context.getString(R.string.url_server);
		}
		final String GEOCODER_NORNETOR_URL = serverData+"api/v2/geocoder/reverse?latitude={LATITUDE}&longitude={LONGITUDE}";
		// Both placeholders are replaced with the formatted coordinates, so the result ends in
		// "reverse?latitude=<lat>&longitude=<lon>".
		return GEOCODER_NORNETOR_URL.replace("{LATITUDE}", Doubles.toStringWithoutExponent(latitude)).replace("{LONGITUDE}", Doubles.toStringWithoutExponent(longitude));
	}
	
	/**
	 * Retrieves the address closest to the specified latitude and longitude.
	 */
	@Override
	public ReverseGeocodingResult reverseGeocode(double latitude, double longitude) {
		String url = getUrl(latitude, longitude);
		Request request = new Request.Builder().url(url).build();
		try {
			Response response = client.newCall(request).execute();
			// A non-2xx status closes the response to free the connection and returns null without
			// reporting anything.
			if (!response.isSuccessful()) {
				response.close();
				return null;
			}
			String resultContent = response.body().string();
			ReverseGeocodingResult result = NornetorReverseGeocodingClient.parseAddress(resultContent, latitude, longitude);
			// parseAddress returns null on malformed JSON, and that null is passed straight to the
			// caller.
			if (result != null && Strings.isNullOrEmpty(result.address)) {
				result.address = context.getString(R.string.common_unknownAddress);
			}
			return result;
		} catch (UnknownHostException | InterruptedIOException e) {
			return null;
		} catch (IOException e) {
			ExceptionsHandler.handle(e);
			return null;
		}
	}
	

	
	/**
	 * Asynchronous call.
	 */
	@Override
	public void reverseGeocode(final double latitude, final double longitude, final NornetorCallback<ReverseGeocodingResult> callback) {
		String url = getUrl(latitude, longitude);
		Request request = new Request.Builder().url(url).build();
		// enqueue returns at once, and OkHttp runs these methods on its own worker thread, so
		// callback code must not touch views directly.
		client.newCall(request).enqueue(new Callback() {

			@Override
			public void onFailure(Call call, IOException exception) {
				Logs.error(this, exception.getMessage());
				onFail(ClientFailure.failureType(ClientFailure.Type.UNKNOWN), callback);
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				// A failed status, an unreadable body and an unparsable body all end in the same
				// UNKNOWN failure.
				if (!response.isSuccessful()) {
					response.close();
					onFail(ClientFailure.failureType(ClientFailure.Type.UNKNOWN), callback);
					return;
				}
				String resultContent;
				try {
					resultContent = response.body().string();
				} catch (IOException e) {
					onFail(ClientFailure.failureType(ClientFailure.Type.UNKNOWN), callback);
					return;
				}
				ReverseGeocodingResult address = NornetorReverseGeocodingClient.parseAddress(resultContent, latitude, longitude);
				if (address != null) {
					if (Strings.isNullOrEmpty(address.address)) {
						address.address = context.getString(R.string.common_unknownAddress);
					}
					onSuccess(address, callback);
				} else {
					onFail(ClientFailure.failureType(ClientFailure.Type.UNKNOWN), callback);
				}
			}
		});
	}
	
	/**
	 * Parses a JSON containing the address fields.
	 */
	public static ReverseGeocodingResult parseAddress(String resultContent, double latitude, double longitude) {
		String city = null;
		String title = null;
		String country = null;
		String streetNumber = null;
		String address = null;
		String streetName = null;
		ReverseGeocodingResult res = null;
		try {
			// A body that is not a JSON object throws here and yields null; any missing key simply
			// leaves that field null.
			JSONObject jsonRes = new JSONObject(resultContent);
			if (jsonRes.has("city")) {
				city = jsonRes.getString("city");
			}
			if (jsonRes.has("title")) {
				title = jsonRes.getString("title");
			}
			if (jsonRes.has("country")) {
				country = jsonRes.getString("country");
			}
			if (jsonRes.has("streetNumber")) {
				streetNumber = jsonRes.getString("streetNumber");
			}
			if (jsonRes.has("address")) {
				address = jsonRes.getString("address");
			}
			if (jsonRes.has("streetName")) {
				streetName = jsonRes.getString("streetName");
			}
			// The result carries the requested coordinates, not any returned by the server.
			res = new ReverseGeocodingResult(latitude, longitude, city, title, country, streetNumber, address, streetName);
		} catch (Exception e) {
			// The raw body goes into the report, and null tells both callers that parsing failed.
			ExceptionsHandler.handle(e, "json:"+resultContent);
			res = null;
		}
		return res;
	}
	

	
	/* CALLBACKS */
	public void onFail(ClientFailure failure, NornetorCallback<ReverseGeocodingResult> callback) {
		if (callback != null) {
			callback.onFailure(failure);
		}
	}
	
	public void onSuccess(ReverseGeocodingResult result, NornetorCallback<ReverseGeocodingResult> callback) {
		if (result != null) {
			if (callback != null) {
				callback.onSuccess(result);
			}
		} else {
			// A null result is turned into the UNKNOWN failure, so a callback gets exactly one of
			// onSuccess or onFailure.
			onFail(ClientFailure.Companion.getUNKNOWN(), callback);
		}
	}
}

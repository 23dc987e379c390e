/*
 * Turns a latitude and longitude into an address by querying the data server's reverse geocoder.
 * getUrl builds the request URL. The blocking reverseGeocode returns the result or null, and the
 * callback variant enqueues the call and reports through a NornetorCallback. Both send the body
 * through the static parseAddress and replace an empty address with the localized unknown-address
 * string. onFail and onSuccess deliver to the callback only when it is not null.
 */
package fr.nornetor.core.geolocation.repositories.datasources.remote;

import android.content.Context;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import fr.nornetor.R;
import fr.nornetor.core.common.BackendKt;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.geolocation.ReverseGeocodingResult;
import fr.nornetor.core.utils.Doubles;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.UnknownHostException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class NornetorReverseGeocodingDataSource implements RemoteReverseGeocodingDataSource {

    protected Context context;
    protected SharedPreferencesRepository prefs;
    protected OkHttpClient client;

    public NornetorReverseGeocodingDataSource(Context context,
                                             SharedPreferencesRepository prefs,
                                             OkHttpClient client) {
        this.context = context.getApplicationContext();
        this.prefs = prefs;
        this.client = client;
    }

    /**
     * dataUrl is concatenated with the path with no separator added. For 48.85, 2.35 the query
     * part reads "?latitude=48.85&longitude=2.35".
     */
    public final String getUrl(double latitude, double longitude) {
        String dataUrl = BackendKt.getDataServerUrl(context);
        return dataUrl + "api/v2/geocoder/reverse" +
                "?latitude=" + Doubles.toStringWithoutExponent(latitude) +
                "&longitude=" + Doubles.toStringWithoutExponent(longitude);
    }

    @Override
    public ReverseGeocodingResult reverseGeocode(double latitude, double longitude) {
        // The server URL is read from the context on every call.
        String url = getUrl(latitude, longitude);

        final Request request = new Request.Builder()
                .url(url)
                .build();

        try {
            Call call = client.newCall(request);
            // Blocks until the response arrives, so this variant must run off Android's main
            // thread.
            Response response = FirebasePerfOkHttpClient.execute(call);
            if (response.isSuccessful()) {
                ReverseGeocodingResult address = parseAddress(response.body().string(), latitude, longitude);
                // parseAddress returns null on malformed JSON; that null is returned as is.
                if (address != null && Strings.isNullOrEmpty(address.address)) {
                    address.address = context.getString(R.string.common_unknownAddress);
                }
                return address;
            }
            // Reached only for a non-2xx status. On the success path, reading the body with
            // string() consumes it.
            response.close();
        } catch (UnknownHostException | InterruptedIOException ignored) {
        } catch (IOException e) {
            // Only IO errors other than an unknown host or an interrupted or timed-out call reach
            // this line. Those two return null without being reported.
            ExceptionsHandler.handle(e);
        }
        // Null for a non-2xx status or any caught IO error.
        return null;
    }

    @Override
    public void reverseGeocode(final double latitude,
                               final double longitude,
                               final NornetorCallback<ReverseGeocodingResult> callback) {

        String url = getUrl(latitude, longitude);

        final Request request = new Request.Builder()
                .url(url)
                .build();

        Call call = client.newCall(request);

        // OkHttp runs these callbacks on its own worker thread, so the NornetorCallback is not
        // invoked on the main thread.
        FirebasePerfOkHttpClient.enqueue(call, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // Only network failures carry the exception message; every other failure below is
                // UNKNOWN with no message.
                onFail(ClientFailure.failureType(ClientFailure.Type.UNKNOWN, e.getMessage()), callback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status is delivered as a failure. Any 2xx body that parses as a JSON
                // object is delivered as a success.
                if (!response.isSuccessful()) {
                    response.close();
                    onFail(ClientFailure.failureType(ClientFailure.Type.UNKNOWN), callback);
                    return;
                }
                String jsonResult;
                try {
                    jsonResult = response.body().string();
                } catch (IOException e) {
                    onFail(ClientFailure.failureType(ClientFailure.Type.UNKNOWN), callback);
                    return;
                }
                // Null here means the body was not a JSON object, which is reported as a failure.
                ReverseGeocodingResult address = parseAddress(jsonResult, latitude, longitude);
                if (address != null) {
                    if (Strings.isNullOrEmpty(address.address)) {
                        address.address = context.getString(R.string.common_unknownAddress);
                    }
                    // address is non-null on this path, so onSuccess's own null check does not
                    // come into play.
                    onSuccess(address, callback);
                } else {
                    onFail(ClientFailure.failureType(ClientFailure.Type.UNKNOWN), callback);
                }
            }
        });
    }

    /**
     * Every field is optional: a key that is absent or JSON null becomes a Java null. A non-string
     * value is coerced by getString, so {"streetNumber": 12} gives "12". Being static, it can
     * parse cached JSON without an instance.
     */
    public static ReverseGeocodingResult parseAddress(String json, double latitude, double longitude) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String city = jsonObject.has("city") && !jsonObject.isNull("city") ? jsonObject.getString("city") : null;
            String title = jsonObject.has("title") && !jsonObject.isNull("title") ? jsonObject.getString("title") : null;
            String country = jsonObject.has("country") && !jsonObject.isNull("country") ? jsonObject.getString("country") : null;
            String streetNumber = jsonObject.has("streetNumber") && !jsonObject.isNull("streetNumber") ? jsonObject.getString("streetNumber") : null;
            String address = jsonObject.has("address") && !jsonObject.isNull("address") ? jsonObject.getString("address") : null;
            String streetName = jsonObject.has("streetName") && !jsonObject.isNull("streetName") ? jsonObject.getString("streetName") : null;
            return new ReverseGeocodingResult(latitude, longitude, city, title, country, streetNumber, address, streetName);
        } catch (Exception e) {
            // The raw JSON is attached to the report so the failing payload can be inspected.
            ExceptionsHandler.handle(e, "json:" + json);
            return null;
        }
    }

    /**
     * With a null callback the outcome is dropped silently.
     */
    public void onFail(ClientFailure failure, NornetorCallback<ReverseGeocodingResult> callback) {
        if (callback != null)
            callback.onFailure(failure);
    }

    public void onSuccess(ReverseGeocodingResult result, NornetorCallback<ReverseGeocodingResult> callback) {
        if (result != null) {
            if (callback != null)
                callback.onSuccess(result);
        } else {
            // A null result is turned into an UNKNOWN failure, so the callback always hears one
            // outcome.
            onFail(ClientFailure.Companion.getUNKNOWN(), callback);
        }
    }

}

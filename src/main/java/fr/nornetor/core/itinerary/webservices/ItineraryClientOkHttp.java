/*
 * Fetches itineraries from the routing API over OkHttp. A search turns the request into JSON,
 * posts it with option query parameters, and parses the JSON array in the background to deliver it
 * to the callback. A details lookup blocks the caller with a GET by id and returns the first
 * parsed itinerary or null. Failures are passed to the SDK exception listener, and search failures
 * also reach the callback.
 */
package fr.nornetor.core.itinerary.webservices;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import fr.nornetor.core.NornetorSdk;
import fr.nornetor.core.common.webservices.adapters.GsonBuilders;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItineraryRequest;
import fr.nornetor.core.utils.Strings;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ItineraryClientOkHttp implements ItineraryClient {

    /**
     * Shared OkHttp client used for every call.
     */
    public OkHttpClient client;
    /**
     * Kept as a field, but URLs are built through the static base method.
     */
    public NornetorApiUrlBuilder urlBuilder;

    /**
     * Each constructor chains to the three-argument one, filling in a fresh client or URL builder.
     */
    public ItineraryClientOkHttp() {
        this(new OkHttpClient());
    }

    public ItineraryClientOkHttp(OkHttpClient client) {
        this(client, new NornetorApiUrlBuilder());
    }

    public ItineraryClientOkHttp(OkHttpClient client, NornetorApiUrlBuilder builder) {
        this.client = client;
        this.urlBuilder = builder;
    }

    @Override
    public Call loadItineraries(final ItineraryRequest itineraryRequest, final ItineraryClientCallback<List<Itinerary>> callback) {

        // When the request is null and a callback exists, the error is reported to both the
        // listener and the callback, and no call is made.
        if (itineraryRequest == null) {
            if (callback != null) {
                IllegalArgumentException exception = new IllegalArgumentException("Parameter 'itineraryRequest' can not be null.");
                NornetorSdk.exceptionListener.handle(exception);
                callback.failure(null, exception);
                return null;
            }
        }

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        Gson gson = GsonBuilders.getInstance();
        String json = gson.toJson(itineraryRequest);

        // The endpoint switches to computedroutes_to_geometry when an arrival geometry is set.
        // single_result is the negation of alternatives, so asking for alternatives sends
        // single_result=false. The last three flags come from ItineraryRequest class defaults, not
        // from this request.
        HttpUrl.Builder url = NornetorApiUrlBuilder.base("v2", itineraryRequest.arrivalGeometry != null ? "computedroutes_to_geometry" : "computedroutes")
                .addQueryParameter("geometry", "" + itineraryRequest.geometry)
                .addQueryParameter("instructions", "" + itineraryRequest.instructions)
                .addQueryParameter("elevations", "" + itineraryRequest.elevations)
                .addQueryParameter("single_result", "" + !itineraryRequest.alternatives)
                .addQueryParameter("energy", "" + itineraryRequest.energy)
                .addQueryParameter("show_pushing_bike_instructions", "" + ItineraryRequest.defaultEnablePushingBikeInstructions)
                .addQueryParameter("merge_instructions", "" + ItineraryRequest.defaultMergeInstructions)
                .addQueryParameter("show_ride_itinerary", "" + ItineraryRequest.defaultEnableRideItineraries);

        Request request = RequestBuilders.common().url(url.build()).post(RequestBody.create(JSON, json)).build();

        // The returned Call can be cancelled by the caller; enqueue runs it on OkHttp's
        // dispatcher, and the callbacks below run on its background threads, not on the caller's
        // thread.
        Call call = client.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    NornetorSdk.exceptionListener.handle(e);
                    callback.failure(null, e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    try {
                        // Reads the whole body as a string, which also closes the response body.
                        String stringGson = response.body().string();

                        Gson gson = GsonBuilders.getInstance();
                        // The anonymous TypeToken subclass keeps the generic type, so Gson builds
                        // Itinerary objects instead of untyped maps.
                        Type listOfSomeClassObject = new TypeToken<ArrayList<Itinerary>>() {
                        }.getType();

                        ArrayList<Itinerary> itineraries = gson.fromJson(stringGson, listOfSomeClassObject);

                        if (callback != null)
                            callback.success(itineraries);

                    } catch (IOException e) {
                        // An I/O error while reading the body reaches the callback but, unlike a
                        // parse error, is not passed to the exception listener.
                        if (callback != null)
                            callback.failure(response, new RuntimeException("" + response.code() + " : " + response.message(), e));
                    } catch (JsonParseException e) {
                        NornetorSdk.exceptionListener.handle(e);
                        if (callback != null)
                            callback.failure(response, new RuntimeException("" + response.code() + " : " + response.message(), e));
                    } catch (Throwable t) {
                        // Any other throwable, such as one thrown by callback.success, goes only
                        // to exceptionListener; the callback gets no failure.
                        NornetorSdk.exceptionListener.handle(t);
                    }

                } else {
                    // A non-2xx status is reported to the listener and then to the callback with
                    // the status code and message; any throwable from either goes to the listener.
                    try {
                        NornetorSdk.exceptionListener.handle(new Exception("Itinerary request failed : " + response.code() + " : " + response.message()));

                        if (callback != null) {
                            callback.failure(response, new RuntimeException("" + response.code() + " : " + response.message()));
                        }
                    } catch (Throwable t) {
                        NornetorSdk.exceptionListener.handle(t);
                    }
                }
            }
        });

        return call;
    }

    @Override
    public Itinerary loadItineraryDetails(String id) {


        try {
            Request request = getRequestForItineraryDetails(id);
            okhttp3.Response response = client.newCall(request).execute();

            if (response.isSuccessful()) {
                return parseResponse(response);
            } else {
                NornetorSdk.exceptionListener.handle(new Exception("Itinerary request failed : " + response.code() + " : " + response.message()));
                // Closes the unread body on the error path; on success the body is closed by
                // reading it in parseResponse.
                response.close();
            }
        } catch (Exception e) {
            NornetorSdk.exceptionListener.handle(e);
        }

        return null;
    }

    public final Request getRequestForItineraryDetails(String id) {
        // Rejects both null and empty ids before any URL is built.
        if (Strings.isNullOrEmpty(id)) {
            throw new IllegalArgumentException("Parameter 'id' can not be null.");
        }

        // The id becomes a path segment after computedroutes, and geometry, instructions,
        // elevations and energy are always requested.
        HttpUrl.Builder url = NornetorApiUrlBuilder.base("v2", "computedroutes")
                .addPathSegment(id)
                .addQueryParameter("geometry", "true")
                .addQueryParameter("instructions", "true")
                .addQueryParameter("elevations", "true")
                .addQueryParameter("energy", "true")
                .addQueryParameter("show_pushing_bike_instructions", "" + ItineraryRequest.defaultEnablePushingBikeInstructions)
                .addQueryParameter("merge_instructions", "" + ItineraryRequest.defaultMergeInstructions);

        return RequestBuilders.common().url(url.build()).get().build();
    }

    /**
     * Expects a JSON array even for a single itinerary; an empty array gives null.
     */
    public final Itinerary parseResponse(okhttp3.Response response) throws IOException {

        Gson gson = GsonBuilders.getInstance();
        String stringGson = response.body().string();

        Type listOfSomeClassObject = new TypeToken<ArrayList<Itinerary>>() {
        }.getType();
        ArrayList<Itinerary> itinerarys = gson.fromJson(stringGson, listOfSomeClassObject);
        if (itinerarys.size() > 0) {
            return itinerarys.get(0);
        } else {
            return null;
        }
    }
}

/*
 * Performs saved-itinerary operations against a REST service through a Retrofit proxy and keeps a
 * local SavedItineraryRepository in step with what the server returns. The asynchronous methods
 * enqueue a call wrapped in CommonRetrofitCallback, parse the raw body into SavedItinerary
 * objects, update the repository, then report to an optional NornetorCallback; a body that cannot
 * be read becomes an UNKNOWN failure. The two synchronous loaders run the call on the calling
 * thread and fall back to an empty list. Saving first reverse geocodes waypoints that lack a
 * title, and a semaphore shared by the loop and the lookup callbacks lets the POST start exactly
 * once, after the last of them finishes.
 */
package fr.nornetor.core.itinerary.webservices;

import android.content.Context;

import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.CommonRetrofitCallback;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.engine.Waypoint;
import fr.nornetor.core.geolocation.ReverseGeocodingResult;
import fr.nornetor.core.geolocation.webservices.ReverseGeocodingClient;
import fr.nornetor.core.itinerary.RouteReorderRequest;
import fr.nornetor.core.itinerary.SavedItinerary;
import fr.nornetor.core.itinerary.SavedItineraryRequest;
import fr.nornetor.core.itinerary.repositories.SavedItineraryRepository;
import fr.nornetor.core.itinerary.webservices.payloads.SavedItineraryPayload;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.SavedItineraries;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.injects.bus.AppBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SavedItineraryClientRetrofit implements SavedItineraryClient {

    public AppBus bus;
    public SavedItineraryContract client;
    public Retrofit restAdapter;
    public Context context;
    public ReverseGeocodingClient reverseGeocodingClient;
    public AccountManager accountManager;
    public SavedItineraryRepository savedItineraryRepository;

    public SavedItineraryClientRetrofit(Context context, AppBus bus, Retrofit restAdapter,AccountManager accountManager, SavedItineraryRepository savedItineraryRepository,ReverseGeocodingClient reverseGeocodingClient) {
        this.context = context;
        this.bus = bus;
        // The proxy is built once here from restAdapter, and every request method below goes
        // through it, so the adapter's base URL and converters apply to all of them.
        this.client = restAdapter.create(SavedItineraryContract.class);
        this.restAdapter = restAdapter;
        this.reverseGeocodingClient = reverseGeocodingClient;
        this.savedItineraryRepository = savedItineraryRepository;
        this.accountManager = accountManager;
    }

    @Override
    public void remove(final SavedItinerary savedItinerary, final NornetorCallback<SavedItinerary> callback) {
        // The server delete comes first and the local entry is removed only in onSuccess, so a
        // failed request leaves the itinerary in the repository.
        Call<ResponseBody> route = client.removeSavedItinerary(savedItinerary.id);
        route.enqueue(new CommonRetrofitCallback<ResponseBody>(context, new NornetorCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody object) {
                try {
                    // Any exception from the repository turns into an UNKNOWN failure, even though
                    // the server has already deleted the itinerary at this point.
                    savedItineraryRepository.remove(savedItinerary.id);
                    if (callback != null) {
                        // The callback receives the object that was passed in; the response body
                        // is never read.
                        callback.onSuccess(savedItinerary);
                    }
                } catch (Exception e) {
                    ExceptionsHandler.handle(e);
                    if (callback != null) {
                        callback.onFailure(ClientFailure.failureType(ClientFailure.Type.UNKNOWN));
                    }
                }
            }

            @Override
            public void onFailure(ClientFailure failure) {
                // A server or network failure is passed on unchanged and the repository is not
                // touched.
                if (callback != null) {
                    callback.onFailure(failure);
                }
            }
        }));
    }


    @Override
    public void save(final String computedRouteId, final String description, final List<Waypoint> waypoints, final NornetorCallback<SavedItinerary> callback) {
        // There is one permit per waypoint, so each untitled waypoint can take its permit without
        // waiting, and one more that this loop holds until every lookup has been sent.
        final Semaphore locks = new Semaphore(waypoints.size() + 1, true);
        // Taken without interruption, so the loop's permit is held before any lookup callback can
        // reach joinGeocodings.
        locks.acquireUninterruptibly();
        // Waypoints without a title are reverse geocoded before saving
        for (final Waypoint waypoint : waypoints) {
            // Only waypoints with a null or empty title are looked up; a titled waypoint's permit
            // is never taken and simply stays available for the final count.
            if (Strings.isNullOrEmpty(waypoint.title)) {
                try {
                    // This never blocks, since each waypoint has its own permit. If the thread is
                    // interrupted, the exception comes before a permit is taken, so the count
                    // still balances and the waypoint is saved without a title.
                    locks.acquire();
                    // The callback may arrive before the loop ends; the permit the loop still
                    // holds makes such an early joinGeocodings call fail its tryAcquire, so the
                    // save waits.
                    reverseGeocodingClient.reverseGeocode(waypoint.latitude, waypoint.longitude, new NornetorCallback<ReverseGeocodingResult>() {
                        @Override
                        public void onSuccess(ReverseGeocodingResult geoAddress) {
                            if (geoAddress != null) {
                                // A null result leaves the title empty. The caller's Waypoint
                                // object is changed in place, and that same object is what
                                // saveWithRealAddresses sends.
                                waypoint.title = geoAddress.title;
                            }
                            // Releasing before joining matters: the last callback must see its own
                            // permit returned for tryAcquire to reach the full count.
                            locks.release();
                            joinGeocodings(locks, computedRouteId, description, waypoints, callback);
                        }

                        @Override
                        public void onFailure(ClientFailure error) {
                            // A failed lookup counts as finished, so the waypoint is saved with no
                            // title instead of holding up the save.
                            locks.release();
                            joinGeocodings(locks, computedRouteId, description, waypoints, callback);
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        // The loop's permit goes back last: the save starts here if every lookup has already
        // answered (or none was sent), else from the last lookup's callback.
        locks.release();
        // Example: 3 waypoints, 2 of them untitled, give 4 permits; the loop and the two lookups
        // take 3, leaving 1. The two callbacks and the release above each add 1 back, and
        // whichever of the three brings the count to 4 wins tryAcquire(4) and starts the save,
        // while the other two find fewer permits and return.
        joinGeocodings(locks, computedRouteId, description, waypoints, callback);
    }

    @Override
    public void updateDescription(final String id, String computedRouteId, final String description, final NornetorCallback<SavedItinerary> callback) {
        // The update request carries only description and computedRouteId; waypoints stay unset.
        final SavedItineraryRequest savedItineraryRequest = new SavedItineraryRequest();
        savedItineraryRequest.description = description;
        savedItineraryRequest.computedRouteId = computedRouteId;

        Call<ResponseBody> route = client.updateSavedItineraryDescription(id, savedItineraryRequest);
        route.enqueue(new CommonRetrofitCallback<ResponseBody>(context, new NornetorCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody object) {
                try {
                    // The body is parsed before the repository is touched, so a read failure
                    // leaves the old entry in place.
                    SavedItinerary savedItinerary = SavedItineraryPayload.fromJson(object.string());
                    // The entry stored under the requested id is dropped and the parsed reply
                    // added in its place.
                    savedItineraryRepository.remove(id);
                    savedItineraryRepository.add(savedItinerary);
                    if (callback != null) {
                        callback.onSuccess(savedItinerary);
                    }
                } catch (IOException e) {
                    ExceptionsHandler.handle(e);
                    if (callback != null) {
                        callback.onFailure(ClientFailure.failureType(ClientFailure.Type.UNKNOWN));
                    }
                }
            }

            @Override
            public void onFailure(ClientFailure failure) {
                if (callback != null) {
                    callback.onFailure(failure);
                }
            }
        }));
    }

    /**
     * Endpoint function when attempting to join at least one reverse geocode threads no matter
     * if the threads were successful or not. The save step will be launched anyway.
     */
    public void joinGeocodings(Semaphore locks, String computedRouteId, final String description, List<Waypoint> waypoints, final NornetorCallback<SavedItinerary> callback) {
        // The save goes ahead only once every permit is back, and taking them all lets it run once.
        if (locks.tryAcquire(waypoints.size() + 1)) {
            // tryAcquire does not wait: a caller that finds fewer permits returns at once, and the
            // one that takes them all is the only one to post the itinerary.
            saveWithRealAddresses(computedRouteId, description, waypoints, callback);
        }
    }

    /**
     * Posts the itinerary with the waypoints as geocoding left them and adds the parsed reply to
     * the repository; in this class it is reached only through joinGeocodings.
     */
    public void saveWithRealAddresses(String computedRouteId, final String description, List<Waypoint> waypoints, final NornetorCallback<SavedItinerary> callback) {
        SavedItineraryRequest savedItineraryRequest = new SavedItineraryRequest();
        savedItineraryRequest.computedRouteId = computedRouteId;
        savedItineraryRequest.description = description;
        savedItineraryRequest.waypoints = waypoints;

        Call<ResponseBody> route = client.saveItinerary(savedItineraryRequest);
        route.enqueue(new CommonRetrofitCallback<ResponseBody>(context, new NornetorCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody object) {
                try {
                    SavedItinerary savedItinerary = SavedItineraryPayload.fromJson(object.string());
                    // Added without a prior remove, unlike updateDescription.
                    savedItineraryRepository.add(savedItinerary);
                    if (callback != null) {
                        callback.onSuccess(savedItinerary);
                    }
                } catch (IOException e) {
                    ExceptionsHandler.handle(e);
                    if (callback != null) {
                        callback.onFailure(ClientFailure.failureType(ClientFailure.Type.UNKNOWN));
                    }
                }
            }

            @Override
            public void onFailure(ClientFailure failure) {
                if (callback != null) {
                    callback.onFailure(failure);
                }
            }
        }));
    }

    @Override
    public void loadUserRelated(final NornetorCallback<List<SavedItinerary>> callback) {
        // Without a connected user the callback gets UNAUTHORIZED at once and no request is sent.
        if (!accountManager.isUserConnected()) {
            if (callback != null) {
                callback.onFailure(ClientFailure.failureType(ClientFailure.Type.UNAUTHORIZED, "User not connected"));
            }
            return;
        }

        Call<ResponseBody> route = client.getUserSavedItineraries(accountManager.getUser().id);
        route.enqueue(new CommonRetrofitCallback<ResponseBody>(context, new NornetorCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody object) {
                try {
                    // The user-related entries are cleared before the body is parsed, so if
                    // parsing throws they stay cleared and the callback gets UNKNOWN.
                    savedItineraryRepository.clearUserRelated();
                    List<SavedItinerary> savedItineraries = SavedItineraries.fromJson(object.string());
                    for (SavedItinerary savedItinerary : savedItineraries) {
                        // Each add has its own try, so an entry that fails to store is logged and
                        // skipped while the rest are stored; the callback still receives the full
                        // parsed list, skipped entries included.
                        try {
                            savedItineraryRepository.add(savedItinerary);
                        } catch (Exception e) {
                            ExceptionsHandler.handle(e);
                        }
                    }
                    // Send results back to the caller
                    if (callback != null) {
                        callback.onSuccess(savedItineraries);
                    }
                } catch (Exception e) {
                    // This outer catch takes any Exception, not only IOException.
                    ExceptionsHandler.handle(e);
                    if (callback != null) {
                        callback.onFailure(ClientFailure.failureType(ClientFailure.Type.UNKNOWN));
                    }
                }
            }

            @Override
            public void onFailure(ClientFailure failure) {
                if (callback != null) {
                    callback.onFailure(failure);
                }
            }
        }));
    }

    @Override
    public List<SavedItinerary> loadRideSavedItineraries(List<String> itineraryIds) {
        // Runs on the calling thread and blocks until the reply arrives, so it must be called off
        // the Android main thread. A null or empty id list returns an empty list without a
        // request; a non-success status or an IOException also yields an empty list, so callers
        // cannot tell these cases apart.
        try {
            if (itineraryIds == null || itineraryIds.isEmpty()) {
                return new ArrayList<SavedItinerary>();
            } else {
                Call<ResponseBody> call = client.getRideSavedItineraries(itineraryIds);
                Response<ResponseBody> executedResponse = call.execute();
                if (executedResponse.isSuccessful()) {
                    List<SavedItinerary> savedItineraries = SavedItineraries.fromJson(executedResponse.body().string());
                    for(SavedItinerary savedItinerary : savedItineraries) {
                        // Each returned itinerary replaces any cached entry with the same id.
                        savedItineraryRepository.remove(savedItinerary.id);
                        savedItineraryRepository.add(savedItinerary);
                    }
                    return savedItineraries;
                }
            }
        } catch (IOException e) {
            // Do nothing but log when unexpected error occurs
            ExceptionsHandler.handle(e);
        }
        return new ArrayList<SavedItinerary>();
    }

    @Override
    public List<SavedItinerary> loadUserSavedItineraries(List<String> itineraryIds) {
        // Same contract as loadRideSavedItineraries but scoped to the user's routes; getUser().id
        // is read without a connection check, so a user must be connected before calling.
        try {
            if (itineraryIds == null || itineraryIds.isEmpty()) {
                return new ArrayList<SavedItinerary>();
            } else {
                Call<ResponseBody> call = client.getSomeUserSavedItineraries(accountManager.getUser().id,itineraryIds);
                Response<ResponseBody> executedResponse = call.execute();
                if (executedResponse.isSuccessful()) {
                    List<SavedItinerary> savedItineraries = SavedItineraries.fromJson(executedResponse.body().string());
                    for(SavedItinerary savedItinerary : savedItineraries) {
                        savedItineraryRepository.remove(savedItinerary.id);
                        savedItineraryRepository.add(savedItinerary);
                    }
                    return savedItineraries;
                }
            }
        } catch (IOException e) {
            // Do nothing but log when unexpected error occurs
            ExceptionsHandler.handle(e);
        }
        return new ArrayList<SavedItinerary>();
    }


    @Override
    public void loadSomeSavedItineraries(List<String> itineraryIds, final NornetorCallback<List<SavedItinerary>> callback) {
        // The connection is checked before the id list, so a disconnected caller gets UNAUTHORIZED
        // even when no ids are given.
        if (!accountManager.isUserConnected()) {
            if(callback != null) {
                callback.onFailure(ClientFailure.failureType(ClientFailure.Type.UNAUTHORIZED));
            }
            return;
        }

        // A null or empty list gets an empty success and a warning instead of a request.
        if (itineraryIds == null || itineraryIds.isEmpty()) {
            Logs.warn(this, "No itinerary ids given, won't call the server");
            if (callback != null) {
                callback.onSuccess(new ArrayList<SavedItinerary>());
            }
        } else {
            Call<ResponseBody> route = client.getSomeUserSavedItineraries(accountManager.getUser().id, itineraryIds);
            route.enqueue(new CommonRetrofitCallback<ResponseBody>(context, new NornetorCallback<ResponseBody>() {
                @Override
                public void onSuccess(ResponseBody object) {
                    try {
                        List<SavedItinerary> savedItineraries = SavedItineraries.fromJson(object.string());
                        for(SavedItinerary savedItinerary : savedItineraries){
                            // Items are added without first removing an older entry with the same
                            // id, unlike the synchronous loaders.
                            savedItineraryRepository.add(savedItinerary);
                        }
                        if (callback != null) {
                            callback.onSuccess(savedItineraries);
                        }
                    } catch (IOException e) {
                        ExceptionsHandler.handle(e);
                        if (callback != null) {
                            callback.onFailure(ClientFailure.failureType(ClientFailure.Type.UNKNOWN));
                        }
                    }
                }

                @Override
                public void onFailure(ClientFailure failure) {
                    if (callback != null) {
                        callback.onFailure(failure);
                    }
                }
            }));
        }
    }

    @Override
    public void routeReorder(RouteReorderRequest routeReorderRequest, final NornetorCallback<List<Waypoint>> callback) {
        // This call is typed List<Waypoint>, so Retrofit's converter builds the waypoints and no
        // raw body is parsed here; the repository is not involved.
        Call<List<Waypoint>> routeReorderCall = client.routeReorder(routeReorderRequest);
        routeReorderCall.enqueue(new CommonRetrofitCallback<>(context, new NornetorCallback<List<Waypoint>>() {
            @Override
            public void onSuccess(List<Waypoint> waypoints) {
                if (callback != null) {
                    callback.onSuccess(waypoints);
                }
            }

            @Override
            public void onFailure(ClientFailure failure) {
                if (callback != null) {
                    callback.onFailure(failure);
                }
            }
        }));
    }
}

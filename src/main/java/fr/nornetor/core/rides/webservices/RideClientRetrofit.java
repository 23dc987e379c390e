/*
 * Fetches rides and ride themes from the web service and copies the results into local
 * repositories. getRides and getRideThemes run asynchronously through CommonRetrofitCallback, save
 * what arrives, then call the caller's callback. Each retries a retryable failure once through a
 * private overload that carries a retried flag. getNearbyRides and autocompleteRides make blocking
 * calls and return an empty list when they fail, while loadDetails saves the ride and returns it
 * only if all of its itineraries load.
 */
package fr.nornetor.core.rides.webservices;

import android.content.Context;
import android.text.TextUtils;

import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.CommonRetrofitCallback;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.common.webservices.PaginatedResult;
import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.itinerary.webservices.SavedItineraryClient;
import fr.nornetor.core.rides.Ride;
import fr.nornetor.core.rides.RideTheme;
import fr.nornetor.core.rides.repositories.RideRepository;
import fr.nornetor.core.rides.repositories.RideThemeRepository;
import fr.nornetor.core.utils.Doubles;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.core.utils.Zones;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.views.search.RideSearchFilter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Retrofit implementation of RideClient
 */
public class RideClientRetrofit implements RideClient {

    public Context context;
    /**
     * Proxy that the Retrofit instance generates from RideContract.
     */
    public RideContract client;
    public RideRepository rideRepository;
    public RideThemeRepository rideThemeRepository;
    public SavedItineraryClient savedItineraryClient;

    public RideClientRetrofit(Context context, AppBus appBus, Retrofit restAdapter, RideRepository rideRepository,
                              RideThemeRepository rideThemeRepository, SavedItineraryClient savedItineraryClient) {
        this.context = context;
        this.client = restAdapter.create(RideContract.class);
        this.rideThemeRepository = rideThemeRepository;
        this.rideRepository = rideRepository;
        this.savedItineraryClient = savedItineraryClient;
    }

    @Override
    public void getRides(final NornetorCallback<List<Ride>> callback) {
        getRides(callback, false);
    }

    /**
     * Bounds are read from Zones on every attempt, so a retry sends the bounds current at that
     * time; each edge is formatted without exponent notation before it goes into the query.
     */
    private void getRides(final NornetorCallback<List<Ride>> callback, final boolean retried) {
        Bounds bounds = Zones.getBounds(context);

        client.getRidesInBounds(Doubles.toStringWithoutExponent(bounds.west), Doubles.toStringWithoutExponent(bounds.east),
                Doubles.toStringWithoutExponent(bounds.north), Doubles.toStringWithoutExponent(bounds.south))
                .enqueue(new CommonRetrofitCallback<>(context, new NornetorCallback<ArrayList<Ride>>() {
                    @Override
                    public void onSuccess(final ArrayList<Ride> rides) {
                        // The callback fires only from the save's completion listener, so the
                        // caller sees the rides after they are stored; a null callback is allowed.
                        rideRepository.save(rides, () -> {
                            if (callback != null) {
                                callback.onSuccess(rides);
                            }
                        });
                    }

                    @Override
                    public void onFailure(ClientFailure failure) {
                        // A retryable failure issues the whole request again once. Only other
                        // failures, or a second one, reach the callback.
                        if (failure.isRetryable() && !retried) {
                            getRides(callback, true);
                        } else {
                            if (callback != null) {
                                callback.onFailure(failure);
                            }
                        }
                    }
                }));
    }

    @Override
    public List<Ride> getNearbyRides(GeoPoint currentPosition) {
        if (currentPosition == null) {
            return new ArrayList<>();
        }

        // Coordinates go out longitude first, then latitude, joined by a comma.
        String closeTo = currentPosition.getLongitude() + "," + currentPosition.getLatitude();
        String query = "{id,title,duration,distance,photos{thumbnail}}";
        String ordering = "distance_from_ride";
        int closeToRadius = 50000;

        try {
            // execute() blocks the calling thread; an unsuccessful status or an IOException gives
            // an empty list, and a successful response returns its results as they are.
            Response<PaginatedResult<Ride>> response = client.getNearbyRides(query, closeTo, closeToRadius, ordering).execute();

            if (response.isSuccessful()) {
                return response.body().results;
            }
        } catch (IOException e) {
            ExceptionsHandler.handle(e);
        }

        return new ArrayList<>();
    }

    @Override
    public List<Ride> autocompleteRides(RideSearchFilter searchFilter) {
        // Without a location no request is made; searchFilter and its rideThemes must not be null.
        if (searchFilter.closeToLocation == null) {
            return new ArrayList<>();
        }

        List<Long> ids = new ArrayList<>();

        // Themes without an id are skipped, and the rest are joined with commas, so ids 3 and 7
        // become "3,7".
        for (RideTheme rideTheme : searchFilter.rideThemes) {
            if (rideTheme.id != null) {
                ids.add(rideTheme.id);
            }
        }

        String rideThemes = TextUtils.join(",", ids);

        String closeTo = searchFilter.closeToLocation.getLongitude() + "," + searchFilter.closeToLocation.getLatitude();
        String query = "{id,title,duration,distance,geo_point_a_title,geo_point_b_title,photos{thumbnail}}";
        String ordering = "title,distance_from_ride";
        int closeToRadius = 50000;

        try {
            Response<PaginatedResult<Ride>> response = client.autocompleteRides(query, searchFilter.title, rideThemes, closeTo, closeToRadius,
                    searchFilter.rideMaxlength, searchFilter.rideMinlength, ordering).execute();

            if (response.isSuccessful()) {
                return response.body().results;
            }
        } catch (IOException e) {
            // On an IOException the same call is built again only to read its URL for the error
            // report; that copy is never executed.
            ExceptionsHandler.handle(e, client.autocompleteRides(query, searchFilter.title, rideThemes, closeTo, closeToRadius,
                    searchFilter.rideMaxlength, searchFilter.rideMinlength, ordering).request().url().toString());
        }

        return new ArrayList<>();
    }

    @Override
    public void getRideThemes(final NornetorCallback<List<RideTheme>> callback) {
        getRideThemes(callback, false);
    }

    private void getRideThemes(final NornetorCallback<List<RideTheme>> callback, final boolean retried) {
        client.getThemes().enqueue(new CommonRetrofitCallback<>(context, new NornetorCallback<ArrayList<RideTheme>>() {
            @Override
            public void onSuccess(ArrayList<RideTheme> rideThemes) {

                // Replace old list
                rideThemeRepository.save(rideThemes);

                // Unlike getRides, themes are saved without a completion listener, so the callback
                // runs as soon as save returns.
                if (callback != null) {
                    callback.onSuccess(rideThemes);
                }
            }

            @Override
            public void onFailure(ClientFailure failure) {
                if (failure.isRetryable() && !retried) {
                    getRideThemes(callback, true);
                } else {
                    if (callback != null) {
                        callback.onFailure(failure);
                    }
                }
            }
        }));
    }

    /**
     * Load the Ride and the two Itineraries synchronously and return the Ride when successful
     */
    @Override
    public Ride loadDetails(long idRide) {
        // Any exception, including one from saving or from loading itineraries, is handled here
        // and leads to null.
        try {
            Response<Ride> response = client.loadDetails(idRide).execute();
            if (response.isSuccessful()) {
                Ride ride = response.body();

                // Save the ride
                rideRepository.save(ride);

                // Load the two itineraries synchronously
                List<String> routes = new ArrayList<>();

                // A route is added only when it is non-empty and not already listed, so identical
                // A-to-B and B-to-A routes are loaded once: both "r1" gives ["r1"].
                if (!Strings.isNullOrEmpty(ride.route_atob) && !routes.contains(ride.route_atob))
                    routes.add(ride.route_atob);

                if (!Strings.isNullOrEmpty(ride.route_btoa) && !routes.contains(ride.route_btoa))
                    routes.add(ride.route_btoa);

                // The ride is returned only when one itinerary comes back per route; with 2 routes
                // and 1 loaded the result is null, although the ride was already saved, and with
                // no routes 0 == 0 returns the ride.
                if (savedItineraryClient.loadRideSavedItineraries(routes).size() == routes.size()) {
                    return ride;
                }
            }
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
        return null;
    }
}

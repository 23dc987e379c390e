/*
 * Downloads the ride sets inside the current zone bounds and saves them locally before reporting
 * them. The public getRideSets starts a private overload with retried set to false. A retryable
 * failure restarts that overload once with retried set to true, which reads the bounds and builds
 * the request again. The caller's callback, which may be null, gets the sets after the
 * repository's save completes, or gets the failure once no retry is left.
 */
package fr.nornetor.core.rides.webservices;

import android.content.Context;

import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.CommonRetrofitCallback;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.rides.RideSet;
import fr.nornetor.core.rides.repositories.RideSetRepository;
import fr.nornetor.core.utils.Doubles;
import fr.nornetor.core.utils.Zones;
import fr.nornetor.injects.bus.AppBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

/**
 * Retrofit implementation
 */
public class RideSetClientRetrofit implements RideSetClient {

    public Context context;
    /**
     * Proxy that the Retrofit instance generates from RideSetContract.
     */
    public RideSetContract client;
    public RideSetRepository rideSetRepository;

    public RideSetClientRetrofit(Context context, AppBus appBus, Retrofit restAdapter, RideSetRepository rideSetRepository) {
        this.context = context;
        this.client = restAdapter.create(RideSetContract.class);
        this.rideSetRepository = rideSetRepository;
    }

    @Override
    public void getRideSets(final NornetorCallback<List<RideSet>> callback) {
        getRideSets(callback, false);
    }

    private void getRideSets(final NornetorCallback<List<RideSet>> callback, final boolean retried) {
        // Bounds are read per attempt, so a retry uses whatever zone is current at that moment.
        Bounds bounds = Zones.getBounds(context);

        client.getRideSetsInBounds(Doubles.toStringWithoutExponent(bounds.west), Doubles.toStringWithoutExponent(bounds.east),
                Doubles.toStringWithoutExponent(bounds.north), Doubles.toStringWithoutExponent(bounds.south))
                .enqueue(new CommonRetrofitCallback<>(context, new NornetorCallback<ArrayList<RideSet>>() {
                    @Override
                    public void onSuccess(final ArrayList<RideSet> rideSets) {
                        // The caller hears of success only through the repository's completion
                        // listener, after the sets have been stored.
                        rideSetRepository.save(rideSets, () -> {
                            if (callback != null) {
                                callback.onSuccess(rideSets);
                            }
                        });
                    }

                    @Override
                    public void onFailure(ClientFailure failure) {
                        // A retryable failure repeats the same request once. Other failures, or a
                        // second one, go to the callback, if there is one.
                        if (failure.isRetryable() && !retried) {
                            getRideSets(callback, true);
                        } else {
                            if (callback != null) {
                                callback.onFailure(failure);
                            }
                        }
                    }
                }));
    }
}

/*
 * Fetches parkings from the server through the Retrofit contract and writes them into the
 * repository before handing them back. loadAll asks for every parking within the zone bounds taken
 * from the context and saves the list as a replacement for the stored table. It calls the caller's
 * success only once the repository's transaction listener fires. loadDetails blocks the calling
 * thread, then saves and returns one parking, or returns null on any failure.
 */
package fr.nornetor.core.parkings.webservices;

import android.content.Context;

import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.CommonRetrofitCallback;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.parkings.BikeParking;
import fr.nornetor.core.parkings.repositories.BikeParkingRepository;
import fr.nornetor.core.utils.Doubles;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Zones;
import fr.nornetor.injects.bus.AppBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import retrofit2.Retrofit;

public class BikeParkingClientRetrofit implements BikeParkingClient {

    public Context context;
    public AppBus bus;
    public BikeParkingContract client;
    public BikeParkingRepository parkingRepository;
    public Retrofit restAdapter;

    public BikeParkingClientRetrofit(Context context,
                                      AppBus bus,
                                      Retrofit restAdapter,
                                      BikeParkingRepository parkingRepository) {
        this.context = context;
        this.bus = bus;
        // The contract implementation is built once here from the Retrofit instance and reused for
        // every call.
        this.client = restAdapter.create(BikeParkingContract.class);
        this.restAdapter = restAdapter;
        this.parkingRepository = parkingRepository;
    }

    /**
     * Load all
     */
    @Override
    public void loadAll(final NornetorCallback<List<BikeParking>> callback) {
        Bounds bounds = Zones.getBounds(context);
        // Each edge goes through Doubles.toStringWithoutExponent rather than plain concatenation,
        // which in Java would write 0.00001 as 1.0E-5.
        client.loadInBounds(
                Doubles.toStringWithoutExponent(bounds.getWest()),
                Doubles.toStringWithoutExponent(bounds.getEast()),
                Doubles.toStringWithoutExponent(bounds.getNorth()),
                Doubles.toStringWithoutExponent(bounds.getSouth())).enqueue(new CommonRetrofitCallback<>(context, new NornetorCallback<ArrayList<BikeParking>>() {
            @Override
            public void onSuccess(final ArrayList<BikeParking> objects) {
                // Success is reported only after the save transaction completes, so the caller
                // sees data that is already stored. A null callback is tolerated.
                parkingRepository.save(objects, () -> {
                    // Transaction ended
                    if (callback != null) {
                        callback.onSuccess(objects);
                    }
                });
            }

            @Override
            public void onFailure(ClientFailure failure) {
                // Failures skip the repository entirely, so the previously stored parkings stay as
                // they were.
                if (callback != null) {
                    callback.onFailure(failure);
                }
            }
        }));
    }

    @Override
    public BikeParking loadDetails(long id) {
        try {
            Response<BikeParking> response = client.loadDetails(id).execute();
            // A non-2xx response falls through to null without being reported. A successful
            // response with an empty body fails inside save, and that exception is handled and
            // also ends in null.
            if (response.isSuccessful()) {
                BikeParking parking = response.body();
                parkingRepository.save(parking);
                return parking;
            }
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
        return null;
    }
}

/*
 * Fetches the geo-agglo list over Retrofit and persists it before reporting back. The constructor
 * builds the GeoAggloContract service once. loadGeoAgglos() enqueues the GET asynchronously,
 * wrapped in a CommonRetrofitCallback; it saves a successful payload through the repository, then
 * forwards success or failure to the caller.
 */
package fr.nornetor.core.geoagglos.webservices;

import android.content.Context;

import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.CommonRetrofitCallback;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.geoagglos.GeoAgglo;
import fr.nornetor.core.geoagglos.repositories.GeoAggloRepository;
import fr.nornetor.injects.bus.AppBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

public class GeoAggloClientRetrofit implements GeoAggloClient {

    // unused
    public AppBus     bus;

    public Context    context;
    public Retrofit   restAdapter;
    public GeoAggloContract client;

    /** Persistence helper */
    public GeoAggloRepository geoAggloRepository;

    public GeoAggloClientRetrofit(Context context, AppBus bus, Retrofit restAdapter, GeoAggloRepository geoAggloRepository) {
        this.context = context;
        this.bus = bus;
        this.client = restAdapter.create(GeoAggloContract.class);
        this.restAdapter = restAdapter;
        this.geoAggloRepository = geoAggloRepository;
    }

    @Override
    public void loadGeoAgglos(final NornetorCallback<List<GeoAgglo>> callback) {
        client.getGeoAgglos().enqueue(new CommonRetrofitCallback<ArrayList<GeoAgglo>>(context,
            new NornetorCallback<ArrayList<GeoAgglo>>() {
                
                @Override
                public void onSuccess(final ArrayList<GeoAgglo> payload) {
                    // Saving comes first, so the repository's cached list already reflects the
                    // payload when the caller's onSuccess runs; if save throws, the caller is not
                    // notified.
                    geoAggloRepository.save(payload);

                    // The caller's callback is optional; with a null one the payload is still
                    // saved.
                    if (callback != null) {
                        callback.onSuccess(payload);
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

/*
 * Fetches bike stations, station availabilities and share-system providers from the REST API in
 * BikeStationContract, and writes each result into the station or provider repository before
 * reporting it. Most calls are asynchronous: a Retrofit call is enqueued, and
 * CommonRetrofitCallback delivers its outcome to an inner NornetorCallback, whose onSuccess saves
 * first and then notifies the caller. The batch availability lookup instead runs synchronously,
 * parses the raw JSON itself and prunes stations the API no longer returns. Callers may pass a
 * null callback; single-station availability then reports through bus events instead.
 */
package fr.nornetor.core.bikestations.webservices;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import fr.nornetor.core.bikestations.BikeStation;
import fr.nornetor.core.bikestations.BikeStationAvailability;
import fr.nornetor.core.bikestations.BikeStationProvider;
import fr.nornetor.core.bikestations.repositories.BikeStationProviderRepository;
import fr.nornetor.core.bikestations.repositories.BikeStationRepository;
import fr.nornetor.core.bikestations.webservices.events.GetBikeStationAvailabilityFailedEvent;
import fr.nornetor.core.bikestations.webservices.events.GetBikeStationAvailabilitySuccessEvent;
import fr.nornetor.core.common.IdList;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.CommonRetrofitCallback;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.common.webservices.adapters.GsonWebservices;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.injects.bus.AppBus;

import java.io.InterruptedIOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class BikeStationClientRetrofit implements BikeStationClient {

    public Context context;
    public AppBus bus;

    /**
     * Proxy created from restAdapter in the constructor; every request in this class goes through
     * it.
     */
    public BikeStationContract client;
    public Retrofit restAdapter;

    // Dependencies
    public BikeStationRepository bssRepository;

    public BikeStationProviderRepository bssProviderManager;

    public BikeStationClientRetrofit(Context context, AppBus bus, Retrofit restAdapter, BikeStationRepository bssRepository, BikeStationProviderRepository bssProviderManager) {
        this.context = context;
        this.bus = bus;
        client = restAdapter.create(BikeStationContract.class);
        this.restAdapter = restAdapter;

        this.bssRepository = bssRepository;
        this.bssProviderManager = bssProviderManager;
    }

    @Override
    public void loadStations(final NornetorCallback<List<BikeStation>> callback) {

        Call<ArrayList<BikeStation>> call = client.getStations();
        CommonRetrofitCallback<ArrayList<BikeStation>> commonCallback = new CommonRetrofitCallback<>(context, new NornetorCallback<ArrayList<BikeStation>>() {
            @Override
            public void onSuccess(final ArrayList<BikeStation> stations) {
                // The caller is notified only from the save completion runnable, so it receives
                // the stations only after they are stored in the repository.
                bssRepository.save(stations, () -> {
                    if(callback != null) {
                        callback.onSuccess(stations);
                    }
                });
            }

            @Override
            public void onFailure(ClientFailure failure) {
                if(callback != null) {
                    callback.onFailure(failure);
                }
            }
        });
        call.enqueue(commonCallback);
    }

    @Override
    public void getAvailability(final BikeStation station, final NornetorCallback<BikeStation> callback) {
        // The station id is sent as a path segment, e.g. id 42 requests
        // api/v1/bikestationsavailabilities/42.
        Call<BikeStationAvailability> call = client.getStationAvailabilities(String.valueOf(station.id));
        CommonRetrofitCallback<BikeStationAvailability> commonCallback = new CommonRetrofitCallback<>(context, new NornetorCallback<BikeStationAvailability>() {
            @Override
            public void onSuccess(BikeStationAvailability availability) {
                // The callback receives the station returned by the repository after the
                // availability is applied, not the raw availability.
                BikeStation station = bssRepository.updateStationAvailability(availability);
                if(callback != null) {
                    callback.onSuccess(station);
                }
                else {
                    // Without a callback the outcome is posted on the bus instead, as a success or
                    // a failed event, so listeners still learn of it.
                    bus.post(new GetBikeStationAvailabilitySuccessEvent(station));
                }
            }

            @Override
            public void onFailure(ClientFailure failure) {
                if(callback != null) {
                    callback.onFailure(failure);
                }
                else {
                    bus.post(new GetBikeStationAvailabilityFailedEvent(failure));
                }
            }
        });
        call.enqueue(commonCallback);
    }

    @Override
    public void getAvailabilities(List<BikeStation> stations, final NornetorCallback<List<BikeStationAvailability>> callback) {
        IdList ids = new IdList();
        for(BikeStation station : stations) {
            ids.add(station.id);
        }
        // Runs the blocking lookup on the calling thread, so the callback fires before this method
        // returns; null becomes an UNKNOWN failure, while an empty list, as returned when offline,
        // counts as success.
        List<BikeStationAvailability> availabilities = getAvailabilities(ids);
        if(callback != null) {
            if(availabilities != null) {
                callback.onSuccess(availabilities);
            }
            else {
                callback.onFailure(ClientFailure.failureType(ClientFailure.Type.UNKNOWN));
            }
        }
    }

    /**
     * Blocking request through call.execute(), so it must run off the Android main thread. It
     * returns the parsed availabilities on success, an empty list when the host is unknown or the
     * request is interrupted, and null for a non-successful response or any other exception, which
     * is passed to ExceptionsHandler.
     */
    @Override
    public List<BikeStationAvailability> getAvailabilities(final IdList ids) {
        try {
            Call<ResponseBody> call = client.getStationListAvailabilities(ids.toStringList());
            Response<ResponseBody> response = call.execute();
            if(response.isSuccessful()) {
                // Parse JSON response to list of availabilities
                Gson gson = GsonWebservices.getInstance();
                // The endpoint answers with a raw body, so the list type has to be given to Gson
                // explicitly through a TypeToken.
                ArrayList<BikeStationAvailability> availabilities = gson.fromJson(response.body().string(),
                        new TypeToken<ArrayList<BikeStationAvailability>>() {}.getType());

                bssRepository.updateAvailabilities(availabilities, null);

                // remove stations not returned by API (no more provided by service)
                for(long id : ids) {
                    boolean found = false;
                    for(BikeStationAvailability availability : availabilities) {
                        if(availability.id == id) {
                            found = true;
                            break;
                        }
                    }
                    // Requesting ids 1, 2 and 3 and getting back availabilities for 1 and 3
                    // removes station 2 from the repository; an empty successful reply removes
                    // every requested id.
                    if( !found ) {
                        bssRepository.remove(id);
                    }
                }

                return availabilities;
            }
        }
        catch(UnknownHostException|InterruptedIOException e) {
            //no connection, return empty list
            return new ArrayList<>();
        }
        catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
        return null;
    }

    @Override
    public void loadProviders(final NornetorCallback<List<BikeStationProvider>> callback) {
        Call<ArrayList<BikeStationProvider>> call = client.getProviders();
        CommonRetrofitCallback<ArrayList<BikeStationProvider>> commonCallback = new CommonRetrofitCallback<>(context, new NornetorCallback<ArrayList<BikeStationProvider>>() {
            @Override
            public void onSuccess(ArrayList<BikeStationProvider> providers) {
                // Unlike loadStations, save here takes no completion runnable, and the callback is
                // invoked as soon as save returns.
                bssProviderManager.save(providers);
                if(callback != null) {
                    callback.onSuccess(providers);
                }
            }

            @Override
            public void onFailure(ClientFailure failure) {
                if(callback != null) {
                    callback.onFailure(failure);
                }
            }
        });
        call.enqueue(commonCallback);
    }

}

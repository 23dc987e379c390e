/*
 * Holds the Android context, the event bus and the account manager alongside a Retrofit-generated
 * CyclabilityContract implementation that performs the HTTP calls.
 */
package fr.nornetor.core.cyclability.webservices;

import android.content.Context;

import fr.nornetor.core.account.AccountManager;
import fr.nornetor.injects.bus.AppBus;

import retrofit2.Retrofit;

public class CyclabilityClientRetrofit implements CyclabilityClient {

    public Context context;
    public AccountManager accountManager;
    public AppBus bus;
    public CyclabilityContract client;

    /**
     * The contract proxy is created from the given Retrofit instance, so every endpoint path
     * resolves against that instance's base URL.
     */
    public CyclabilityClientRetrofit(Context context, AppBus bus, Retrofit restAdapter, AccountManager accountManager) {
        this.context = context;
        this.bus = bus;
        client = restAdapter.create(CyclabilityContract.class);
        this.accountManager = accountManager;
    }
}

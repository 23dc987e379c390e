/*
 * Fetches or binds A/B tests over Retrofit and keeps the local repository in step with the server.
 * Each successful response replaces the stored list before the caller's callback runs, while
 * failures leave the stored list untouched and are only forwarded. The post-registration call
 * sends whatever list is stored, which is normally the one saved by the pre-registration call.
 */
package fr.nornetor.core.abtesting.webservices;

import android.content.Context;

import fr.nornetor.core.abtesting.AbTestList;
import fr.nornetor.core.abtesting.repositories.AbTestingRepository;
import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.CommonRetrofitCallback;
import fr.nornetor.core.common.webservices.NornetorCallback;

import retrofit2.Call;
import retrofit2.Retrofit;

public class AbTestingClientRetrofit implements AbTestingClient {

	public Context context;
	public AccountManager accountManager;
	public AbTestingContract client;
	public AbTestingRepository abTestingRepository;

	public AbTestingClientRetrofit(Context context, AccountManager accountManager,
								   Retrofit restAdapter, AbTestingRepository abTestingRepository) {
		this.context = context;
		this.accountManager = accountManager;
		// Retrofit builds the HTTP implementation of the contract interface once, at construction.
		this.client = restAdapter.create(AbTestingContract.class);
		this.abTestingRepository = abTestingRepository;
	}

	@Override
	public void getPreRegistrationAbTests(final NornetorCallback<AbTestList> nornetorCallback) {
		Call<AbTestList> apiCall = this.client.getPreRegistrationAbTests();

		// The caller's callback may be null, in which case a successful response is still saved
		// but nobody is notified.
		apiCall.enqueue(new CommonRetrofitCallback<AbTestList>(context, new NornetorCallback<AbTestList>() {
			@Override
			public void onSuccess(AbTestList abTestList) {
				abTestingRepository.saveAbTests(abTestList);
				if (nornetorCallback != null) {
					nornetorCallback.onSuccess(abTestList);
				}
			}

			@Override
			public void onFailure(ClientFailure clientFailure) {
				if (nornetorCallback != null) {
					nornetorCallback.onFailure(clientFailure);
				}
			}
		}));
	}

	@Override
	public void bindAbTestsToUserAfterRegistrations(final NornetorCallback<AbTestList> nornetorCallback) {
		// Reads the list saved by an earlier getPreRegistrationAbTests so the server can attach
		// those same tests to the new user; if nothing was saved, an empty list is sent.
		AbTestList abTestList = abTestingRepository.getAbTests();

		Call<AbTestList> apiCall = this.client.bindAbTestsToUserAfterRegistrations(abTestList);

		apiCall.enqueue(new CommonRetrofitCallback<AbTestList>(context, new NornetorCallback<AbTestList>() {
			@Override
			public void onSuccess(AbTestList abTestList) {
				// The server's reply overwrites the pre-registration list, so later isAbTesting
				// checks use the bound values.
				abTestingRepository.saveAbTests(abTestList);
				if (nornetorCallback != null) {
					nornetorCallback.onSuccess(abTestList);
				}
			}

			@Override
			public void onFailure(ClientFailure clientFailure) {
				if (nornetorCallback != null) {
					nornetorCallback.onFailure(clientFailure);
				}
			}
		}));
	}
}

/*
 * Refreshes the signed-in user's favorite bike stations from the server. A refresh goes ahead only
 * when the account manager and the favorite-station feature are both available and a user is
 * connected; otherwise it logs a warning. On every path, including client failure and success, the
 * listener's onDataRefreshed is called.
 */
package fr.nornetor.core.bikestations.managers;

import android.content.Context;

import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.bikestations.UserBikeStation;
import fr.nornetor.core.bikestations.repositories.UserBikeStationRepository;
import fr.nornetor.core.bikestations.webservices.UserBikeStationClient;
import fr.nornetor.core.common.AppFeature;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.RefreshDataNornetorCallback;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import java.util.List;

public class SimpleUserBikeStationManager implements UserBikeStationManager
{
	public Context context;

	public AccountManager accountManager;

	public UserBikeStationClient userBikeStationClient;
	public UserBikeStationRepository userBikeStationRepository;
	public SharedPreferencesRepository prefs;

	public SimpleUserBikeStationManager(
			Context context,
			AccountManager accountManager,
			UserBikeStationClient userBikeStationClient,
			UserBikeStationRepository userBikeStationRepository,
			SharedPreferencesRepository prefs)
	{
		this.context = context;
		this.accountManager = accountManager;
		this.userBikeStationClient = userBikeStationClient;
		this.userBikeStationRepository = userBikeStationRepository;
		this.prefs = prefs;
	}

	/**
	 * Nothing needs setting up before the first refresh.
	 */
	@Override
	public void init() {
	}

	/**
	 * @return true if user bike station feature & account is available.
	 */
	@Override
	public boolean isAvailable() {
		// Availability depends on the account manager and the feature flag, not on login; refresh
		// adds the connection check separately.
		return accountManager.isAvailable() && AppFeature.ACCOUNT_USER_BIKE_STATION.isAvailable(context);
	}

	@Override
	public void refresh(final RefreshDataListener listener) {
		if (isAvailable() && accountManager.isUserConnected()) {
			loadFromServer(listener);
		} else {
			Logs.warn(this, "Could not refresh");
			listener.onDataRefreshed();
		}
	}

	/**
	 * Both client outcomes just notify the listener. The callback is also given the listener when
	 * it is constructed.
	 */
	public void loadFromServer(final RefreshDataListener listener)
	{
		this.userBikeStationClient.loadUserBikeStations(new RefreshDataNornetorCallback<List<UserBikeStation>>(listener) {

			@Override
			public void onFailure(ClientFailure failure) {
				listener.onDataRefreshed();
			}

			@Override
			public void onSuccess(List<UserBikeStation> response) {
				listener.onDataRefreshed();
			}
		});
	}
}

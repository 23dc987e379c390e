/*
 * Implements the bike station manager on top of a remote client, a local station repository and
 * shared preferences. Readiness is a boolean kept in preferences: refresh clears it, asks the
 * client for providers and then for stations, and sets it back to true when either call fails or
 * the stations call succeeds, then notifies the listener. Availability refreshes are handed to a
 * background WorkManager job that receives station ids. The nearby variant collects those ids from
 * open stations stored locally around a position.
 */
package fr.nornetor.core.bikestations.managers;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import fr.nornetor.core.bikestations.BikeStation;
import fr.nornetor.core.bikestations.BikeStationProvider;
import fr.nornetor.core.bikestations.repositories.BikeStationProviderRepository;
import fr.nornetor.core.bikestations.repositories.BikeStationRepository;
import fr.nornetor.core.bikestations.webservices.BikeStationClient;
import fr.nornetor.core.bikestations.workers.UpdateBikeStationsAvailabilitiesWorker;
import fr.nornetor.core.common.AppFeature;
import fr.nornetor.core.common.IdList;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import java.util.List;

/**
 * Provide a simple implementation of {@link BikeStationManager} giving access to Bike Stations information
 * from the local database or using the {@link BikeStationClient} API.
 * <p/>
 * Repositories are used to provide local access to Bike Station data. The main repository is {@link
 * BikeStationRepository}
 * <p/>
 * When a refresh is required, this component fetches providers and stations from the server.
 */

public class SimpleBikeStationManager implements BikeStationManager
{
	/**
	 * Needed both for the feature availability check and for obtaining the WorkManager instance.
	 */
	public Context context;

	public BikeStationClient bikeStationClient;
	public BikeStationRepository bssRepository;
	public BikeStationProviderRepository bssProviderRepository;
	/**
	 * Holds the "show_vls" user setting and the readiness flag under "prefs_bss_base_data_loaded".
	 */
	public SharedPreferencesRepository prefs;

	public SimpleBikeStationManager(
			Context context,
			BikeStationClient bikeStationClient,
			BikeStationRepository bssRepository,
			BikeStationProviderRepository bssProviderRepository,
			SharedPreferencesRepository prefs)
	{
		this.context = context;

		this.bikeStationClient = bikeStationClient;
		this.bssRepository = bssRepository;
		this.bssProviderRepository = bssProviderRepository;
		this.prefs = prefs;
	}

	@Override
	public boolean isEnabled() {
		// Enabled needs both the feature to be available for this context and the "show_vls"
		// preference to be true.
		return isAvailable() && prefs.getBoolean("show_vls");
	}

	/**
	 * Shortcut to know if bss feature is available.
	 *
	 * @return true if bss feature is available.
	 */
	@Override
	public boolean isAvailable() {
		return AppFeature.BSS.isAvailable(context);
	}

	@Override
	public void init()
	{
		// No data is loaded at startup: the manager reports ready at once, and isReady stays true
		// until a refresh clears it.
		setAsReady();
	}

	@Override
	public void refresh(final RefreshDataListener listener)
	{
		// When the feature is unavailable the flag is set to ready and the listener is still
		// notified immediately, so a caller waiting on refresh is not left pending.
		if (isAvailable())
		{
			setAsNotReady();
			loadFromServer(listener);
		} else {
			setAsReady();
			listener.onDataRefreshed();
		}
	}

	/**
	 * Chains two client calls: stations are requested only after providers succeed, so a provider
	 * failure skips the station call. The readiness flag stays false for the whole chain and is
	 * set back to true on each of the three outcomes before the listener is called.
	 */
	public void loadFromServer(final RefreshDataListener listener)
	{
		setAsNotReady();

		bikeStationClient.loadProviders(new NornetorCallback<List<BikeStationProvider>>() {

			@Override
			public void onFailure(ClientFailure failure) {
				Logs.error(this, "loadProviders - onFailure");
				setAsReady();
				listener.onDataRefreshed();
			}

			@Override
			public void onSuccess(List<BikeStationProvider> providers) {
				bikeStationClient.loadStations(new NornetorCallback<List<BikeStation>>() {
					@Override
					public void onFailure(ClientFailure failure) {
						Logs.error(this, "loadStations - onFailure");
						setAsReady();
						listener.onDataRefreshed();
					}

					@Override
					public void onSuccess(List<BikeStation> stations) {
						setAsReady();
						listener.onDataRefreshed();
					}
				});

			}
		});
	}

	@Override
	public boolean isReady() {
		// Readiness is read from shared preferences rather than a field, so it is shared by any
		// code that reads or writes the "prefs_bss_base_data_loaded" key.
		return prefs.getBoolean("prefs_bss_base_data_loaded");
	}

	public final void setAsReady() {
		prefs.editBoolean("prefs_bss_base_data_loaded", true);
	}

	public final void setAsNotReady() {
		prefs.editBoolean("prefs_bss_base_data_loaded", false);
	}

	@Override
	public void refreshBikeStations(IdList bssIds)
	{
		OneTimeWorkRequest bssWorkRequest;

		Data.Builder dataBuilder = new Data.Builder();
		// The ids reach the worker as a long array under "extra_ids". bssIds must not be null, and
		// an empty list still enqueues a job with an empty array.
		dataBuilder.putLongArray("extra_ids", bssIds.toPrimitiveArray());
		Data data = dataBuilder.build();

		bssWorkRequest = new OneTimeWorkRequest.Builder(UpdateBikeStationsAvailabilitiesWorker.class)
				.setInputData(data)
				.build();

		// Work is unique under the worker's class name with REPLACE, so a new request cancels any
		// pending or running availability job and only the latest id set is processed.
		WorkManager
				.getInstance(context)
				.beginUniqueWork(UpdateBikeStationsAvailabilitiesWorker.class.getName(), ExistingWorkPolicy.REPLACE, bssWorkRequest)
				.enqueue();
	}

	@Override
	public void refreshNearbyBikeStations(GeoPoint userPosition)
	{
		// A null position is ignored and schedules no work.
		if (userPosition != null) {
			// Builds the search area from the position and the value 1500, then lists the locally
			// stored stations inside it. Because inBounds returns only OPEN stations, closed ones
			// are never refreshed here.
			Bounds bounds = Bounds.fromGeoPoint(userPosition, 1500);
			List<BikeStation> stations = this.bssRepository.inBounds(bounds);
			IdList bssIds = new IdList();
			for (BikeStation station : stations) {
				bssIds.add(station.id);
			}
			refreshBikeStations(bssIds);
		}
	}
}

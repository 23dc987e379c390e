/*
 * Describes the remote source of bike stations, providers and availabilities, mostly as
 * callback-style loads. A default method adapts the blocking id-based availability lookup to the
 * callback style.
 */
package fr.nornetor.core.bikestations.repositories.datasources.remote;

import fr.nornetor.core.bikestations.BikeStation;
import fr.nornetor.core.bikestations.BikeStationAvailability;
import fr.nornetor.core.bikestations.BikeStationProvider;
import fr.nornetor.core.common.IdList;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.NornetorCallback;

import java.util.List;

public interface RemoteBikeStationDataSource {
	void loadStations(NornetorCallback<List<BikeStation>> callback);
	void loadProviders(NornetorCallback<List<BikeStationProvider>> callback);

	void getAvailability(BikeStation bss, NornetorCallback<BikeStation> callback);
	List<BikeStationAvailability> getAvailabilities(IdList stationIds);

	/**
	 * Blocks like getAvailabilities(IdList); only a null answer is reported as failure.
	 */
	default void getAvailabilities(List<BikeStation> stations, NornetorCallback<List<BikeStationAvailability>> callback) {
		// Collects station ids in list order; an empty station list passes an empty IdList on.
		IdList ids = new IdList();
		for (BikeStation station : stations) {
			ids.add(station.getId());
		}
		// Runs on the caller's thread, so the callback fires before this method returns; an
		// exception thrown here reaches the caller, not onFailure.
		List<BikeStationAvailability> availabilities = getAvailabilities(ids);
		if (availabilities != null) {
			callback.onSuccess(availabilities);
		} else {
			callback.onFailure(ClientFailure.failureType(ClientFailure.Type.UNKNOWN));
		}
	}
}

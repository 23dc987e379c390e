package fr.nornetor.core.bikestations.repositories.datasources.remote;

import fr.nornetor.core.bikestations.BikeStation;
import fr.nornetor.core.bikestations.BikeStationAvailability;
import fr.nornetor.core.bikestations.BikeStationProvider;
import fr.nornetor.core.common.IdList;
import fr.nornetor.core.common.webservices.NornetorCallback;

import java.util.List;

/**
 * The loaders report through callbacks. getAvailabilities instead returns its list directly, so it
 * must not be called where blocking is not allowed.
 */
public interface RemoteBikeStationDataSource {
	void loadStations(NornetorCallback<List<BikeStation>> callback);
	void loadProviders(NornetorCallback<List<BikeStationProvider>> callback);

	void getAvailability(BikeStation bss, NornetorCallback<BikeStation> callback);
	List<BikeStationAvailability> getAvailabilities(IdList stationIds);
}

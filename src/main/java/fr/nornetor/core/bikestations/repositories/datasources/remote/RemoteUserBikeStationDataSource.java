/*
 * Declares the remote operations on a user's saved bike stations, namely list, add and remove,
 * each reporting its result through a NornetorCallback instead of returning it.
 */
package fr.nornetor.core.bikestations.repositories.datasources.remote;

import fr.nornetor.core.bikestations.UserBikeStation;
import fr.nornetor.core.common.webservices.NornetorCallback;

import java.util.List;

public interface RemoteUserBikeStationDataSource {
	void loadUserBikeStations(NornetorCallback<List<UserBikeStation>> callback);
	void addUserBikeStation(UserBikeStation userBikeStation, NornetorCallback<UserBikeStation> callback);
	void removeUserBikeStation(UserBikeStation userBikeStation, NornetorCallback<UserBikeStation> callback);
}

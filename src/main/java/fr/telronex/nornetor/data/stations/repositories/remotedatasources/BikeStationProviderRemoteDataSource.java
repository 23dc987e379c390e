/*
 * Declares one suspending call that fetches the whole list of bike station providers remotely.
 */
package fr.telronex.nornetor.data.stations.repositories.remotedatasources;

import fr.telronex.nornetor.data.stations.BikeStationProvider;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface BikeStationProviderRemoteDataSource {
    Object get(Continuation<? super List<BikeStationProvider>> continuation);
}

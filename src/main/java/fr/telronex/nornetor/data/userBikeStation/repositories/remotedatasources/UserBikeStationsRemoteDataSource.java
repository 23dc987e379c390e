/*
 * Declares suspending remote calls that list the user's bike station ids and remove one by station
 * id.
 */
package fr.telronex.nornetor.data.userBikeStation.repositories.remotedatasources;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface UserBikeStationsRemoteDataSource {
    Object getUserBikeStations(Continuation<? super List<Long>> continuation);

    Object removeUserBikeStation(long stationId, Continuation<? super Unit> continuation);
}

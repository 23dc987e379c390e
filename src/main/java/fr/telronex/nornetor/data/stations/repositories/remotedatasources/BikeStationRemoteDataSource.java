/*
 * Fetches bike stations remotely: one full station by id, or minimal stations within given map
 * bounds. Both are Kotlin suspend calls.
 */
package fr.telronex.nornetor.data.stations.repositories.remotedatasources;

import fr.nornetor.core.engine.Bounds;
import fr.telronex.nornetor.data.stations.BikeStation;
import fr.telronex.nornetor.data.stations.MinimalBikeStation;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface BikeStationRemoteDataSource {

    Object get(long bikeStationId, Continuation<? super BikeStation> continuation);

    Object loadInBounds(Bounds bounds, Continuation<? super List<MinimalBikeStation>> continuation);
}

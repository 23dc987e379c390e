/*
 * Suspending server calls for bike parkings, giving either the minimal entries inside a map Bounds
 * or one full parking by id.
 */
package fr.telronex.nornetor.data.parkings.repositories.remotedatasources;

import fr.nornetor.core.engine.Bounds;
import fr.telronex.nornetor.data.parkings.BikeParking;
import fr.telronex.nornetor.data.parkings.MinimalBikeParking;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface BikeParkingRemoteDataSource {

    /**
     * Gives MinimalBikeParking entries, not full records.
     */
    Object loadInBounds(Bounds bounds, Continuation<? super List<MinimalBikeParking>> continuation);

    Object get(long parkingId, Continuation<? super BikeParking> continuation);

}

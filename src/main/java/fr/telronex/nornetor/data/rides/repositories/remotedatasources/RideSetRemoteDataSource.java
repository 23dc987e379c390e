/*
 * Remote source for ride sets: the full list in minimal form, or the details of one set, both as
 * Kotlin suspend calls.
 */
package fr.telronex.nornetor.data.rides.repositories.remotedatasources;

import fr.telronex.nornetor.data.rides.MinimalRideSet;
import fr.telronex.nornetor.data.rides.RideSet;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface RideSetRemoteDataSource {

    Object getAll(Continuation<? super List<MinimalRideSet>> continuation);

    Object getDetails(long rideSetId, Continuation<? super RideSet> continuation);
}

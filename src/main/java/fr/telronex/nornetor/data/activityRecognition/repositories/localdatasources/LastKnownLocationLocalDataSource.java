/*
 * Local store of last known locations, also as suspend functions. Entries are added, fetched
 * relative to an instant and trimmed to a given count of the most recent ones.
 */
package fr.telronex.nornetor.data.activityRecognition.repositories.localdatasources;

import fr.telronex.nornetor.data.activityRecognition.LastKnownLocation;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.datetime.Instant;

public interface LastKnownLocationLocalDataSource {
    Object add(final LastKnownLocation location, final Continuation<? super Unit> continuation);

    Object getMostRecent(final Instant instant, final Continuation<? super List<LastKnownLocation>> continuation);

    Object keepOnlyMostRecent(final int count, final Continuation<? super Unit> continuation);
}

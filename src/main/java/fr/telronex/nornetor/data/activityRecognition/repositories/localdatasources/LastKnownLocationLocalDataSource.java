package fr.telronex.nornetor.data.activityRecognition.repositories.localdatasources;

import fr.telronex.nornetor.data.activityRecognition.LastKnownLocation;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.datetime.Instant;

public interface LastKnownLocationLocalDataSource {
    Object add(final LastKnownLocation p0, final Continuation<? super Unit> p1);

    /**
     * Takes an Instant and yields a list of locations. Like every method here, it is a Kotlin
     * suspend function.
     */
    Object getMostRecent(final Instant p0, final Continuation<? super List<LastKnownLocation>> p1);

    Object keepOnlyMostRecent(final int p0, final Continuation<? super Unit> p1);
}

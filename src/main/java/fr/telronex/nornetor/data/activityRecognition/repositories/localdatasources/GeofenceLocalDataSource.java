/*
 * Local geofence store exposed to Java as Kotlin suspend functions. Each method takes a
 * Continuation and returns Object, which is either the result or the suspension marker. Geofences
 * are grouped by type, and the store can query them, change their type, remove nearby ones and
 * prune old entries.
 */
package fr.telronex.nornetor.data.activityRecognition.repositories.localdatasources;

import fr.telronex.nornetor.data.activityRecognition.Geofence;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface GeofenceLocalDataSource {
    Object add(final Geofence geofence, final Continuation<? super Unit> continuation);

    Object getForType(final Geofence.Type type, final Continuation<? super List<Geofence>> continuation);

    Object getForStartMonitoring(final Continuation<? super List<Geofence>> continuation);

    Object updateGeofencesTypeToOther(final Geofence.Type type, final Continuation<? super Unit> continuation);

    Object removeNearbyGeofencesForType(final Geofence geofence, final Continuation<? super Unit> continuation);

    Object deleteOldOtherGeofences(final Continuation<? super Unit> continuation);
}

package fr.telronex.nornetor.data.activityRecognition.repositories.localdatasources;

import fr.telronex.nornetor.data.activityRecognition.Geofence;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Geofence store whose methods are Kotlin suspend functions. Seen from Java, each one takes a
 * Continuation and returns Object.
 */
public interface GeofenceLocalDataSource {
    Object add(final Geofence p0, final Continuation<? super Unit> p1);

    Object getForType(final Geofence.Type p0, final Continuation<? super List<Geofence>> p1);

    Object getForStartMonitoring(final Continuation<? super List<Geofence>> p0);

    Object updateGeofencesTypeToOther(final Geofence.Type p0, final Continuation<? super Unit> p1);

    Object removeNearbyGeofencesForType(final Geofence p0, final Continuation<? super Unit> p1);

    Object deleteOldOtherGeofences(final Continuation<? super Unit> p0);
}

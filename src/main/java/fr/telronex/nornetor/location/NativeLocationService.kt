package fr.telronex.nornetor.location

import fr.nornetor.core.engine.GeoLocation

/**
 * The platform's location provider, tuned for recording a ride or for watching in the background
 * whether a ride starts.
 */
interface NativeLocationService {
    fun getCurrentGeoLocation(): GeoLocation?
    fun startTrackingForUserTraceRecordingNative()
    fun startTrackingForBackgroundActivityRecognitionNative()
}

/*
 * Receives notifications about a trace recording, covering its start, pause, resume and stop,
 * saving and upload outcome, and each location update. isEnabled reports whether the manager is
 * active. Location and failure callbacks carry the current LiveStats, and a successful upload
 * carries an analytics Event.
 */
package fr.telronex.nornetor.data.userTraceRecording.feedbackmanagers;

import fr.nornetor.core.engine.GeoPoint;
import fr.telronex.nornetor.analytics.Event;
import fr.telronex.nornetor.data.userTraceRecording.LiveStats;
import fr.telronex.nornetor.data.userTraceRecording.UserTrace;

public interface UserTraceRecordingFeedbackManager {

    boolean isEnabled();

    void onRecordingStarted();

    void onRecordingPaused();

    void onRecordingResumed();

    void onRecordingStopped();

    void onTraceSaved(UserTrace userTrace);

    void onTraceUploaded(Event event);

    void onTraceUploadFailed(final LiveStats liveStats);

    void onLocationUpdated(final GeoPoint geoPoint, final LiveStats liveStats);
}

/*
 * Declares activity recognition operations: checking availability, reading and toggling a stored
 * preference, and starting or stopping updates, which report their outcome through a success or a
 * failure callback.
 */
package fr.telronex.nornetor.data.activityRecognition.services;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface NativeActivityRecognitionService {
    boolean isActivityRecognitionAvailableNative();
    boolean isActivityRecognitionPrefEnabledNative();
    void enableActivityRecognitionPrefNative();
    void disableActivityRecognitionPrefNative();
    void startActivityUpdatesNative(Function0<Unit> onSuccess, Function0<Unit> onFailure);
    void stopActivityUpdatesNative(Function0<Unit> onSuccess, Function0<Unit> onFailure);
}

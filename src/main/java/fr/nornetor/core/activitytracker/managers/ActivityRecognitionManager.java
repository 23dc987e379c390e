/*
 * Contract for transition-based activity detection: a persisted enabled flag, start, stop and
 * restart tagged with the source that asked for them, the configured activity type, an on-bicycle
 * flag, and injection of fake transitions.
 */
package fr.nornetor.core.activitytracker.managers;

import android.content.Intent;

public interface ActivityRecognitionManager
{
    /**
     * The caller that triggered a start, stop or restart; the shown implementation writes it into
     * the trace log.
     */
    public static enum InteractionSource {
        SETTINGS,
        BOOT,
        SPLASHSCREEN,
        GEOFENCE,
        QUICK_SETTINGS_TILE,
        SYNC_USER_DATA
    };


    boolean isEnabled();

    void enable();

    void disable();

    void restart(InteractionSource interactionSource);

    void start(InteractionSource interactionSource);

    boolean isRunning();

    void stop(InteractionSource interactionSource);

    void updateQuickSettingsTile();

    int getActivityType();

    void activityTransitionEvent(Intent intent);

    void fakeStart();

    void fakeStop();

    void setOnBicycle(boolean isOnBicycle);

    boolean isOnBicycle();
}

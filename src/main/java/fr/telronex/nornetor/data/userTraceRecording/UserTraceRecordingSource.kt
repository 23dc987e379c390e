/*
 * Serializable origins of a trace recording, reduced to analytics trace types.
 */
package fr.telronex.nornetor.data.userTraceRecording

import fr.telronex.nornetor.analytics.Event

import kotlinx.serialization.Serializable

@Serializable
enum class UserTraceRecordingSource {
    NAVIGATION,
    NAVIGATION_RIDE,
    MANUAL,
    DEV,
    ACTIVITY_DETECTION,
    WIDGET,
    WATCH,
    SHORTCUT,
    IN_APP,
    ;

    /**
     * Both navigation sources become Navigation and ACTIVITY_DETECTION becomes
     * ActivityRecognition; every other source, for example WIDGET or WATCH, falls to Manual.
     */
    fun toUserTraceEventSource(): Event.TraceType {
        return when (this) {
            NAVIGATION, NAVIGATION_RIDE -> Event.TraceType.Navigation
            ACTIVITY_DETECTION -> Event.TraceType.ActivityRecognition
            else -> Event.TraceType.Manual
        }
    }
}

/*
 * Names what started a trace recording and turns it into a raw string and back. It can also reduce
 * it to a broader UserTraceRecordingSource. Navigation variants store the itinerary id as a suffix
 * of the raw string.
 */
package fr.telronex.nornetor.data.userTraceRecording

sealed class RecordingEventSource {
    object ActivityRecognition : RecordingEventSource()
    data class Navigation(val itineraryId: String) : RecordingEventSource()
    data class NavigationRide(val itineraryId: String) : RecordingEventSource()

    // Groups the sources started by hand by the user
    object Manual {
        /**
         * Manual itself is not a RecordingEventSource. Only its nested objects are, so the when
         * branches name them as Manual.X.
         */
        object InApp : RecordingEventSource()
        object Shortcut : RecordingEventSource()
        object Watch : RecordingEventSource()
        object Widget : RecordingEventSource()
    }

    /**
     * For example, Navigation("42") gives "NAVIGATION_42", which from parses back into
     * Navigation("42").
     */
    fun toRawValue(): String {
        return when (this) {
            ActivityRecognition -> "ACTIVITY_RECOGNITION"
            is NavigationRide -> "NAVIGATION_RIDE_$itineraryId"
            is Navigation -> "NAVIGATION_$itineraryId"
            Manual.InApp -> "IN_APP"
            Manual.Shortcut -> "SHORTCUT"
            Manual.Watch -> "WATCH"
            Manual.Widget -> "WIDGET"
        }
    }

    /**
     * The itinerary id is dropped here, and all four Manual sources become MANUAL.
     */
    fun toUserTraceRecordingSource(): UserTraceRecordingSource {
        return when (this) {
            ActivityRecognition -> UserTraceRecordingSource.ACTIVITY_DETECTION
            is Navigation -> UserTraceRecordingSource.NAVIGATION
            is NavigationRide -> UserTraceRecordingSource.NAVIGATION_RIDE
            Manual.InApp -> UserTraceRecordingSource.MANUAL
            Manual.Shortcut -> UserTraceRecordingSource.MANUAL
            Manual.Watch -> UserTraceRecordingSource.MANUAL
            Manual.Widget -> UserTraceRecordingSource.MANUAL
        }
    }

    companion object {
        fun from(rawValue: String): RecordingEventSource {
            return when {
                rawValue == "ACTIVITY_RECOGNITION" -> ActivityRecognition
                // This check must come before the NAVIGATION_ check, because "NAVIGATION_RIDE_42"
                // also starts with "NAVIGATION_" and would otherwise parse as
                // Navigation("RIDE_42").
                rawValue.startsWith("NAVIGATION_RIDE_") -> NavigationRide(rawValue.removePrefix("NAVIGATION_RIDE_"))
                rawValue.startsWith("NAVIGATION_") -> Navigation(rawValue.removePrefix("NAVIGATION_"))
                else -> when (rawValue) {
                    "IN_APP" -> Manual.InApp
                    "SHORTCUT" -> Manual.Shortcut
                    "WATCH" -> Manual.Watch
                    "WIDGET" -> Manual.Widget
                    else -> Manual.InApp // Unknown values fall back to in-app
                }
            }
        }
    }
}

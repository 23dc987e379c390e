/*
 * Maps a recording event source to a recording kind, once for the data layer's RecordingType and
 * once for the analytics Event.RecordingType. Both when blocks group the sources the same way, so
 * a new source must be added to each of them.
 */
package fr.telronex.nornetor.data.userTraceRecording.extensions

import fr.telronex.nornetor.analytics.Event
import fr.telronex.nornetor.data.userTraceRecording.RecordingEventSource
import fr.telronex.nornetor.data.userTraceRecording.RecordingType

fun RecordingEventSource.toRecordingType(): RecordingType {
    // Every manual source (in-app, shortcut, widget, watch) gives Manual, and both Navigation and
    // NavigationRide give Navigation.
    return when (this) {
        is RecordingEventSource.ActivityRecognition -> RecordingType.ActivityRecognition
        is RecordingEventSource.Manual.InApp,
        RecordingEventSource.Manual.Shortcut,
        RecordingEventSource.Manual.Widget,
        RecordingEventSource.Manual.Watch -> RecordingType.Manual
        is RecordingEventSource.Navigation -> RecordingType.Navigation
        is RecordingEventSource.NavigationRide -> RecordingType.Navigation
    }
}

fun RecordingEventSource.toEventRecordingType(): Event.RecordingType {
    // Uses the same grouping as toRecordingType but yields the analytics enum.
    return when (this) {
        is RecordingEventSource.ActivityRecognition -> Event.RecordingType.ActivityRecognition
        is RecordingEventSource.Manual.InApp,
        RecordingEventSource.Manual.Shortcut,
        RecordingEventSource.Manual.Widget,
        RecordingEventSource.Manual.Watch -> Event.RecordingType.Manual
        is RecordingEventSource.Navigation -> Event.RecordingType.Navigation
        is RecordingEventSource.NavigationRide -> Event.RecordingType.Navigation
    }
}

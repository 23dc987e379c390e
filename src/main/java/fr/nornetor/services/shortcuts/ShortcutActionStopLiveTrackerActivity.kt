/*
 * Shortcut activity that stops live trace recording, tagged as a manual in-app stop, and then
 * finishes without showing any UI.
 */
package fr.nornetor.services.shortcuts

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import dagger.hilt.android.AndroidEntryPoint

import fr.telronex.nornetor.data.userTraceRecording.RecordingEventSource
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService

import javax.inject.Inject

@AndroidEntryPoint
class ShortcutActionStopLiveTrackerActivity : Hilt_ShortcutActionStopLiveTrackerActivity() {

    @Inject
    lateinit var userTraceRecordingService: UserTraceRecordingService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Because of this check, tapping while no recording is running does not call stop.
        if (userTraceRecordingService.isStarted) {
            userTraceRecordingService.stop(RecordingEventSource.Manual.InApp)
        }

        finish()
    }
}

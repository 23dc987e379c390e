/*
 * Shortcut activity with no screen of its own that starts live trace recording and then finishes.
 * When no recording is running and UserTraceUtils.canLaunchRecording allows a manual start, it
 * starts the service directly. If the trace repository is not enabled, it instead relaunches the
 * app's launch activity with a marker URI, so the app can ask for the save permission.
 */
package fr.nornetor.services.shortcuts

import android.net.Uri
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import dagger.hilt.android.AndroidEntryPoint

import fr.nornetor.core.activitytracker.managers.utils.UserTraceUtils
import fr.nornetor.core.geolocation.GeoLocationManager
import fr.nornetor.core.usertraces.UserTraceRecordSource
import fr.nornetor.core.usertraces.repositories.UserTraceRepository
import fr.nornetor.injects.bus.AppBus
import fr.telronex.nornetor.data.userTraceRecording.RecordingEventSource
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService

import javax.inject.Inject

@AndroidEntryPoint
class ShortcutActionStartLiveTrackerActivity : Hilt_ShortcutActionStartLiveTrackerActivity() {

    @Inject
    lateinit var bus: AppBus

    @Inject
    lateinit var geoLocationManager: GeoLocationManager

    @Inject
    lateinit var userTraceRecordingService: UserTraceRecordingService

    @Inject
    lateinit var userTraceRepository: UserTraceRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If a recording is already running, nothing happens here, and the activity still finishes
        // below.
        if (!userTraceRecordingService.isStarted) {
            if (UserTraceUtils.canLaunchRecording(
                    this,
                    bus,
                    UserTraceRecordSource.MANUAL,
                    geoLocationManager,
                    userTraceRepository
                )
            ) {
                if (userTraceRepository.isEnabled) {
                    userTraceRecordingService.start(RecordingEventSource.Manual.InApp)
                } else {
                    // Reopen the app so it can ask for the save permission
                    val dataUri = Uri.parse("nornetor.record.savepermission:SAVEPERMISSION")
                    val packageManager = packageManager
                    // getLaunchIntentForPackage returns null when the package has no launchable
                    // entry, so the null check is needed.
                    val intent = packageManager.getLaunchIntentForPackage(this.packageName)
                    if (intent != null) {
                        intent.data = dataUri

                        // Checking resolveActivity first prevents startActivity from throwing
                        // ActivityNotFoundException when nothing can handle the intent.
                        val resolveInfo = intent.resolveActivity(packageManager)
                        if (resolveInfo != null) {
                            startActivity(intent)
                        }
                    }
                }
            }
        }

        // Every branch reaches this point, so tapping the shortcut leaves no activity open.
        finish()
    }
}

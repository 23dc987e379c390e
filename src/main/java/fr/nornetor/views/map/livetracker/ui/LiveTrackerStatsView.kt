/*
 * Shows live tracker stats in a dialog, fed by the ViewModel from LocalLiveTrackerStatsViewModel.
 * UserTraceValidator checks the trace and tells the dialog whether it is invalid; duration,
 * distance and average speed are passed as they are. The dialog's switch callback either asks to
 * enable activity recognition or disables it, and each path writes the service's running state
 * back into checkedState. Back press and dismiss both pop the hosting fragment.
 */
package fr.nornetor.views.map.livetracker.ui

import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import fr.nornetor.R
import fr.nornetor.core.utils.Dialogs
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.getActivity
import fr.nornetor.views.events.PopFragmentEvent
import fr.nornetor.views.map.livetracker.RecordSource
import fr.nornetor.views.map.livetracker.viewmodels.LocalLiveTrackerStatsViewModel
import fr.telronex.nornetor.UserTraceValidator

@Composable
fun LiveTrackerStatsView() {
    /* Retrieve ViewModel */
    val model = LocalLiveTrackerStatsViewModel.current
    /* Retrieve liveStats from ViewModel */
    val liveStats by remember { mutableStateOf(model.liveStats) }
    /* Show live tracker stats dialog */
    val showLiveTrackerStatsDialog by remember { mutableStateOf(true) }
    /* Offer the activity detection switch when live tracking runs without activity recognition */
    var showActivityDetectionSwitch = false
    // This is recomputed on every recomposition, so the switch is offered only while the source is
    // LiveTracking and the recognition service reports disabled.
    if (model.recordSource == RecordSource.LiveTracking && !model.activityRecognitionService.isEnabled()) {
        showActivityDetectionSwitch = true;
    }
    /* Retrieve Context */
    val context = LocalContext.current
    /* Retrieve Activity */
    val activity = context.getActivity()
    /* Remember state of switch Activity detection */
    val checkedState = remember { mutableStateOf(false) }

    // Intercepting the system back button to close the activity stats screen
    BackHandler(true) {
        // Does the same as the dialog's dismiss callback; with a null activity no call is made.
        activity?.popFragment(PopFragmentEvent())
    }

    NornetorTheme {
        if (showLiveTrackerStatsDialog) {
            // The validity check reads liveStats, which is captured once on first composition,
            // while the duration, distance and speed arguments read model.liveStats again on each
            // recomposition.
            LiveTrackerStatsDialog(
                !UserTraceValidator(liveStats.distance.toDouble(), liveStats.duration, 2, liveStats.startDateTime.millis.toDouble(), liveStats.endDateTime.millis.toDouble()).isValid,
                showActivityDetectionSwitch,
                checkedState,
                model.liveStats.duration.toLong(),
                model.liveStats.distance,
                model.liveStats.avgSpeed,
                {
                    // on dismiss
                    activity?.popFragment(PopFragmentEvent())
                },
                {
                    // When recognition is off, the user is asked to confirm before it is enabled;
                    // otherwise it is disabled.
                    if (!model.activityRecognitionService.isEnabled()) {
                        val title = context.getString(R.string.settings_userTrace_activityRecognition_title)
                        val description = context.getString(R.string.settings_userTrace_activityRecognition_description)
                        val enableLabel = context.getString(R.string.common_action_enable)
                        val notNowLabel = context.getString(R.string.common_action_notNow)
                        val aboutLabel = null
                        val dialogClickListener = View.OnClickListener {
                            model.activityRecognitionService.enable {
                                // Set from isRunning after enabling finishes, so the switch stays
                                // off if the service did not start.
                                checkedState.value = model.activityRecognitionService.isRunning
                            }
                        }
                        val onCancelClickListener = View.OnClickListener {
                            checkedState.value = false
                        }
                        // The not-now listener and the trailing callback both turn the switch off,
                        // so it shows checked only after a successful enable.
                        Dialogs.ask(context, title, description, enableLabel, notNowLabel, aboutLabel, dialogClickListener, onCancelClickListener) {
                            checkedState.value = false
                        }
                    } else {
                        if (model.activityRecognitionService.isEnabled()) {
                            model.activityRecognitionService.disable {
                                // Shows whether the service still runs after disabling.
                                checkedState.value = model.activityRecognitionService.isRunning
                            }
                        }
                    }
                },)

        }


    }
}

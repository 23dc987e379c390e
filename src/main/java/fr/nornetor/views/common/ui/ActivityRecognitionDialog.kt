/*
 * Toggles activity recognition from a settings switch: when it is disabled, a dialog asks the user
 * and enables it only on consent; when it is enabled, it is disabled directly without asking.
 */
package fr.nornetor.views.common.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import fr.nornetor.R
import fr.nornetor.core.utils.Dialogs
import fr.telronex.nornetor.data.activityRecognition.services.ActivityRecognitionService

fun showActivityRecognitionDialog(
    activityRecognitionService: ActivityRecognitionService,
    checkedState: MutableState<Boolean>,
    context: Context
) {
    if (!activityRecognitionService.isEnabled()) {
        Dialogs.ask(
            context,
            context.getString(R.string.settings_userTrace_activityRecognition_title),
            context.getString(R.string.settings_userTrace_activityRecognition_description),
            context.getString(R.string.common_action_enable),
            context.getString(R.string.common_action_notNow),
            null,
            {
                // The switch is set from isRunning once enabling finishes, so it stays off if the
                // service is not running then.
                activityRecognitionService.enable {
                    checkedState.value = activityRecognitionService.isRunning
                }
            },
            { checkedState.value = false }, {
                checkedState.value = false
            }
        )
    } else if (activityRecognitionService.isEnabled()) {
        // After disabling, the switch again mirrors isRunning instead of being forced off.
        activityRecognitionService.disable {
            checkedState.value = activityRecognitionService.isRunning
        }
    }
}

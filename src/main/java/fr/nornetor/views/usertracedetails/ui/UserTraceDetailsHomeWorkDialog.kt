/*
 * Shows a one-button alert dialog in the app theme. It keeps no state of its own, so the caller
 * decides when it is shown and hides it from within onDismiss.
 */
package fr.nornetor.views.usertracedetails.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.nornetor.R
import fr.nornetor.views.common.ui.ButtonPrimary
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.nornetorTypography

/**
 * Tells the user that this ride counts as a home to work ride; the OK button and any dismissal
 * only call onDismiss.
 */
@Composable
fun UserTraceDetailsHomeWorkDialog(onDismiss: () -> Unit) {
    // The theme wrapper makes the dialog draw with the app's theme instead of whatever theme
    // surrounds the caller.
    NornetorTheme {
        // A tap outside, a back press and the OK button all end in the same callback, so the
        // caller cannot tell them apart.
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                ButtonPrimary(
                    modifier = Modifier.padding(8.dp),
                    text = stringResource(R.string.account_action_ok),
                    onClickButton = onDismiss
                )
            },
            title = {
                Text(
                    text = stringResource(R.string.profile_user_trace_home_work_trace),
                    style = nornetorTypography.h6
                )
            },
            text = {
                Text(
                    text = stringResource(R.string.profile_user_trace_home_work_marked_description),
                    style = nornetorTypography.subtitle1
                )
            }
        )
    }
}

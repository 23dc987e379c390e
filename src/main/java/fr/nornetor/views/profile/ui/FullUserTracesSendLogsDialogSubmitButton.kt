package fr.nornetor.views.profile.ui

import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import fr.nornetor.R
import fr.nornetor.views.profile.viewmodels.ProfileTracesViewModel
import kotlin.jvm.internal.Ref
import kotlinx.datetime.Instant

@Composable
internal fun FullUserTracesSendLogsDialogSubmitButton(
    profileTracesViewModel: ProfileTracesViewModel,
    currentInstant: Ref.ObjectRef<Instant>,
    alertDialogState: MutableState<Boolean>,
    descriptionState: MutableState<TextFieldValue>,
    submitSendLogsState: MutableState<Boolean>
) {
    // The transparent background and zero elevation make the button look like plain text.
    val colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent)
    val elevation = ButtonDefaults.elevation(defaultElevation = 0.dp)
    // The alert closes before the upload starts. currentInstant.element is read at click time, so
    // the caller's latest stored instant is sent, not one captured at composition. The submitted
    // flag is set only after sendLogs returns.
    Button(
        onClick = {
            setAlertDialogOpen(alertDialogState, false) 
            profileTracesViewModel.sendLogs(
                (currentInstant.element), descriptionValue(descriptionState).text
            )
            setSubmitSendLogs(submitSendLogsState, true)
        },
        elevation = elevation,
        colors = colors,
    )
    {
        Text(text = stringResource(id = R.string.handle_emergency_stop_send_logs))
    }
}

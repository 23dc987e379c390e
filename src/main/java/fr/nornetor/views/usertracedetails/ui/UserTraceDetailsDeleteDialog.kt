/*
 * Asks the user to confirm deleting a user trace, then follows the view model's deletion state to
 * show progress and report success. Pressing the confirm button starts the deletion in the view
 * model and sets a local flag. The deletion state is collected only while that flag is set.
 * Loading shows a spinner, and Success shows a toast, resets the view model's state and calls
 * onDelete. Error clears the flag so the user can try again.
 */
package fr.nornetor.views.usertracedetails.ui

import android.view.Gravity
import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import fr.nornetor.R
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.common.ui.nornetorTypography
import fr.nornetor.views.usertracedetails.viewmodels.UserTraceDetailsViewModel
import fr.telronex.nornetor.ui.profile.ProfileDeleteTraceState
import java.util.Locale

@Composable
fun UserTraceDetailsDeleteDialog(viewModelUserTraceDetails: UserTraceDetailsViewModel, onDismiss: () -> Unit, onDelete: () -> Unit) {

    // Remembered across recompositions, this flag disables the confirm button while a request is
    // pending, so a second tap cannot start another delete. It also keeps deletion states from
    // before the click from being acted on.
    var submitDeleteTrace by remember { mutableStateOf(false) }

    NornetorTheme {
        // A tap outside the dialog, the back action and the cancel button all just call onDismiss;
        // none of them stops a deletion already requested.
        AlertDialog(
            onDismissRequest = {
                onDismiss.invoke()
            },
            confirmButton = {
                Button(onClick = {
                    viewModelUserTraceDetails.deleteUserTrace()
                    submitDeleteTrace = true
                }, enabled = !submitDeleteTrace, elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent)) {
                    Text(
                        text = stringResource(R.string.nornetor_delete_action).uppercase(Locale.ROOT),
                        style = nornetorTypography.button, color = nornetorColors.primaryMainBlue
                    )
                }
            },
            dismissButton = {
                Button(
                    onClick = onDismiss, elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent)
                ) {
                    Text(
                        text = stringResource(R.string.nornetor_cancel_action).uppercase(Locale.ROOT),
                        style = nornetorTypography.button, color = nornetorColors.neutralMainGrey
                    )
                }
            },
            title = {
                Text(
                    text = stringResource(id = R.string.stats_userTrace_delete_dialog_title),
                    style = nornetorTypography.h6
                )
            },
            text = {
                Text(
                    text = stringResource(id = R.string.stats_userTrace_delete_dialog_desc),
                    style = nornetorTypography.subtitle1
                )
            }
        )
    }
    if (submitDeleteTrace) {
        // The state is collected only while the flag is true, and each new value recomposes and
        // re-enters this when. WaitForAction and any unlisted state draw nothing, and the dialog
        // stays as it is.
        when (viewModelUserTraceDetails.deletionState.collectAsState().value) {
            is ProfileDeleteTraceState.WaitForAction -> { }
            is ProfileDeleteTraceState.Loading -> {
                // The spinner's box fills the screen width, centred horizontally, with its bottom
                // edge 50dp above the bottom of the screen.
                ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                    val (box) = createRefs()
                    Box(modifier = Modifier.constrainAs(box) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom, margin = 50.dp)
                    }, contentAlignment = Alignment.TopStart) {
                        CircularProgressIndicator(
                            color = nornetorColors.primaryMainBlue, strokeWidth = 5.dp,
                            modifier = Modifier
                                .size(48.dp)
                                .align(Alignment.Center)
                        )
                    }
                }
            }
            is ProfileDeleteTraceState.Success -> {
                // These steps run during composition, so they repeat on every recomposition that
                // still sees Success. Clearing the flag and resetting the view model's state stops
                // the toast and onDelete from firing again.
                submitDeleteTrace = false
                // The toast's gravity is set to the top of the screen, with an offset of 16
                // pixels.
                Toast.makeText(LocalContext.current, stringResource(R.string.stats_userTrace_feedback_delete_success),
                    Toast.LENGTH_LONG).apply { setGravity(Gravity.TOP, 0, 16);show() }
                viewModelUserTraceDetails.resetDeletionState()
                onDelete()
            }
            is ProfileDeleteTraceState.Error -> {
                // On Error the flag is cleared, which re-enables the confirm button and stops
                // observing the state. No message is shown here.
                submitDeleteTrace = false
            }
            else -> {

            }
        }
    }
}

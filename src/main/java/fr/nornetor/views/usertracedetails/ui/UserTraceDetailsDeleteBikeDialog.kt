/*
 * Shows a confirmation dialog for deleting a user trace, then reacts to the view model's deletion
 * state. Pressing confirm calls onConfirm, starts the deletion with deleteUserTrace and sets a
 * local flag. That flag disables the confirm button and makes the composable begin reading
 * deletionState. Loading draws a spinner over the screen. Success shows a toast, resets the view
 * model's state and calls onDelete. Error clears the flag so the user can confirm again, while
 * dismissing only calls onDismiss.
 */
package fr.nornetor.views.usertracedetails.ui

import android.view.Gravity
import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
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
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import fr.nornetor.R
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.usertracedetails.viewmodels.UserTraceDetailsViewModel
import fr.telronex.nornetor.ui.profile.ProfileDeleteTraceState

/**
 * onConfirm runs as soon as confirm is tapped, before the deletion has a result. onDelete runs
 * only once a Success state has been observed.
 */
@Composable
fun UserTraceDetailsDeleteBikeDialog(
    viewModelUserTraceDetails: UserTraceDetailsViewModel,
    onDismiss: () -> Unit,
    onDelete: () -> Unit,
    onConfirm: () -> Unit
) {
    // This flag is kept across recompositions. It becomes true on confirm and false again on
    // Success or Error. While it is false, deletionState is not read at all, so a state left over
    // from before the tap triggers nothing.
    var submitDeleteTrace by remember { mutableStateOf(false) }
    NornetorTheme {
        // The dialog never hides itself. It stays on screen, spinner included, until the caller
        // stops composing it, for example from onDismiss or onDelete.
        AlertDialog(
            onDismissRequest = { onDismiss() },
            confirmButton = {
                Button(
                    onClick = {
                        onConfirm()
                        viewModelUserTraceDetails.deleteUserTrace()
                        submitDeleteTrace = true
                    },
                    enabled = !submitDeleteTrace,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Transparent,
                        contentColor = nornetorColors.primaryVeryDarkGray
                    ),
                    elevation = ButtonDefaults.buttonElevation(
                        defaultElevation = 0.dp,
                    ),
                ) {
                    Text(
                        text = stringResource(id = R.string.stats_userTraces_deleteForm_confirm)
                            .uppercase()
                    )
                }
            },
            dismissButton = {
                Button(
                    onClick = { onDismiss() },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Transparent,
                        contentColor = nornetorColors.primaryVeryDarkGray
                    ),
                    elevation = ButtonDefaults.buttonElevation(
                        defaultElevation = 0.dp,
                    ),
                ) {
                    Text(
                        text = stringResource(id = R.string.stats_userTraces_follow_yes)
                            .uppercase()
                    )
                }
            },
            title = {
                Text(
                    text = stringResource(id = R.string.stats_userTraces_deleteForm_title),
                    fontSize = 20.sp,
                    lineHeight = 20.sp
                )
            },
            text = {
                Text(
                    text = stringResource(id = R.string.stats_userTraces_deleteForm_message),
                )
            },
            backgroundColor = nornetorColors.primaryWhite
        )
    }
    // Any later Loading, Success or Error is handled only after the user has confirmed in this
    // dialog.
    if (submitDeleteTrace) {
        // collectAsState is called inside the if, so the subscription starts on confirm and is
        // dropped once the flag goes back to false.
        when (viewModelUserTraceDetails.deletionState.collectAsState().value) {
            is ProfileDeleteTraceState.WaitForAction ->
                Unit

            is ProfileDeleteTraceState.Loading -> {
                // The spinner is drawn in a full-size layout next to the dialog, centred
                // horizontally and placed 50dp above the bottom edge.
                ConstraintLayout(
                    modifier = Modifier.fillMaxSize()
                ) {
                    val (progressBar) = createRefs()
                    Box(
                        modifier = Modifier.constrainAs(progressBar) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            bottom.linkTo(parent.bottom, margin = 50.dp)
                        }
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .size(48.dp)
                                .align(Alignment.Center),
                            color = nornetorColors.primaryMainBlue,
                            strokeWidth = 5.dp
                        )
                    }
                }
            }

            is ProfileDeleteTraceState.Success -> {
                // Clearing the flag first removes this branch on the next recomposition. As a
                // result, the toast and onDelete fire for this Success rather than on every
                // redraw.
                submitDeleteTrace = false
                val toast = Toast.makeText(
                    LocalContext.current,
                    stringResource(id = R.string.stats_userTrace_feedback_delete_success),
                    Toast.LENGTH_LONG
                )
                // The vertical offset of 16 is in pixels, not dp.
                toast.setGravity(Gravity.TOP, 0, 16)
                toast.show()
                // The view model's deletion state is reset before onDelete runs, so the caller
                // sees it already cleared.
                viewModelUserTraceDetails.resetDeletionState()
                onDelete()
            }

            is ProfileDeleteTraceState.Error -> {
                // Setting the flag back removes the spinner and re-enables confirm. No error
                // message is shown here.
                submitDeleteTrace = false
            }
        }
    }
}

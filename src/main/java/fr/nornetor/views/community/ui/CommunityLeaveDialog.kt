/*
 * Shows a modal confirmation dialog for leaving a group, made of a header holding a close icon and
 * a content section with a description and cancel and confirm buttons. Confirming calls the view
 * model's leave, and the content then reacts to the state flow the view model exposes. Loading
 * disables the confirm button. Success dismisses the dialog, shows a toast, navigates to the
 * community hub route and resets the view model state. Error dismisses the dialog and shows an
 * error toast. One onDismiss callback is shared by back press, outside tap, the close icon, the
 * cancel button and both result branches.
 */
package fr.nornetor.views.community.ui

import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import fr.nornetor.R
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.common.ui.getErrorMessage
import fr.nornetor.views.community.viewmodels.CommunityGroupLeaveViewModel
import fr.telronex.nornetor.ui.community.CommunityGroupLeaveState

/**
 * Reusable dialog to leave a group
 *
 * @param groupId group identifier
 * @param onDismiss callback for when dialog is dismissed. It can be triggered by the system (back button)
 */
@Composable
fun CommunityLeaveDialog(
    groupId: Long,
    navController: NavController,
    onDismiss: () -> Unit
) {
    // Passes darkTheme = false, so everything inside the dialog uses the theme's light variant
    // whatever theme the caller uses.
    NornetorTheme(darkTheme = false) {
        // Back press and outside tap both call onDismiss. With usePlatformDefaultWidth = false,
        // the Card's own 16.dp padding sets the side margins instead of the platform's default
        // dialog width.
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false
            )
        ) {
            // Dim the window behind the dialog
            (LocalView.current.parent as DialogWindowProvider).window.setDimAmount(0.5F)
            // The Material Card places its children in a Box-like surface, so the header and
            // content below are drawn on top of each other rather than one after the other.
            Card(
                modifier = Modifier.padding(16.dp),
                shape = RoundedCornerShape(10.dp),
                elevation = 8.dp
            ) {
                // The header is drawn first, so the content column overlaps it. The description's
                // 64.dp top padding is what keeps the text clear of the close icon.
                CommunityLeaveDialogHeader(onDismiss)
                CommunityLeaveDialogContent(onDismiss, groupId, navController)
            }
        }
    }
}

/**
 * Header of dialog box. It contains only close button (cross icon)
 */
@Composable
fun CommunityLeaveDialogHeader(onDismiss: () -> Unit) {
    // A full-width white strip whose only child is pinned to the top end corner with a 24.dp
    // inset.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(nornetorColors.primaryWhite)
    ) {
        // Closes the dialog without leaving, through the same callback as the cancel button.
        IconButton(
            onClick = {
                onDismiss()
            },
            modifier = Modifier
                .padding(top = 24.dp, end = 24.dp)
                .size(20.dp)
                .align(Alignment.TopEnd)
        ) {
            // With contentDescription = null, accessibility services get no label for this button.
            Icon(
                painter = painterResource(id = R.drawable.ic_cross),
                contentDescription = null,
                tint = nornetorColors.missionChallengeGray
            )
        }
    }
}

/**
 * Content of leave group dialog. It contains all interactive elements (description, cancel leave buttons)
 * @param onDismiss callback when user quits without leaving the group
 * @param model view model to manage group leaving state
 */
@Composable
fun CommunityLeaveDialogContent(
    onDismiss: () -> Unit,
    groupId: Long,
    navController: NavController,
    model: CommunityGroupLeaveViewModel = hiltViewModel()
) {
    // Collecting the flow as state makes each new emission recompose this function and run the
    // when block below again.
    val state by model.state.collectAsState()
    // Set only in the Loading branch. remember keeps it across recompositions, and it starts again
    // from false when the composable re-enters composition.
    var isLoading by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(top = 64.dp),
            text = stringResource(R.string.community_action_leave_description),
            color = nornetorColors.primaryVeryDarkGray,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
        // Both buttons take weight 1f, so they split the row equally, and each gives up 8.dp on
        // its inner side as a gap.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            OutlinedButton(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .height(54.dp)
                    .weight(1f),
                onClick = { onDismiss() },
                border = BorderStroke(1.dp, nornetorColors.secondaryButtonsBlue)
            ) {
                Text(
                    text = stringResource(id = R.string.community_action_leave_negative_cta),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
            // The result of this call arrives later through state, not through this click handler.
            Button(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .height(54.dp)
                    .weight(1f),
                onClick = {
                    model.leave(groupId = groupId)
                },
                enabled = !isLoading,
                colors = ButtonDefaults.buttonColors(backgroundColor = nornetorColors.primaryMainBlue)
            ) {
                Text(
                    text = stringResource(id = R.string.community_action_leave_positive_cta),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
        // Binding the state to currentState gives a stable value that smart casts, so the Error
        // branch can read its error field.
        when (val currentState = state) {
            is CommunityGroupLeaveState.Loading -> {
                // Disable leave button while waiting for operation to finish
                isLoading = true
            }
            is CommunityGroupLeaveState.Success -> {
                // When operation is finished, close current Dialog, display toast and go back to community hub
                val context = LocalContext.current
                // Resolved here because stringResource is composable and cannot be called inside
                // the LaunchedEffect coroutine.
                val message = stringResource(R.string.community_leave_confirmation)
                // Keyed on the Success instance, so this block runs once per distinct success
                // value rather than on every recomposition.
                LaunchedEffect(currentState) {
                    onDismiss()
                    Toast.makeText(
                        context,
                        message,
                        Toast.LENGTH_LONG
                    ).show()
                    // Requests navigation to the hub route while the dialog is being dismissed.
                    navController.navigate(CommunityScreen.CommunityHub.route)
                    // Runs after navigation is requested; the value the state resets to is decided
                    // by the view model.
                    model.stateReset()
                }
            }
            is CommunityGroupLeaveState.WaitingForAction -> {
                // No button have been clicked yet. Do nothing
            }
            is CommunityGroupLeaveState.Error -> {
                // Operation has failed: close current Dialog and display error toast
                onDismiss()
                // Unlike the Success branch, the dismiss and this toast run directly during
                // composition instead of inside an effect, so they execute whenever this branch is
                // composed while the state is Error.
                Toast.makeText(
                    LocalContext.current,
                    getErrorMessage(currentState.error),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
}

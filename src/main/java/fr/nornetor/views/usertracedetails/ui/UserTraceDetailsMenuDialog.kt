/*
 * Shows a bottom-anchored action menu for one user trace inside a full-width Compose dialog. Each
 * row only forwards a tap to one of the caller's lambdas and never calls onDismiss, so the caller
 * decides whether to hide the menu after an action. Back press, a tap outside the window and a tap
 * on the filler area above the menu all go to the same onDismiss callback. The last row and its
 * divider appear only when showGetLogAction is true.
 */
package fr.nornetor.views.usertracedetails.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import fr.nornetor.R
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.nornetorColors

/**
 *  Dialog for user trace details menu
 *
 */
@Composable
fun UserTraceDetailsMenuDialog(showGetLogAction: Boolean,
                               onDownload: () -> Unit,
                               onDelete: () -> Unit,
                               onSendLogs: () -> Unit,
                               onDismiss: () -> Unit,
                               onGetLogs: () -> Unit) {
    // The theme wraps the Dialog rather than its content, and still applies because composition
    // locals carry into the dialog's own window, so nornetorColors resolve the same inside.
    NornetorTheme {
        // usePlatformDefaultWidth = false drops the platform's narrower default dialog width, so
        // fillMaxWidth on the column below reaches the edges of the window. Without it the menu
        // would be inset from the sides.
        Dialog(
            onDismissRequest = onDismiss, properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false
            )
        ) {
            // Menu form
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                // Transparent dummy box for onDismissRequest
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1F)
                        .clickable {
                            // weight(1F) gives this box all the vertical space the menu rows leave
                            // over, which pushes the white menu to the bottom edge. Its
                            // translucent gray background fills that space, and a tap on it
                            // dismisses like back press does.
                            onDismiss.invoke()
                        }
                        .background(nornetorColors.primaryGrayTransparent)
                )
                // This column sizes to its rows, so the white background covers only the menu and
                // not the filler above it.
                Column(
                    modifier = Modifier.background(nornetorColors.primaryWhite),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Download GPX
                    Box(
                        modifier = Modifier
                            .padding(5.dp)
                            .fillMaxWidth()
                            .clickable {
                                // Only onDownload runs here. The dialog stays on screen until the
                                // caller stops composing this function.
                                onDownload.invoke()
                            },
                        contentAlignment = Alignment.TopStart,
                        content = {
                            Text(
                                text = stringResource(id = R.string.common_action_downloadAsGpx),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(8.dp),
                                color = nornetorColors.primaryVeryDarkGray,
                                fontWeight = FontWeight.Normal,
                                textAlign = TextAlign.Center
                            )
                        }
                    )
                    // Dividers go between rows and never after the last visible one. With the
                    // three fixed rows there are two of them.
                    Divider(
                        color = nornetorColors.primaryLightGray,
                        thickness = 1.dp
                    )
                    // Delete the tour
                    Box(
                        modifier = Modifier
                            .padding(5.dp)
                            .fillMaxWidth()
                            .clickable {
                                // The row is colored with secondaryError to set it apart from the
                                // others. A single tap calls onDelete at once, with no
                                // confirmation step in this dialog.
                                onDelete.invoke()
                            },
                        contentAlignment = Alignment.TopStart,
                        content = {
                            Text(
                                text = stringResource(id = R.string.stats_userTrace_problem_action_delete),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(8.dp),
                                color = nornetorColors.secondaryError,
                                fontWeight = FontWeight.Normal,
                                textAlign = TextAlign.Center
                            )
                        }
                    )
                    // This divider separates the delete row from the report row.
                    Divider(
                        color = nornetorColors.primaryLightGray,
                        thickness = 1.dp
                    )

                    // Report a recording issue
                    Box(
                        modifier = Modifier
                            .padding(5.dp)
                            .fillMaxWidth()
                            .clickable {
                                // No divider follows this row unless the optional row below is
                                // shown, so the menu never ends on a trailing divider.
                                onSendLogs.invoke()
                            },
                        contentAlignment = Alignment.TopStart,
                        content = {
                            Text(
                                text = stringResource(id = R.string.stats_userTrace_recordingIssue_action_report),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(8.dp),
                                color = nornetorColors.primaryVeryDarkGray,
                                fontWeight = FontWeight.Normal,
                                textAlign = TextAlign.Center
                            )
                        }
                    )

                    // Get logs
                    if (showGetLogAction) {
                        // The divider sits inside the condition so it appears only with the
                        // get-logs row. When showGetLogAction is false, the menu ends at the
                        // report row.
                        Divider(
                            color = nornetorColors.primaryLightGray,
                            thickness = 1.dp
                        )

                        // padding comes before clickable in the chain, so the 5.dp margin around
                        // each row does not respond to taps. The Text adds another 8.dp inside the
                        // tappable area, which widens the touch target without widening the gap
                        // between rows.
                        Box(
                            modifier = Modifier
                                .padding(5.dp)
                                .fillMaxWidth()
                                .clickable {
                                    // This row's label is a literal string rather than a string
                                    // resource, so it shows the same text in every locale.
                                    onGetLogs.invoke()
                                },
                            contentAlignment = Alignment.TopStart,
                            content = {
                                Text(
                                    text = "Copier les logs",
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(8.dp),
                                    color = nornetorColors.primaryVeryDarkGray,
                                    fontWeight = FontWeight.Normal,
                                    textAlign = TextAlign.Center
                                )
                            }
                        )
                    }
                }
            }
        }
    }
}

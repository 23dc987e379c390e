/*
 * Shows a modal dialog that asks whether a user trace was an outward or a return trip to work, and
 * reports the answer through onTagWorkTrace with Direction.OUTWARD or Direction.RETURN. Both
 * direction buttons share one remembered flag: the first click on either one calls the callback
 * and then disables both, so a single dialog instance reports at most one direction per tap
 * sequence. The "not yet" button and any outside or back dismissal all call onDismiss. The dialog
 * never hides itself, so the caller decides when to stop composing it.
 */
package fr.nornetor.views.usertracedetails.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import fr.nornetor.R
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.dimensions
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.common.ui.nornetorTypographies
import fr.telronex.nornetor.data.profile.repositories.remotedatasources.ProfileUserTracesRemoteDataSourceMultiplatform.Companion.Direction

/**
 * Display a dialog to ask user to tag a user trace as going or returning to work.
 * @param onDismiss [Function][kotlin.Function] Function to dismiss the dialog.
 * @param onTagWorkTrace [Function][kotlin.Function] Function to tag the user trace as going or returning to work.
 */
@Composable
fun UserTraceWorkTripDirectionDialog(
    onDismiss: () -> Unit,
    onTagWorkTrace: (direction: Direction) -> Unit
) {
    // Starts false and is set to true after onTagWorkTrace returns, which disables both direction
    // buttons on the next recomposition because each button uses enabled =
    // !submitWorkTripDirection. It lives in remember, so it survives recompositions but resets
    // when this composable leaves composition and is shown again. Nothing sets it back to false,
    // and tagging does not call onDismiss. For example, after a tap on the outward button the
    // dialog stays on screen with both direction buttons greyed out until the caller removes it or
    // the user dismisses it.
    var submitWorkTripDirection by remember { mutableStateOf(false) }

    // Wraps the whole dialog in NornetorTheme so the dialog content is composed inside that theme.
    // The nornetorColors, dimensions and nornetorTypographies values that style the buttons and
    // texts are read inside this block.
    NornetorTheme {
        // This is the Material AlertDialog, which takes a backgroundColor parameter; its buttons
        // are Material 3 Buttons. Every button is styled with a transparent container, zero
        // elevation and dark gray content, so the buttons look like the dialog background. Each
        // direction button shows an icon with 8-unit margins, sized to treeButtonGradientSize,
        // then a centered label. The icon's content description reuses the same string as its
        // label. onDismissRequest and the "not yet" button both call the same onDismiss, so the
        // caller cannot tell a tap outside the dialog apart from an explicit refusal.
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Outward trip button
                    Button(
                        onClick = {
                            onTagWorkTrace(Direction.OUTWARD)
                            submitWorkTripDirection = true
                        },
                        enabled = !submitWorkTripDirection,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.Transparent,
                            contentColor = nornetorColors.primaryDarkGray
                        ),
                        elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp),
                        content = {
                            Image(
                                modifier = Modifier
                                    .padding(
                                        top = dimensions.margin8,
                                        end = dimensions.margin8,
                                        bottom = dimensions.margin8,
                                        start = dimensions.margin8
                                    )
                                    .size(size = dimensions.treeButtonGradientSize),
                                painter = painterResource(id = R.drawable.ic_work_outward_go),
                                contentDescription = stringResource(id = R.string.outward_work_trip)
                            )
                            Text(
                                modifier = Modifier
                                    .padding(
                                        top = dimensions.padding16,
                                        end = dimensions.padding8,
                                        bottom = dimensions.padding16,
                                        start = dimensions.padding8
                                    ),
                                text = stringResource(id = R.string.outward_work_trip),
                                textAlign = TextAlign.Center,
                                style = nornetorTypographies.bodyRegularBodyCopy
                            )
                        }
                    )

                    // Return trip button
                    Button(
                        onClick = {
                            onTagWorkTrace(Direction.RETURN)
                            submitWorkTripDirection = true
                        },
                        enabled = !submitWorkTripDirection,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.Transparent,
                            contentColor = nornetorColors.primaryDarkGray
                        ),
                        elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp),
                        content = {
                            Image(
                                modifier = Modifier
                                    .padding(
                                        top = dimensions.margin8,
                                        end = dimensions.margin8,
                                        bottom = dimensions.margin8,
                                        start = dimensions.margin8
                                    )
                                    .size(size = dimensions.treeButtonGradientSize),
                                painter = painterResource(id = R.drawable.ic_work_return_go),
                                contentDescription = stringResource(id = R.string.return_work_trip)
                            )
                            Text(
                                modifier = Modifier
                                    .padding(
                                        top = dimensions.padding16,
                                        end = dimensions.padding8,
                                        bottom = dimensions.padding16,
                                        start = dimensions.padding8
                                    ),
                                text = stringResource(id = R.string.return_work_trip),
                                textAlign = TextAlign.Center,
                                style = nornetorTypographies.bodyRegularBodyCopy
                            )
                        }
                    )

                }
            },
            dismissButton = {
                // Not yet button
                Button(
                    onClick = onDismiss,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Transparent,
                        contentColor = nornetorColors.primaryDarkGray
                    ),
                    elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp),
                    content = {
                        Text(
                            text = stringResource(id = R.string.work_trip_not_yet),
                            style = nornetorTypographies.bodyRegularBodyCopy
                        )
                    }
                )
            },
            title = {
                // Title
                Text(
                    text = stringResource(id = R.string.work_trip_dialog_title),
                    textAlign = TextAlign.Center,
                    style = nornetorTypographies.bodyBoldBodyCopy
                )
            },
            text = {
                // Text
                Text(
                    text = stringResource(id = R.string.work_trip_dialog_text),
                    textAlign = TextAlign.Center,
                    style = nornetorTypographies.bodyRegularBodyCopy
                )
            },
            backgroundColor = nornetorColors.primaryWhite
        )
    }
}

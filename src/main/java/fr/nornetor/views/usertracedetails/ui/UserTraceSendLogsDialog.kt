/*
 * Shows a full-screen Compose form where the user ticks `UserLogsConcern` categories, writes a
 * free-text description and sends logs through `UserTraceDetailsViewModel`. Two local flags decide
 * what is shown. The send button raises a confirmation dialog. Confirming starts the upload and
 * switches the screen to watching `logsState`. There it shows a spinner while loading, then a
 * toast, a state reset and either `onSuccess` or `onFailure`. The `getTitleId` extension supplies
 * the checkbox label resource for each concern.
 */
package fr.nornetor.views.usertracedetails.ui

import android.view.Gravity
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import fr.nornetor.R
import fr.nornetor.views.common.ui.ButtonPrimary
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.ViewHeaderWithBackButton
import fr.nornetor.views.common.ui.getNornetorColors
import fr.nornetor.views.common.ui.getNornetorTypography
import fr.nornetor.views.usertracedetails.viewmodels.UserTraceDetailsViewModel
import fr.telronex.nornetor.data.eventLogs.UserLogsConcern
import fr.telronex.nornetor.ui.profile.ProfileLogsState

/**
 * Builds the form, the confirmation overlay and the upload watcher in one composable. `onDismiss`
 * is reached from the header's back action and from a dismiss request on the confirmation dialog.
 * `onSuccess` and `onFailure` are called only after the view model reports a finished upload.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun UserTraceSendLogsDialog(
    viewModelUserTraceDetails: UserTraceDetailsViewModel,
    onDismiss: () -> Unit,
    onSuccess: () -> Unit,
    onFailure: () -> Unit
) {
    // True while the confirmation dialog is on screen. It is set by the send button and cleared by
    // both dialog buttons.
    var crossBtnPressed by remember {
        mutableStateOf(false)
    }

    // True from the moment the upload is confirmed until a Success or Error state is handled. Only
    // while it is true is `logsState` collected and rendered.
    var sendFullLogsPressed by remember {
        mutableStateOf(false)
    }

    // A snapshot state list, so each add or remove recomposes the rows that read it. Both toggles
    // check membership before adding, so each concern appears at most once. Its insertion order is
    // the order passed to `uploadLogs`.
    val selectedItems = remember {
        mutableStateListOf<UserLogsConcern>()
    }
    // Holds the text together with cursor and selection, so editing keeps the caret in place. Only
    // its text part is ever sent.
    var description by remember {
        mutableStateOf(TextFieldValue(""))
    }

    val keyboardController = LocalSoftwareKeyboardController.current
    // Enum constants in declaration order, which sets the order of the checkbox rows on screen.
    val itemsList = UserLogsConcern.values()
    val focusManager = LocalFocusManager.current

    NornetorTheme {

        // Vertical scrolling keeps the send button reachable when the list, the five-to-ten-line
        // field and the soft keyboard exceed the screen height.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(getNornetorColors().primaryWhite)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            // Leaving through the header discards the selections and description without uploading
            // anything.
            ViewHeaderWithBackButton(
                title = stringResource(R.string.stats_userTrace_recordingIssue_title),
                maxline = 2,
                onBackPressed = { onDismiss() }
            )

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                for (item in itemsList) {
                    // Recomputed on every recomposition from the state list. Ticking one row
                    // therefore also refreshes its checked flag here.
                    val selected = item in selectedItems
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp)
                    ) {
                        // The checkbox reports the requested new state. It only reports true when
                        // the item is absent, and false when it is present, so add and remove
                        // never duplicate or miss an entry.
                        Checkbox(
                            checked = selected,
                            onCheckedChange = {
                                if (it) {
                                    selectedItems.add(item)
                                } else {
                                    selectedItems.remove(item)
                                }
                            },
                            modifier = Modifier.padding(end = 4.dp),
                            colors = CheckboxDefaults.colors(
                                checkedColor = getNornetorColors().primaryMainBlue
                            )
                        )
                        // Tapping the label toggles the same selection as the checkbox, by testing
                        // membership instead of receiving a checked value.
                        Text(
                            text = stringResource(item.getTitleId()),
                            modifier = Modifier.clickable(onClick = {
                                if (item in selectedItems) {
                                    selectedItems.remove(item)
                                } else {
                                    selectedItems.add(item)
                                }
                            }),
                            color = getNornetorColors().primaryVeryDarkGray
                        )
                    }
                }
            }

            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // The field starts at five visible lines and grows to ten before scrolling
                // internally. Tapping it asks the soft keyboard to show. The Done action hides the
                // keyboard and clears focus, so the user can reach the checkboxes or the send
                // button unobstructed.
                TextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp)
                        .padding(top = 16.dp)
                        .clickable(onClick = {
                            keyboardController?.show()
                        }),
                    shape = RoundedCornerShape(10.dp),
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = getNornetorColors().primaryVeryLightGray,
                        placeholderColor = getNornetorColors().primaryMediumGray,
                        disabledPlaceholderColor = getNornetorColors().primaryDarkGray,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        cursorColor = getNornetorColors().primaryMainBlue,
                        focusedLabelColor = getNornetorColors().primaryMainBlue
                    ),
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.None,
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(onDone = {
                        keyboardController?.hide()
                        focusManager.clearFocus()
                    }),
                    value = description,
                    onValueChange = { description = it },
                    maxLines = 10,
                    minLines = 5,
                    label = {
                        Text(
                            text = stringResource(R.string.stats_userTrace_recordingIssue_hint),
                            style = getNornetorTypography().textSize16Medium,
                            color = getNornetorColors().primaryDarkGray,
                            textAlign = TextAlign.Start
                        )
                    },
                )
            }

            // Only opens the confirmation dialog; nothing is uploaded here. An empty selection and
            // an empty description are both accepted.
            ButtonPrimary(
                modifier = Modifier.padding(20.dp),
                text = stringResource(R.string.stats_userTrace_recordingIssue_action_send),
                onClickButton = {
                    crossBtnPressed = true
                }
            )
        }
        // Dims the whole screen with the very dark gray at 50% alpha behind the confirmation
        // dialog.
        if (crossBtnPressed) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(getNornetorColors().primaryVeryDarkGray.copy(alpha = 0.5f))
            ) {
                // A dismiss request here, such as tapping outside or pressing back, calls
                // `onDismiss` and so leaves the whole screen. The Cancel button, by contrast, only
                // closes the dialog and keeps the form.
                AlertDialog(
                    onDismissRequest = {
                        onDismiss()
                    },
                    confirmButton = {
                        Button(
                            modifier = Modifier,
                            onClick = {
                                viewModelUserTraceDetails.uploadLogs(
                                    description.text,
                                    selectedItems.toList()
                                )
                                crossBtnPressed = false
                                sendFullLogsPressed = true
                            },
                            shape = RoundedCornerShape(size = 10.dp),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = getNornetorColors().secondarySuccessGreen,
                                contentColor = getNornetorColors().primaryDarkGray,
                            ),
                            contentPadding = PaddingValues(
                                top = 10.dp, bottom = 10.dp
                            )
                        ) {
                            // Label of the confirm button. That button's click calls `uploadLogs`
                            // with `description.text` and a `toList()` copy of the selections, so
                            // later toggles cannot change what was passed. It then clears
                            // `crossBtnPressed` and sets `sendFullLogsPressed` in the same click,
                            // which swaps the dialog for the upload watcher on the next
                            // recomposition.
                            Text(
                                text = stringResource(R.string.common_send),
                                color = getNornetorColors().primaryWhite,
                                modifier = Modifier
                            )
                        }
                    },
                    dismissButton = {
                        Button(
                            modifier = Modifier,
                            onClick = {
                                crossBtnPressed = false
                            },
                            shape = RoundedCornerShape(size = 10.dp),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = getNornetorColors().secondaryOrangeError,
                                contentColor = getNornetorColors().primaryDarkGray,
                            ),
                            contentPadding = PaddingValues(
                                top = 10.dp, bottom = 10.dp
                            )
                        ) {
                            // Label of the cancel button, whose click only hides the dialog.
                            // Selections and description stay as they were, so the user can edit
                            // and press send again.
                            Text(
                                text = stringResource(R.string.common_cancel),
                                color = getNornetorColors().primaryWhite,
                                modifier = Modifier
                            )
                        }
                    },
                    title = {
                        Text(text = stringResource(R.string.startOnBoarding_askFeedback_split))
                    },
                    text = {
                        Column {
                            // A wrench glyph with a circular blue background. The clip comes
                            // before the background, so the fill is round. The inner 24 dp padding
                            // sits around the 34 dp icon, which gives an 82 dp circle centred in
                            // the column.
                            Icon(
                                painterResource(R.drawable.ic_wrench),
                                contentDescription = stringResource(R.string.common_close),
                                tint = getNornetorColors().primaryWhite,
                                modifier = Modifier
                                    .padding(top = 20.dp)
                                    .clip(CircleShape)
                                    .background(getNornetorColors().primaryMainBlue)
                                    .padding(24.dp)
                                    .size(34.dp)
                                    .align(Alignment.CenterHorizontally)
                            )

                            // Main message of the dialog body, shown below the icon.
                            Text(
                                text = stringResource(R.string.common_send_logs),
                                modifier = Modifier.padding(top = 25.dp),
                                style = getNornetorTypography().textSize18SemiBold
                            )
                        }
                    }
                )
            }
        }

        // The watcher is composed only after a confirmed send. When this flag turns false, the
        // branch and its state collection leave composition.
        if (sendFullLogsPressed) {
            // Collecting here means the screen reacts to `logsState` only while an upload is
            // pending. Any value emitted while the form is being filled is ignored.
            val logsState by viewModelUserTraceDetails.logsState.collectAsState()
            // Every state the watcher can display is listed here. A state still at WaitForAction
            // right after confirming leaves the screen as the plain form.
            when (logsState) {
                is ProfileLogsState.WaitForAction -> {
                    // nothing to show
                }
                is ProfileLogsState.Loading -> {
                    // A full-size layout whose only child is the spinner, centred on both axes
                    // through constraints to its parent.
                    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                        val loader = createRef()
                        CircularProgressIndicator(
                            modifier = Modifier.constrainAs(loader) {
                                centerTo(parent)
                            }
                        )
                    }
                }

                is ProfileLogsState.Success -> {
                    // Clearing the flag first means the next recomposition drops this branch. This
                    // keeps the toast and the callback from firing again for the same Success
                    // value.
                    sendFullLogsPressed = false
                    val toast = Toast.makeText(
                        LocalContext.current,
                        stringResource(R.string.common_thanks),
                        Toast.LENGTH_LONG
                    )
                    // Gravity TOP with an x offset of 0 and a y offset of 16 pixels places the
                    // thank-you toast near the top edge.
                    toast.setGravity(Gravity.TOP, 0, 16)
                    toast.show()
                    // The reset runs before `onSuccess`, so the view model's state is changed
                    // before the caller reacts to the result.
                    viewModelUserTraceDetails.resetLogsState()
                    onSuccess()
                }

                is ProfileLogsState.Error -> {
                    // Mirrors the Success branch: the flag is cleared first, then an unknown-error
                    // toast at the same top position, the reset and finally `onFailure`.
                    sendFullLogsPressed = false
                    val toast = Toast.makeText(
                        LocalContext.current,
                        stringResource(R.string.common_error_unknown),
                        Toast.LENGTH_LONG
                    )
                    toast.setGravity(Gravity.TOP, 0, 16)
                    toast.show()
                    viewModelUserTraceDetails.resetLogsState()
                    onFailure()
                }
            }

        }
    }
}

/**
 * Maps each concern to its label resource. Because `when` is used as an expression over an enum,
 * it must be exhaustive. Adding a constant to `UserLogsConcern` therefore stops compilation until
 * it gets a string here.
 */
@StringRes
fun UserLogsConcern.getTitleId() = when (this) {
    // An imprecise start location uses the departure-or-arrival label, so the same choice covers a
    // wrong end point as well.
    UserLogsConcern.ImpreciseStartLocation -> R.string.stats_userTrace_recordingIssue_concerns_wrongDepartureOrArrival
    UserLogsConcern.ImpreciseGeometry -> R.string.stats_userTrace_recordingIssue_concerns_impreciseGeometry
    UserLogsConcern.UncorrectStats -> R.string.stats_userTrace_recordingIssue_concerns_durationOrSpeed
    UserLogsConcern.HomeWorkTripNotDetected -> R.string.stats_userTrace_recordingIssue_concerns_homeWork
    UserLogsConcern.WrongTransportMode -> R.string.stats_userTrace_recordingIssue_concerns_meanOfTransport
}

/*
 * Builds a full-screen Compose form for reporting a trace that was not recorded: the user picks a
 * day and a time, types a description, may open the recording-problem settings, then confirms, and
 * the view model's sendLogs receives the chosen instant and text. The whole flow runs on local
 * remembered flags: the date dialog leads into the time dialog, the send button raises a
 * confirmation alert, and confirming sets submitSendLogs so that the composable starts collecting
 * logsState. Loading draws a spinner; Error or Success clears the flag, shows a toast, resets the
 * view model state and calls onFailure or onSuccess. The internal helpers at the end read or write
 * such flags.
 */
package fr.nornetor.views.profile.ui

import android.view.Gravity
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerLayoutType
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import fr.nornetor.R
import fr.nornetor.views.common.ui.ButtonCustom
import fr.nornetor.views.common.ui.ButtonPrimary
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.ViewHeaderWithBackButton
import fr.nornetor.views.common.ui.getNornetorColors
import fr.nornetor.views.common.ui.instantToString
import fr.nornetor.views.profile.viewmodels.ProfileTracesViewModel
import fr.nornetor.views.settings.views.SettingsRecordingProblem
import fr.telronex.nornetor.ui.profile.ProfileTracesLogsState
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import org.joda.time.DateTime

/**
 * The caller learns that the user is leaving only through these callbacks: onDismiss comes from
 * the header back arrow and from dismissing the confirmation alert outside its buttons, and
 * onSuccess or onFailure comes once a send has been handled.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FullUserTracesSendLogsDialog(
    profileTracesViewModel: ProfileTracesViewModel,
    onDismiss: () -> Unit,
    onSuccess: () -> Unit,
    onFailure: () -> Unit
) {

    // While true, the settings screen is composed on top of the form; the form stays composed
    // underneath, so its field values survive the visit.
    val settingsRecordingProblemState = remember { mutableStateOf(false) }

    // The date dialog opens only from the date box, and both ways it can close open the time
    // dialog, so picking a time always follows the date step.
    val dateDialogState = remember { mutableStateOf(false) }
    val timeDialogState = remember { mutableStateOf(false) }
    // Raised by the send button; nothing is sent until the alert's confirm button is pressed.
    val alertDialogState = remember { mutableStateOf(false) }
    val descriptionState = remember { mutableStateOf(TextFieldValue("")) }
    // Set just before sendLogs is called; the logsState collector below exists only while this is
    // true, and it is cleared when an Error or Success state is handled.
    val submitSendLogs = remember { mutableStateOf(false) }

    // May be null when no software keyboard controller is available, hence the safe calls below.
    val controller = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Holds the selected day in epoch milliseconds; it starts at the current moment and is
    // replaced when the DatePicker selection changes.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = System.currentTimeMillis()
    )
    // Hour and minute come from Joda-Time's current local time; the TimePicker edits this state in
    // place, and the date box reads it again on each recomposition.
    val timePickerState = rememberTimePickerState(
        initialHour = DateTime.now().hourOfDay,
        initialMinute = DateTime.now().minuteOfHour
    )
    // Starts each composition at the current time and is overwritten with the picked instant while
    // the date box composes; the alert's confirm button passes this variable to sendLogs.
    var currentInstant = Clock.System.now()

    NornetorTheme {
        // The outer column scrolls and places the form block first and the send button after it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(getNornetorColors().primaryWhite)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ViewHeaderWithBackButton(
                    title = stringResource(id = R.string.stats_userTrace_not_recorded_title),
                    maxline = 2,
                    onBackPressed = {
                        onDismiss()
                    }
                )
                Text(
                    modifier = Modifier.padding(24.dp),
                    text = stringResource(id = R.string.stats_userTrace_not_recorded_description),
                    color = getNornetorColors().primaryVeryDarkGray,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 24.sp
                )
                Row(
                    modifier = Modifier
                        .padding(24.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(id = R.string.stats_userTrace_not_recorded_form_dateTime),
                        color = getNornetorColors().primaryVeryDarkGray,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 24.sp
                    )
                    // Tapping opens only the date dialog; the time dialog follows from it, so the
                    // time cannot be changed without passing through the date picker.
                    Box(
                        modifier = Modifier
                            .background(
                                color = getNornetorColors().primaryVeryLightGray,
                                shape = RoundedCornerShape(8.dp)
                            )
                            .padding(8.dp)
                            .clickable { dateDialogState.value = true },
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The picked day is a UTC midnight; the picked time is added and the result read as local time
                        val selectedTimeText = datePickerState.selectedDateMillis?.let {
                            // Example: a picked day's millis plus 14 h and 30 min adds 52,200,000
                            // ms, which gives 14:30 UTC on that day; read as a UTC LocalDateTime
                            // and converted back in a UTC+2 device zone, the result is 12:30 UTC,
                            // which is 14:30 on the device's clock.
                            Instant.fromEpochMilliseconds(
                                it
                                        + timePickerState.hour.hours.inWholeMilliseconds
                                        + timePickerState.minute.minutes.inWholeMilliseconds
                            ).toLocalDateTime(
                                TimeZone.UTC
                            ).toInstant(
                                TimeZone.currentSystemDefault()
                            ).also {
                                // Assigned during composition, so the text shown here and the
                                // instant later sent come from the same computation.
                                currentInstant = it
                            }.let { instantToString(it) }
                        } ?: ""
                        Text(
                            text = selectedTimeText,
                            color = getNornetorColors().primaryVeryDarkGray,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal
                        )
                    }
                }
                Box {
                    // The description is held as a TextFieldValue so that cursor and selection
                    // survive recomposition; only its text is sent.
                    TextField(
                        value = descriptionState.value,
                        onValueChange = { inputText -> descriptionState.value = inputText },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp)
                            .padding(top = 16.dp)
                            .clickable { controller?.hide() },
                        label = {
                            Text(text = stringResource(id = R.string.stats_userTrace_not_recorded_form_description))
                        },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                controller?.hide()
                                focusManager.clearFocus()
                            }
                        ),
                        maxLines = 10,
                        minLines = 5,
                        shape = RoundedCornerShape(10.dp),
                        colors = TextFieldDefaults.textFieldColors(
                            textColor = getNornetorColors().primaryVeryDarkGray,
                            backgroundColor = getNornetorColors().primaryVeryLightGray,
                            cursorColor = getNornetorColors().primaryMainBlue,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            focusedLabelColor = getNornetorColors().primaryMainBlue,
                            placeholderColor = getNornetorColors().primaryMediumGray,
                            disabledPlaceholderColor = getNornetorColors().primaryDarkGray
                        ),
                    )
                }
                // Opens the settings as an overlay instead of navigating away, so the form state
                // is kept.
                ButtonCustom(
                    modifier = Modifier.padding(24.dp),
                    text = stringResource(id = R.string.profile_parameters_recording_problem_button),
                    textColor = getNornetorColors().primaryVeryDarkGrayGlobal,
                    textAlignment = Alignment.Start,
                    iconLeft = R.drawable.ic_arrow_chevron_right,
                    iconLeftTintColor = getNornetorColors().primaryVeryDarkGrayGlobal,
                    backgroundColor = getNornetorColors().secondaryToastsLightBlue,
                    borderColor = getNornetorColors().secondaryToastsLightBlue,
                    onClickButton = {
                        settingsRecordingProblemState.value = true
                    }
                )
            }
            // Does not send; it only asks for confirmation.
            ButtonPrimary(
                modifier = Modifier.padding(20.dp),
                text = stringResource(id = R.string.stats_userTrace_recordingIssue_action_send),
                onClickButton = {
                    alertDialogState.value = true
                }
            )
        }
        // The recording-problem settings screen is drawn on top of this form. Its back arrow only
        // hides it again.
        if(settingsRecordingProblemState.value) {
            SettingsRecordingProblem(
                showNavigationHeader = true,
                onBackArrowClicked = { settingsRecordingProblemState.value = false },
                activityRecognitionService = profileTracesViewModel.activityRecognitionService
            )
        }
        if(dateDialogState.value) {
            // Both buttons are empty, so the dialog is left only by dismissing it or by picking a
            // day, and either path opens the time dialog.
            DatePickerDialog(
                onDismissRequest = {
                    dateDialogState.value = false
                    timeDialogState.value = true
                },
                confirmButton = {},
                dismissButton = {},
                colors = DatePickerDefaults.colors(
                    containerColor = getNornetorColors().secondaryToastsLightBlue
                )) {
                // showModeToggle allows typed input as well; a typed date also changes
                // selectedDateMillis and so triggers the effect below.
                DatePicker(
                    state = datePickerState,
                    title = null,
                    headline = null,
                    showModeToggle = true
                )
            }
        }
        if(timeDialogState.value) {
            // usePlatformDefaultWidth = false lets the content span the full screen width instead
            // of the platform's dialog width.
            Dialog(
                onDismissRequest = {
                    timeDialogState.value = false
                },
                properties = DialogProperties(
                    dismissOnBackPress = true,
                    dismissOnClickOutside = true,
                    usePlatformDefaultWidth = false
                )
            ) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly
                    ) {
                        TimePicker(
                            state = timePickerState,
                            layoutType = TimePickerLayoutType.Horizontal
                        )
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        val colors = ButtonDefaults.buttonColors(
                            backgroundColor = getNornetorColors().primaryMainBlue,
                            contentColor = getNornetorColors().primaryWhite,
                        )
                        // Cancel and confirm both only close the dialog: the TimePicker has
                        // already written the chosen hour and minute into timePickerState, so
                        // cancelling does not restore the previous time.
                        Button(
                            modifier = Modifier.weight(1f),
                            onClick = { timeDialogState.value = false },
                            colors = colors,
                            content = {
                                Text(text = stringResource(id = R.string.common_cancel))
                            })
                        Spacer(modifier = Modifier.width(8.dp))
                        Button(
                            modifier = Modifier.weight(1f),
                            onClick = { timeDialogState.value = false },
                            colors = colors,
                            content = {
                                Text(text = stringResource(id = R.string.dialog_button_confirm_text))
                            })
                    }
                }
            }
        }
        // Keyed on the selected day. It also runs on first composition, with the date dialog
        // closed; only a day picked in the open date dialog closes it and opens the time dialog.
        LaunchedEffect(key1= datePickerState.selectedDateMillis) {
            if (!dateDialogState.value) return@LaunchedEffect
            dateDialogState.value = false
            timeDialogState.value = true
        }
        if(alertDialogState.value) {
            // A half-transparent layer over the whole screen behind the alert.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(getNornetorColors().primaryVeryDarkGray.copy(alpha = 0.5f)),
                contentAlignment = Alignment.TopStart
            ) {
                // Dismissing the alert outside its buttons calls onDismiss and leaves the screen,
                // whereas Cancel only hides the alert. Confirm hides the alert and sets
                // submitSendLogs before calling sendLogs, so the collector below is composed on
                // the next recomposition and follows logsState from then on.
                AlertDialog(
                    onDismissRequest = {
                        onDismiss()
                    },
                    confirmButton = {
                        Button(
                            modifier = Modifier.fillMaxWidth(),
                            onClick = {
                                alertDialogState.value = false
                                submitSendLogs.value = true
                                profileTracesViewModel.sendLogs(
                                    currentInstant,
                                    descriptionState.value.text
                                )
                            },
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = getNornetorColors().primaryMainBlue,
                                contentColor = getNornetorColors().primaryWhite,
                            ),
                            content = {
                                Text(text = stringResource(id = R.string.common_validate))
                            })
                    },
                    dismissButton = {
                        TextButton(
                            modifier = Modifier.fillMaxWidth(),
                            onClick = {
                                alertDialogState.value = false
                            },
                            content = {
                                Text(text = stringResource(id = R.string.common_cancel))
                            }
                        )
                    },
                    title = {
                        Text(
                            text = stringResource(id = R.string.stats_userTrace_recordingIssue_error_send_title),
                            color = getNornetorColors().primaryVeryDarkGray,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                    },
                    text = {
                        Text(
                            text = stringResource(id = R.string.stats_userTrace_recordingIssue_error_send_description),
                            color = getNornetorColors().primaryDarkGray,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            lineHeight = 0.sp
                        )
                    }
                )
            }
        }
        // Collection of logsState exists only while this flag is set; clearing the flag removes
        // the collector on the next recomposition.
        if (submitSendLogs.value) {
            // collectAsState with no initial value starts from the StateFlow's current value, so a
            // state that is already present when submission begins is handled at once.
            val state by profileTracesViewModel.logsState.collectAsState()
            when (state) {
                is ProfileTracesLogsState.Loading -> {
                    // The spinner is centred over the whole screen while the state is Loading; the
                    // form stays drawn beneath it.
                    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                        val loader = createRef()
                        CircularProgressIndicator(
                            modifier = Modifier.constrainAs(loader) {
                                centerTo(parent)
                            },
                            color = getNornetorColors().primaryMainBlue
                        )
                    }
                }
                is ProfileTracesLogsState.WaitForAction -> {}
                is ProfileTracesLogsState.Error -> {
                    // The Error and Success branches run their steps during composition. The flag
                    // is cleared first so that the next recomposition drops this branch, and then
                    // the toast, the state reset and the callback follow.
                    submitSendLogs.value = false
                    Toast.makeText(
                        LocalContext.current,
                        stringResource(id = R.string.common_error_unknown),
                        Toast.LENGTH_LONG
                    ).apply {
                        // Toast offsets are given in pixels, so 16 is not scaled by screen
                        // density.
                        setGravity(Gravity.TOP, 0, 16)
                        show()
                    }
                    profileTracesViewModel.resetLogsState()
                    onFailure()
                }
                is ProfileTracesLogsState.Success -> {
                    // Same order as the Error branch, with a thanks message and onSuccess.
                    submitSendLogs.value = false
                    Toast.makeText(
                        LocalContext.current,
                        stringResource(id = R.string.common_thanks),
                        Toast.LENGTH_LONG
                    ).apply {
                        setGravity(Gravity.TOP, 0, 16)
                        show()
                    }
                    profileTracesViewModel.resetLogsState()
                    onSuccess()
                }
                else -> {}
            }
        }
    }
}

/**
 * Reading value inside a composition subscribes that composition, so a caller is recomposed when
 * the flag changes.
 */
internal fun isDateDialogOpen(dateDialogState: MutableState<Boolean>): Boolean = dateDialogState.value

/**
 * Writing value schedules recomposition of every scope that read this state, just as the
 * composable's own assignments do.
 */
internal fun setDateDialogOpen(dateDialogState: MutableState<Boolean>, open: Boolean) {
    dateDialogState.value = open
}

internal fun setTimeDialogOpen(timeDialogState: MutableState<Boolean>, open: Boolean) {
    timeDialogState.value = open
}

/**
 * Opening the alert does not send anything; in the composable, sending happens only through the
 * alert's confirm button.
 */
internal fun setAlertDialogOpen(alertDialogState: MutableState<Boolean>, open: Boolean) {
    alertDialogState.value = open
}

internal fun setSubmitSendLogs(submitSendLogsState: MutableState<Boolean>, submit: Boolean) {
    submitSendLogsState.value = submit
}

/**
 * Returns the whole TextFieldValue; the send path uses only its text.
 */
internal fun descriptionValue(descriptionState: MutableState<TextFieldValue>): TextFieldValue = descriptionState.value

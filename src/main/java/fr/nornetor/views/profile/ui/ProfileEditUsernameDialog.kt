/*
 * Shows a full-width dialog for changing the user's name, made of a close-button header and a form
 * that share one ProfileUserViewModel. The form keeps the typed text in local state, sends it with
 * updateUsername when Save is tapped, and then reacts to the view model's editState: an overlay
 * while loading, a toast and close on success, an error card and retry on error. Every way of
 * closing calls resetEditState before the caller's onDismiss.
 */
package fr.nornetor.views.profile.ui

import android.view.Gravity
import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import androidx.hilt.navigation.compose.hiltViewModel
import fr.nornetor.R
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.common.ui.getErrorMessage
import fr.nornetor.views.common.ui.SmallErrorCard
import fr.nornetor.views.profile.viewmodels.ProfileUserViewModel
import fr.telronex.nornetor.ui.profile.ProfileEditUserState

/**
 * Builds the dialog and passes the same viewModel to the header and the form, so both read and
 * reset one edit state. The username argument only seeds the text field.
 */
@Composable
fun ProfileEditUsernameDialog(
    viewModel: ProfileUserViewModel = hiltViewModel(),
    username: String = "",
    onDismiss: () -> Unit,
) {
    NornetorTheme {
        // Back press and taps outside both go through onDismissRequest, so they reset the edit
        // state before the caller hides the dialog, just as the close and Cancel buttons do.
        // usePlatformDefaultWidth = false lets the card span the screen width minus its 16dp
        // padding.
        Dialog(
            onDismissRequest = {
                viewModel.resetEditState()
                onDismiss()
            },
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false,
            ),
        ) {
            // Inside Dialog content the composed view's parent is taken to be the dialog window's
            // holder; if it is not a DialogWindowProvider, the cast throws ClassCastException. A
            // dim amount of 0.5f darkens what lies behind the dialog to half.
            val dialogWindowProvider = LocalView.current.parent as DialogWindowProvider
            dialogWindowProvider.window.setDimAmount(0.5f)
            Card(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                shape = RoundedCornerShape(10.dp),
                elevation = 8.dp,
            ) {
                ProfileEditUsernameDialogHeader(viewModel = viewModel, onDismiss)
                ProfileEditUsernameDialogContent(viewModel = viewModel, username, onDismiss)
            }
        }
    }
}

/**
 * Holds only a 20dp IconButton in the top-right corner, which acts as a close button with the same
 * reset-then-dismiss order as the other exits.
 */
@Composable
fun ProfileEditUsernameDialogHeader(viewModel: ProfileUserViewModel, onDismiss: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        IconButton(
            modifier = Modifier
                .padding(top = 24.dp, end = 24.dp)
                .size(20.dp)
                .align(Alignment.TopEnd),
            onClick = {
                viewModel.resetEditState()
                onDismiss()
            },
        ) {
        }
    }
}

@Composable
fun ProfileEditUsernameDialogContent(
    viewModel: ProfileUserViewModel,
    username: String = "",
    onDismiss: () -> Unit,
) {
    // collectAsState recomposes this form on every editState emission, so the field colour, error
    // card and overlay all follow the latest state.
    val uiState = viewModel.editState.collectAsState().value
    // The initial value is read only on first composition, because remember has no key. A
    // different username passed in later does not replace text the user is editing.
    val usernameState = remember { mutableStateOf(username) }
    // Set to true by Save and back to false on Success or Error. While true, Save is disabled and
    // the state handling below the Column runs, so a Loading state blocks duplicate submits.
    val clicked = remember { mutableStateOf(false) }
    // The outer Box lets the loading overlay use matchParentSize to cover the whole Column.
    Box {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(top = 64.dp)
                .fillMaxWidth(),
            text = stringResource(id = R.string.profile_editUsername_title),
            color = nornetorColors.primaryVeryDarkGray,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Start,
        )
        Box {
            // The background turns light red while editState is Error. onDone is empty, so the
            // keyboard's Done key does not save.
            TextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .padding(top = 16.dp),
                value = usernameState.value,
                onValueChange = {
                    if (it.length <= 120) {
                        // An edit is rejected whole if the result would be longer than 120
                        // characters. Pasting text that would make 125 characters leaves the old
                        // value unchanged rather than cutting it to 120.
                        usernameState.value = it
                    }
                },
                trailingIcon = {
                    if (usernameState.value.isNotEmpty()) {
                        // The clear button is composed only while there is text, and tapping it
                        // empties the field.
                        IconButton(onClick = { usernameState.value = "" }) {
                        }
                    }
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done,
                ),
                keyboardActions = KeyboardActions(
                    onDone = {},
                ),
                singleLine = true,
                shape = RoundedCornerShape(10.dp),
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = when (uiState) {
                        is ProfileEditUserState.Error -> nornetorColors.secondaryVeryLightRed
                        else -> nornetorColors.primaryVeryLightGray
                    },
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    placeholderColor = nornetorColors.primaryMediumGray,
                    disabledPlaceholderColor = nornetorColors.primaryDarkGray,
                ),
            )
        }
        // This check is not gated by clicked, so an Error already present in editState shows the
        // card as soon as the form opens. The smart cast gives access to uiState.error.
        if (uiState is ProfileEditUserState.Error) {
            SmallErrorCard(
                errorMessage = getErrorMessage(
                    type = uiState.error,
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .padding(top = 8.dp),
            )
        }
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .padding(top = 8.dp),
            text = stringResource(id = R.string.profile_editUsername_information),
            color = nornetorColors.primaryMediumGray,
            fontSize = 12.sp,
            textAlign = TextAlign.Start,
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Cancel uses the same reset-then-dismiss order as the header button and
            // onDismissRequest.
            OutlinedButton(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .height(54.dp)
                    .weight(1f),
                onClick = {
                    viewModel.resetEditState()
                    onDismiss()
                },
                border = BorderStroke(1.dp, nornetorColors.secondaryButtonsBlue),
            ) {
                Text(text = stringResource(id = R.string.common_action_cancel), color = nornetorColors.secondaryButtonsBlue)
            }
            // Sends the current text with no check beyond the 120-character limit. Setting clicked
            // to true disables this button until Success or Error clears it.
            Button(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .height(54.dp)
                    .weight(1f),
                onClick = {
                    viewModel.updateUsername(
                        username = usernameState.value,
                    )
                    clicked.value = true
                },
                enabled = !clicked.value,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = nornetorColors.primaryMainBlue,
                ),
            ) {
                Text(text = stringResource(id = R.string.common_action_save), color = nornetorColors.primaryWhite)
            }
        }
    }
    // States are handled only after this form's own Save, so Loading or Success left over from
    // earlier does not trigger the overlay or an early close.
    if (clicked.value) {
        // WaitForAction and any other state subclass do nothing here, and the overlay stays
        // absent.
        when (uiState) {
            is ProfileEditUserState.WaitForAction -> {}
            is ProfileEditUserState.Loading -> {
                // Overlay that swallows clicks while the update is running, stacked over the
                // whole form in the wrapping Box.
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(
                            color = nornetorColors.primaryVeryDarkGrayGlobal.copy(alpha = 0.3f),
                            shape = RoundedCornerShape(10.dp),
                        )
                        .clickable(
                            onClick = {},
                        ),
                ) {
                    // The 48dp spinner is centred on the overlay, and the overlay's empty click
                    // handler stops taps from reaching the form beneath it.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(48.dp)
                            .align(Alignment.Center),
                        color = nornetorColors.primaryMainBlue,
                        strokeWidth = 5.dp,
                    )
                }
            }
            is ProfileEditUserState.Success -> {
                // clicked is cleared first so the next recomposition does not enter this branch
                // again and show a second toast.
                clicked.value = false
                // Reading LocalContext inside the when branch is allowed because this code still
                // runs during composition.
                val context = LocalContext.current
                Toast.makeText(
                    context,
                    stringResource(id = R.string.profile_editUsername_validate),
                    Toast.LENGTH_LONG,
                ).apply {
                    // The toast is placed at the top of the screen, with 16 as its vertical offset
                    // in pixels.
                    setGravity(Gravity.TOP, 0, 16)
                }.show()
                // The edit state is reset before onDismiss, so the view model does not keep
                // Success after the dialog closes.
                viewModel.resetEditState()
                onDismiss()
            }
            is ProfileEditUserState.Error -> {
                // Clearing clicked turns Save back on so the user can correct the name and retry.
                // The red field and error card stay until editState changes.
                clicked.value = false
            }
            else -> {}
        }
    }
    }
}

/*
 * Shows a form for entering a group invitation code and reacts to the join result that the view
 * model publishes as a state flow. Typing updates a local code, and the validate button sends that
 * code to `model.join` and raises a local submit flag. While the flag is up, each recomposition
 * checks the state. Success shows a toast, dismisses the dialog and navigates to the group's
 * detail route. Error fills an error message and lowers the flag, and Loading covers the form with
 * a spinner. `CommunityEnterCodeDialog` hosts the content inside the app theme and a full-width
 * Dialog.
 */
package fr.nornetor.views.community.ui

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import fr.nornetor.R
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.SmallErrorCard
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.common.ui.getErrorMessage
import fr.nornetor.views.community.viewmodels.CommunityGroupJoinWithInvitationCodeViewModel
import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.community.CommunityGroupJoinState

/**
 * Keeps three pieces of local state (the code, the submit flag and the error message) next to the
 * view model's state. The branch at the end reads all of them on every recomposition, so the order
 * of taps, state emissions and edits decides what is shown.
 */
@Composable
fun CommunityEnterCodeDialogContent(
    navController: NavController,
    model: CommunityGroupJoinWithInvitationCodeViewModel = hiltViewModel(),
    inviteCode:String="",
    onDismiss  : () -> Unit
) {

    // Each new value from `model.state` triggers a recomposition, which is how the result branch
    // below sees join progress.
    val state by model.state.collectAsState()

    // Seeded from `inviteCode` only on the first composition. The remember has no key, so a later
    // change to the parameter does not replace what the user has typed.
    var code by remember { mutableStateOf(inviteCode) }

    // True from a tap on validate until a Success or Error arrives. Loading leaves it set, so the
    // button stays disabled and the overlay keeps showing.
    var submitInviteCode by remember {mutableStateOf(false)}

    // An empty string means no error card. It is set only by the Error branch and cleared on every
    // edit.
    var errorMessage by remember { mutableStateOf("") }



    // The outer Box lets the loading overlay be stacked over the whole Column with
    // `matchParentSize`.
    Box {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(top = 64.dp)
                .fillMaxWidth(),
            text = stringResource(id = R.string.community_join_code_action),
            color = nornetorColors.primaryVeryDarkGray,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,

        )
        Box {
            // The field stays tinted red for as long as the state is Error, even after an edit
            // clears `errorMessage` and hides the card.
            val backgroundColor =
                if (state is CommunityGroupJoinState.Error) nornetorColors.secondaryVeryLightRed else nornetorColors.primaryVeryLightGray
            TextField(
                value = code,
                onValueChange = {
                    if (it.length <= 10) {
                        // An edit that would make the text longer than 10 characters is dropped
                        // whole. For example, pasting 12 characters keeps the previous code, but
                        // `errorMessage` is still cleared either way.
                        code = it
                    }
                    errorMessage=""
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .padding(top=16.dp),
                leadingIcon = {
                    searchIcon()
                },
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Characters,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = CommunityEnterCodeDialogKeyboardAction),
                singleLine = true,
                shape = RoundedCornerShape(10.dp),
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = backgroundColor,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    placeholderColor = nornetorColors.primaryMediumGray,
                    disabledPlaceholderColor = nornetorColors.primaryDarkGray
                ),

            )
        }

        // The card is shown when the state is Error and errorMessage is not empty. Its text comes
        // from errorMessage, which is filled in by the Error branch below.
        if(state is CommunityGroupJoinState.Error && errorMessage.isNotEmpty()){

                SmallErrorCard(errorMessage = errorMessage,modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .padding(top = 8.dp))
        }

        // Each button has weight 1f, so the two split the row width equally after the 8dp gaps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Cancel only calls `onDismiss` and does not touch the view model or the local state.
            OutlinedButton(
                onClick = onDismiss, modifier = Modifier
                    .padding(end = 8.dp)
                    .height(54.dp)
                    .weight(1f),
                border = BorderStroke(width = 1.dp, color = nornetorColors.secondaryButtonsBlue)
            ) {
                cancelButtonText()
            }
            // The code is sent exactly as typed. Disabling the button while `submitInviteCode` is
            // true stops a second join from being sent before a result arrives.
            Button(
                onClick = {
                    model.join(code)
                    submitInviteCode =true
                },
                modifier = Modifier
                    .padding(start = 8.dp)
                    .height(54.dp)
                    .weight(1f),
                enabled =!submitInviteCode,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = nornetorColors.primaryMainBlue
                )
            ) {
               validateButtonText()
            }
        }
    }

    // State values are acted on only after a tap has raised the flag, so a Success or Error
    // already present when the dialog opens is ignored.
    if(submitInviteCode) {
         when (state) {
            is CommunityGroupJoinState.Success -> {
                // The flag is lowered first, so the following recomposition does not show the
                // toast or navigate a second time.
                submitInviteCode = false
                val context = LocalContext.current // Récupère le contexte actuel de Compose
                // When the group title is null, "?" is put into the confirmation text instead.
                val toast = Toast.makeText(
                    context,
                    stringResource(id = R.string.community_join_confirmation,(state as CommunityGroupJoinState.Success).userCommunityGroup.group.title?: "?" ),
                    Toast.LENGTH_LONG
                )
                // The toast is placed at the top of the screen with a vertical offset of 16
                // pixels.
                toast.setGravity(Gravity.TOP, 0, 16)
                toast.show()
                // The dialog is dismissed before navigating, so the detail screen opens without
                // the dialog on top.
                onDismiss()


                // The detail route is built from the group id, so an id of 42 gives the
                // CommunityDetail route followed by "/42".
                navController.navigate(CommunityScreen.CommunityDetail.route + "/" + (state as CommunityGroupJoinState.Success).userCommunityGroup.group.id)
            }
            is CommunityGroupJoinState.Error -> {
                // Lowering the flag enables the validate button again so the user can retry.
                submitInviteCode=false
                // A network error with status code 404 gets the incorrect-code message. Any other
                // error, including network errors with other codes such as 500, is worded by
                // `getErrorMessage`.
                errorMessage = if ((state as CommunityGroupJoinState.Error).error is ErrorStateType.Network
                        && ((state as CommunityGroupJoinState.Error).error as ErrorStateType.Network).statusCode == 404
                ) {
                    stringResource(id = R.string.community_error_incorrect_code)
                } else {
                    getErrorMessage(type = (state as CommunityGroupJoinState.Error).error)
                }

            }
            is CommunityGroupJoinState.Loading -> {
                // This is the loading overlay, stacked over the form in the wrapping Box. The empty
                // clickable absorbs taps on it.
                Box(modifier = Modifier
                    .matchParentSize()
                    .background(
                        nornetorColors.primaryVeryDarkGrayGlobal.copy(
                            alpha = 0.3f
                        ),
                        shape = RoundedCornerShape(size = 10.dp)
                    )
                    .clickable { }
                ){
                    // The spinner is centred in the overlay, which matches the size of the form.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(48.dp)
                            .align(Alignment.Center),
                        color = nornetorColors.primaryMainBlue,
                        strokeWidth = 5.dp
                    )
                }
            }

             is CommunityGroupJoinState.WaitingForAction -> {}
             else -> {}
         }
    }
    }
}

/**
 * Draws a 20dp close button in the top-end corner. It calls the same `onDismiss` as the cancel
 * button.
 */
@Composable
fun CommunityEnterCodeDialogHeader(onDismiss: () -> Unit){
    Box(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        IconButton(
            onClick = onDismiss,
            modifier = Modifier
                .padding(top = 24.dp, end = 24.dp)
                .size(20.dp)
                .align(Alignment.TopEnd),
        ) {closeDialogIcon()}
    }
}
/**
 * A back press or a tap outside the dialog calls `onDismiss`. `usePlatformDefaultWidth = false`
 * lets the content set its own width instead of the platform's dialog width.
 */
@Composable
fun CommunityEnterCodeDialog(navController: NavController,
                        inviteCode: String = "",
                             onDismiss: () -> Unit ){

    NornetorTheme {
        Dialog(
            onDismissRequest = onDismiss ,
            properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false
        )
        ) {
            // The arguments are passed in the order `onDismiss`, `navController`, `inviteCode`,
            // which differs from this function's parameter order. The call's result is then
            // invoked as well.
            CommunityEnterCodeDialogWindowContent(onDismiss, navController, inviteCode)()
        }
    }

}

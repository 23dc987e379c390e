/*
 * A dialog that lets a user ask to join a community group, either by sending a first name and last
 * name for an administrator's decision or by switching to a code-entry view. The outer composable
 * owns a flag that picks which of the two views the card shows. The request view collects a view
 * model's state, resets it once when it appears, and reacts to that state only after it has sent a
 * request itself. A local flag ties the button, the keyboard Go action, the loading overlay and
 * the result toasts together. Closing the dialog calls onDismiss, while a confirmed request or the
 * code view's own dismissal calls onJoined.
 */
package fr.nornetor.views.community.ui

import android.view.Gravity
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import fr.nornetor.R
import fr.nornetor.views.common.ui.ButtonCustom
import fr.nornetor.views.common.ui.ButtonPrimary
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.common.ui.getErrorMessage
import fr.nornetor.views.community.viewmodels.CommunityGroupJoinWithAdminRequestViewModel
import fr.telronex.nornetor.data.community.CommunityGroup
import fr.telronex.nornetor.ui.community.CommunityGroupJoinRequestState
import kotlin.text.trim

/**
 * Hosts the dialog and switches between the request form and the code view. showCodeView only ever
 * goes from false to true, so once the code view is open nothing here brings the form back. The
 * code view receives onJoined as its onDismiss, so whatever that view treats as closing reaches
 * the caller as onJoined rather than onDismiss.
 */
@Composable
fun CommunityAdminRequestDialog(
    navController: NavController,
    communityGroup: CommunityGroup,
    onJoined: () -> Unit,
    onDismiss: () -> Unit
) {
    // État pour gérer l'affichage conditionnel
    val showCodeView = remember { mutableStateOf(false) }

    NornetorTheme {
        // With usePlatformDefaultWidth turned off, the card takes its own width inside its 16dp
        // padding instead of the platform dialog width. A back press and a tap outside both route
        // to onDismiss.
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false
            )
        ) {
            // Reaches the dialog window through the parent of the content view and sets the
            // dimming behind the card to half. The cast relies on that parent being the window
            // provider a Compose Dialog supplies, and it runs again on every recomposition of the
            // dialog content.
            val view = LocalView.current
            (view.parent as DialogWindowProvider).window.setDimAmount(0.5f)

            // The card lays its children out in a column, so the close header always sits above
            // whichever view is currently selected.
            Card(
                modifier = Modifier
                    .padding(16.dp),
                shape = RoundedCornerShape(10.dp),
                colors = CardDefaults.cardColors(
                    containerColor = nornetorColors.primaryWhite
                ),
                elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
            ) {
                // Header avec le bouton close
                CommunityAdminRequestDialogHeader(onDismiss)

                // Contenu conditionnel
                if (showCodeView.value) {
                    // Vue pour entrer le code (implémentée séparément)
                    CommunityEnterCodeDialogContent(
                        navController = navController,
                        onDismiss = onJoined
                    )
                } else {
                    // Vue par défaut de la demande admin
                    CommunityAdminRequestDialogContent(
                        groupId = communityGroup.id,
                        onHasCode = { showCodeView.value = true },
                        onJoined = onJoined
                    )
                }
            }
        }
    }
}

/**
 * Request form. The view model is the first parameter and has a default, so callers pass the other
 * arguments by name. All form state is remembered locally and starts empty each time this content
 * enters composition.
 */
@Composable
fun CommunityAdminRequestDialogContent(
    viewModel: CommunityGroupJoinWithAdminRequestViewModel = hiltViewModel(),
    groupId: Long,
    onHasCode: () -> Unit,
    onJoined: () -> Unit
) {
    // Each new state value the view model emits recomposes this function, which then re-runs the
    // result handling further down.
    val state by viewModel.state.collectAsState()
    val focusManager = LocalFocusManager.current
    val firstName = remember {
        mutableStateOf("")
    }
    val name = remember {
        mutableStateOf("")
    }

    // Recomputed on every recomposition, and whitespace-only input does not count as filled. For
    // example, a first name of "  " trims to empty, so the form is invalid, while " Anne " passes
    // the check and is sent as "Anne".
    val isValid = firstName.value.trim().isNotEmpty() && name.value.trim().isNotEmpty()
    // Becomes true when a request is sent and returns to false once a Success or Error state is
    // handled. While it is true, the button is disabled, the Go action does nothing, and the state
    // branch below runs.
    val requestSentFeedback = remember {
        mutableStateOf(false)
    }

    // Runs once when this content enters composition. The view model obtained through Hilt can
    // outlive this composable, so the reset keeps a result left over from an earlier request from
    // being treated as the answer to the next one.
    LaunchedEffect(Unit) {
        viewModel.stateReset()
    }
    // The Box lets the loading overlay, which is emitted after the form, use matchParentSize to
    // cover exactly the form's area.
    Box {
    Column (
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 14.dp)
            .padding(top = 24.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            text = stringResource(id = R.string.community_join_request_title),
            color = nornetorColors.primaryVeryDarkGray,
            fontWeight = FontWeight.Bold,
            fontSize = 18.sp
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            text = stringResource(id = R.string.community_join_request_description),
            color = nornetorColors.primaryVeryDarkGray,
            fontWeight = FontWeight.Normal,
            fontSize = 12.sp,
            lineHeight = 14.sp
        )

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp),
                text = stringResource(id = R.string.community_join_request_firstname),
                color = nornetorColors.primaryVeryDarkGray,
                fontWeight = FontWeight.Bold,
                fontSize = 14.sp
            )
            // ImeAction.Next moves focus to the next focusable element, which is the name field
            // just below.
            TextField(
                value = firstName.value,
                onValueChange = {
                    firstName.value = it
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
                singleLine = true,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Words,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(
                    onNext = {
                        focusManager.moveFocus(FocusDirection.Next)
                    }
                ),
                shape = RoundedCornerShape(10.dp),
                colors = TextFieldDefaults.colors(
                    focusedTextColor = nornetorColors.primaryVeryDarkGray,
                    unfocusedTextColor = nornetorColors.primaryVeryDarkGray,
                    disabledTextColor = nornetorColors.primaryVeryDarkGray,
                    focusedContainerColor = nornetorColors.primaryVeryLightGray,
                    unfocusedContainerColor = nornetorColors.primaryVeryLightGray,
                    disabledContainerColor = nornetorColors.primaryVeryLightGray,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    focusedPlaceholderColor = nornetorColors.primaryGray,
                    unfocusedPlaceholderColor = nornetorColors.primaryGray,
                    disabledPlaceholderColor = nornetorColors.primaryMediumGray,
                )
            )
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp),
                text = stringResource(id = R.string.community_join_request_name),
                color = nornetorColors.primaryVeryDarkGray,
                fontWeight = FontWeight.Bold,
                fontSize = 14.sp
            )
            // The IME action switches to Go only when both fields are non-blank. The onGo handler
            // therefore only fires for a valid form, and it also checks the sent flag so a
            // repeated Go cannot send a second request.
            TextField(
                value = name.value,
                onValueChange = {
                    name.value = it
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
                singleLine = true,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Words,
                    keyboardType = KeyboardType.Text,
                    imeAction = if (isValid) ImeAction.Go else ImeAction.Default
                ),
                keyboardActions = KeyboardActions(
                    onGo = {
                        if (!requestSentFeedback.value) {
                            // Sends the same trimmed values as the button below. Setting the flag
                            // straight afterwards is what enables the state handling.
                            viewModel.requestJoin(groupId, firstName.value.trim(), name.value.trim())
                            requestSentFeedback.value = true
                        }
                    }
                ),
                shape = RoundedCornerShape(10.dp),
                colors = TextFieldDefaults.colors(
                    focusedTextColor = nornetorColors.primaryVeryDarkGray,
                    unfocusedTextColor = nornetorColors.primaryVeryDarkGray,
                    disabledTextColor = nornetorColors.primaryVeryDarkGray,
                    focusedContainerColor = nornetorColors.primaryVeryLightGray,
                    unfocusedContainerColor = nornetorColors.primaryVeryLightGray,
                    disabledContainerColor = nornetorColors.primaryVeryLightGray,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    focusedPlaceholderColor = nornetorColors.primaryGray,
                    unfocusedPlaceholderColor = nornetorColors.primaryGray,
                    disabledPlaceholderColor = nornetorColors.primaryMediumGray,
                )
            )
        }

        // Enabled only when both fields are non-blank and no request is in flight. The onClick
        // mirrors the keyboard Go path, so the two stay in step.
        ButtonPrimary(
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .padding(top = 16.dp),
            enabled = isValid && !requestSentFeedback.value,
            text = stringResource(id = R.string.community_join_request_action),
            onClickButton = {
                viewModel.requestJoin(groupId, firstName.value.trim(), name.value.trim())
                requestSentFeedback.value = true
            }
        )

        // A transparent text-style button that sets the outer flag, replacing this form with the
        // code-entry view.
        ButtonCustom(
            modifier = Modifier
                .padding(horizontal = 10.dp),
            text = stringResource(id = R.string.community_action_code),
            textColor = nornetorColors.primaryMainBlue,
            backgroundColor = Color.Transparent,
            borderColor = Color.Transparent,
            onClickButton = onHasCode,
        )
    }

    // State is ignored until this view has sent a request. This way, a reset or idle state never
    // shows an overlay or a toast.
    if (requestSentFeedback.value) {

        // Binding the state to joinState lets the Error branch read its error through a smart
        // cast. Both WaitingForAction and any state not listed here draw nothing extra.
        when (val joinState = state) {
            is CommunityGroupJoinRequestState.WaitingForAction -> {
                // Do nothing
            }
            is CommunityGroupJoinRequestState.Loading -> {
                // Emitted after the form Column, stacked over it in the wrapping Box.
                Box(
                    Modifier
                        .matchParentSize()
                        .background(
                            color = nornetorColors.primaryVeryDarkGrayGlobal.copy(alpha = 0.3f),
                            shape = RoundedCornerShape(10.dp)
                        )
                        // on bloque les interactions ici
                        .clickable(
                            onClick = { }
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The spinner is centred within the overlay, while the overlay's clickable
                    // swallows taps so the form underneath cannot be used during loading.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(48.dp)
                            .align(Alignment.Center),
                        color = nornetorColors.primaryMainBlue,
                        strokeWidth = 5.dp
                    )
                }
            }
            is CommunityGroupJoinRequestState.Success -> {
                // Clearing the flag during composition schedules another recomposition in which
                // this block is skipped. That keeps the toast and onJoined from being repeated for
                // the same Success state, and it re-enables the button.
                requestSentFeedback.value = false
                // The toast is pinned to the top of the screen with a vertical offset of 16, which
                // Toast takes in pixels. It uses the confirmation string.
                Toast
                    .makeText(
                        LocalContext.current,
                        stringResource(id = R.string.community_join_request_confirmation),
                        Toast.LENGTH_LONG
                    )
                    .also {
                        it.setGravity(Gravity.TOP, 0, 16)
                        it.show()
                    }
                // Called after the toast is shown, so the caller can close or leave the dialog
                // while the message stays on screen.
                onJoined.invoke()
            }
            is CommunityGroupJoinRequestState.Error -> {
                // On failure, the flag is cleared so the user can correct the fields and retry,
                // and the dialog stays open. The toast text comes from getErrorMessage applied to
                // the state's error.
                requestSentFeedback.value = false
                Toast
                    .makeText(
                        LocalContext.current,
                        getErrorMessage(joinState.error),
                        Toast.LENGTH_LONG
                    )
                    .also {
                        it.setGravity(Gravity.TOP, 0, 16)
                        it.show()
                    }
            }
            else -> {

            }
        }
    }
    }
}

/**
 * A full-width row whose only content is a 20dp close button, inset 24dp from the top and the end.
 * It calls onDismiss directly, without touching the form or its view model.
 */
@Composable
fun CommunityAdminRequestDialogHeader(onDismiss: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        IconButton(
            onClick = onDismiss,
            modifier = Modifier
                .padding(top = 24.dp, end = 24.dp)
                .size(20.dp)
                .align(Alignment.TopEnd)
        ) {
            // The accessibility label comes from a string resource in another module's R class,
            // not from this app's R.
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = stringResource(id = com.core.resources.R.string.button_cancel),
                tint = nornetorColors.primaryVeryDarkGray
            )
        }
    }
}

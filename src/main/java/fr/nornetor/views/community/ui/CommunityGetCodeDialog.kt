/*
 * Shows a dialog that fetches the invitation code of one community group and lets the user copy it
 * or share it as a join link. CommunityGetCodeDialog wraps a themed, dimmed Dialog around a Card
 * that holds the close header and the content. The content asks the view model for the code of
 * groupId and collects its state flow. It mirrors Loading, Success and Error into local code and
 * errorMessage states, which drive the copy button, the share intent and the error card. Every
 * dismissal path ends in onDismiss: the close icon, back press or a tap outside.
 */
package fr.nornetor.views.community.ui

import android.content.Intent

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import androidx.hilt.navigation.compose.hiltViewModel

import fr.nornetor.R
import fr.nornetor.core.common.getCommunityJoinServerUrl
import fr.nornetor.injects.base.BaseApplication
import fr.nornetor.views.common.ui.ButtonPrimary
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.SmallErrorCard
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.common.ui.getErrorMessage
import fr.nornetor.views.community.viewmodels.UserCommunityGetInvitationCodeViewModel
import fr.telronex.nornetor.ui.community.UserCommunityGetInvitationCodeState

/**
 * Renders the title, description, copy button, optional error card and share button for the code
 * of groupId.
 */
@Composable
fun CommunityGetCodeDialogContent(
    groupId: Long,
    model: UserCommunityGetInvitationCodeViewModel = hiltViewModel()
) {
    // Requests the invitation code only once per composition
    remember { model.get(groupId) }
    // Collecting the view model's state here means each new emission recomposes this function and
    // reruns the when block at the end.
    val state: UserCommunityGetInvitationCodeState by model.state.collectAsState()
    // Starts empty, so until a Success arrives the copy button shows no text and the shared link
    // is the join URL alone.
    var code by remember { mutableStateOf("") }
    // Written only by the Error branch below, so it keeps the last error text even after the state
    // leaves Error.
    var errorMessage by remember { mutableStateOf("") }
    val clipboardManager = LocalClipboardManager.current
    // Rebuilt on every recomposition so the extra text always carries the current code, the join
    // server URL with the code appended directly to it.
    val sendIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(
            Intent.EXTRA_TEXT,
            getCommunityJoinServerUrl(BaseApplication.getAppContext()) + code,
        )
        type = "text/plain"
    }
    // A null title gives the system chooser its default heading while the user picks the receiving
    // app.
    val shareIntent = Intent.createChooser(sendIntent, null)
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .padding(
                top = 64.dp,
                bottom = 24.dp,
            )
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.community_invite_title),
            modifier = Modifier.fillMaxWidth(),
            color = nornetorColors.primaryVeryDarkGray,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(R.string.community_invite_description),
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            color = nornetorColors.primaryMediumGray,
            fontSize = 14.sp
        )
        // Copies whatever code holds at click time, which is the empty string while a request is
        // loading.
        Button(
            onClick = { clipboardManager.setText(AnnotatedString(code)) },
            modifier = Modifier.padding(top = 24.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = nornetorColors.primaryVeryLightBlue
            )
        ) {
            Text(
                text = code,
                color = nornetorColors.primaryMainBlue,
                fontSize = 24.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Image(
                painter = painterResource(id = R.drawable.ic_copy),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .size(20.dp),
                colorFilter = ColorFilter.tint(nornetorColors.primaryMainBlue)
            )
        }
        // The card appears only while the state is Error; its text comes from errorMessage, set by
        // the when block below.
        if (state is UserCommunityGetInvitationCodeState.Error) {
            SmallErrorCard(
                errorMessage = errorMessage,
                modifier = Modifier
                    .padding(
                        top = 8.dp
                    )
                    .fillMaxWidth()
            )
        }
        ButtonPrimary(
            modifier = Modifier.padding(top = 32.dp),
            onClickButton = {
                context.startActivity(shareIntent)
            },
            text = stringResource(R.string.community_invite_share),
            icon = R.drawable.ic_share,
        )
    }
    // These writes happen during composition, so a changed code or errorMessage triggers one more
    // recomposition before the UI shows it; writing an equal value changes nothing under the
    // default equality policy.
    when (val currentState = state) {
        is UserCommunityGetInvitationCodeState.Loading -> {
            // Clearing the code keeps a previous code from being shown, copied or shared while a
            // new request is in flight.
            code = ""
        }
        is UserCommunityGetInvitationCodeState.Success -> {
            code = currentState.userCommunityGroupInvitation.code
        }
        is UserCommunityGetInvitationCodeState.Error -> {
            // The code is left untouched here, so an error after a Success still shows and shares
            // the earlier code.
            errorMessage = getErrorMessage(currentState.error)
        }
    }
}

/**
 * Draws only a close icon pinned to the top end, forwarding taps to onDismiss.
 */
@Composable
fun CommunityGetCodeDialogHeader(onDismiss: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxWidth(),
    ) {
        IconButton(
            modifier = Modifier
                .padding(
                    top = 24.dp,
                    end = 24.dp,
                )
                .size(20.dp)
                .align(Alignment.TopEnd),
            onClick = { onDismiss() },
            content = {
                Icon(
                    imageVector = Icons.Rounded.Close,
                    contentDescription = null,
                    tint = nornetorColors.primaryVeryDarkGray
                )
            }
        )
    }
}

@Composable
fun CommunityGetCodeDialog(
    groupId: Long,
    onDismiss: () -> Unit
) {
    // Turning off usePlatformDefaultWidth lets the card take the full screen width, minus its own
    // 16dp padding.
    NornetorTheme {
        Dialog(
            onDismissRequest = { onDismiss() },
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false
            )
        ) {
            // The `as` cast throws if the view's parent is not a DialogWindowProvider; 0.5f dims
            // the screen behind the dialog to half strength, and the call repeats on each
            // recomposition.
            val dialogWindowProvider = LocalView.current.parent as DialogWindowProvider
            dialogWindowProvider.window.setDimAmount(0.5f)
            // Header and content share the card's single slot, so the content's 64dp top padding
            // is what keeps its title clear of the close icon.
            Card(
                modifier = Modifier.padding(16.dp),
                shape = RoundedCornerShape(10.dp),
                elevation = 8.dp,
                content = {
                    CommunityGetCodeDialogHeader(onDismiss)
                    CommunityGetCodeDialogContent(groupId)
                }
            )
        }
    }
}

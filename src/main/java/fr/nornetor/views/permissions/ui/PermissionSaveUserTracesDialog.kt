/*
 * Shows a modal dialog asking the user to enable saving of user traces, worded by whether it was
 * launched from navigation or from recording. The top composable wraps everything in the theme and
 * a dimmed dialog, then stacks a close header and a content column inside a card. Two helper
 * composables turn the launching type into the title and the secondary button label. The close
 * icon, the secondary button, back press and outside taps all call onDismiss, and only the primary
 * button calls onEnable.
 */
package fr.nornetor.views.permissions.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider

import fr.nornetor.R
import fr.nornetor.views.common.ui.ButtonPrimary
import fr.nornetor.views.common.ui.ButtonSecondary
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.nornetorColors

/**
 * Nothing here hides the dialog itself: it stays on screen while it is composed, so the caller
 * must stop composing it from onDismiss or onEnable for it to close.
 */
@Composable
fun PermissionSaveUserTracesDialog(
    launchingType: LaunchingType,
    onEnable: () -> Unit,
    onDismiss: () -> Unit,
) {
    NornetorTheme {
        // With usePlatformDefaultWidth set to false, the card's width follows the screen minus its
        // own 30dp padding rather than the platform's default dialog width.
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true, usePlatformDefaultWidth = false),
        ) {
            // The cast holds because this code runs inside a Compose Dialog, whose view parent
            // provides the window; called outside one, it would throw ClassCastException. The 0.5
            // dim is set again on every recomposition.
            val window = (LocalView.current.parent as DialogWindowProvider).window
            window.setDimAmount(0.5f)

            Card(
                shape = RoundedCornerShape(10.dp),
                modifier = Modifier.padding(30.dp),
                elevation = 8.dp,
            ) {
                // The header is placed before the content so the close button sits at the top of
                // the card.
                PermissionSaveUserTracesDialogHeader(onDismiss)

                val title = getDialogTitle(launchingType)
                val secondaryButtonText = getSecondaryButtonText(launchingType)

                PermissionSaveUserTracesDialogContent(
                    title = title,
                    secondaryButtonText = secondaryButtonText,
                    onEnable = onEnable,
                    onDismiss = onDismiss,
                )
            }
        }
    }
}

@Composable
fun PermissionSaveUserTracesDialogHeader(onDismiss: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The Box aligns to TopStart, but the button's own align(TopEnd) overrides it, putting a
        // 20dp button 16dp from the top and right edges. A null contentDescription gives it no
        // spoken label.
        IconButton(
            onClick = onDismiss,
            modifier =
                Modifier
                    .padding(top = 16.dp, end = 16.dp)
                    .size(20.dp)
                    .align(Alignment.TopEnd),
            content = {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null,
                )
            },
        )
    }
}

@Composable
fun PermissionSaveUserTracesDialogContent(
    title: String,
    secondaryButtonText: String,
    onEnable: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The padding modifiers stack in order: 18dp on both sides, 16dp on top and 25dp at the
    // bottom. Children are spaced 16dp apart and centred.
    Column(
        modifier =
            Modifier
                .padding(horizontal = 18.dp)
                .padding(top = 16.dp)
                .padding(bottom = 25.dp)
                .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title's 37dp top padding adds to the column's 16dp, so the text starts 53dp below
        // the header box and clears the close button.
        Text(
            text = title,
            modifier =
                Modifier
                    .padding(top = 37.dp)
                    .fillMaxWidth(),
            textAlign = TextAlign.Center,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            color = nornetorColors.primaryVeryDarkGray,
        )

        val description =
            stringResource(id = R.string.settings_userTrace_save_description)

        Text(
            text = description,
            modifier =
                Modifier
                    .fillMaxWidth(),
            color = nornetorColors.primaryMediumGray,
            fontSize = 14.sp,
        )

        val uriHandler = LocalUriHandler.current
        val privacyPolicyString = stringResource(id = R.string.account_register_action_privacyPolicy)
        val privacyPolicyUrl = stringResource(id = R.string.url_privacy_policy)
        // The annotation spans the whole link text, from 0 to its length, so a tap at any
        // character offset resolves to the privacy policy URL.
        val annotatedString =
            buildAnnotatedString {
                append(privacyPolicyString)
                addStringAnnotation(
                    tag = "URL",
                    annotation = privacyPolicyUrl,
                    start = 0,
                    end = privacyPolicyString.length,
                )
            }

        // onClick receives the tapped character offset. Querying from offset to offset returns the
        // annotations covering it, and firstOrNull makes a tap with none do nothing. For example,
        // a tap at offset 4 falls inside 0 to the text's length and opens the URL.
        ClickableText(
            text = annotatedString,
            onClick = { offset ->
                annotatedString
                    .getStringAnnotations("URL", offset, offset)
                    .firstOrNull()
                    ?.let { annotation ->
                        uriHandler.openUri(annotation.item)
                    }
            },
            modifier =
                Modifier
                    .padding(top = 4.dp)
                    .fillMaxWidth(),
            style =
                TextStyle(
                    color = nornetorColors.primaryMainBlue,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                ),
        )

        // The primary button's label is the same for both launching types; only the title and the
        // secondary label change.
        ButtonPrimary(
            text = stringResource(id = R.string.userTrace_save_missing_permission_button1),
            onClickButton = onEnable,
            modifier =
                Modifier
                    .padding(top = 4.dp)
                    .fillMaxWidth(),
        )
        ButtonSecondary(
            text = secondaryButtonText,
            onClickButton = onDismiss,
            modifier =
                Modifier
                    .fillMaxWidth(),
        )
    }
}

/**
 * Because this when is used as an expression, it must cover every LaunchingType, so a new value
 * needs a branch here and in getSecondaryButtonText.
 */
@Composable
fun getDialogTitle(launchingType: LaunchingType): String =
    when (launchingType) {
        LaunchingType.Navigation -> stringResource(id = R.string.userTrace_save_missing_permission_navigation_title)
        LaunchingType.Recording -> stringResource(id = R.string.userTrace_save_missing_permission_recording_title)
    }

/**
 * Navigation gets its own label, while Recording reuses the common cancel string; in both cases
 * the button calls onDismiss.
 */
@Composable
fun getSecondaryButtonText(launchingType: LaunchingType): String =
    when (launchingType) {
        LaunchingType.Navigation -> stringResource(id = R.string.userTrace_save_missing_permission_button2)
        LaunchingType.Recording -> stringResource(id = R.string.common_action_cancel)
    }

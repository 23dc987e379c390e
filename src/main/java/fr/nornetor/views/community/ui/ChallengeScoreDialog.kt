/*
 * Shows a modal dialog that explains how challenge scores work, with the text switching between
 * metric and imperial wording. ChallengeScoreDialog sets up the theme, the dialog window and a
 * card. Inside the card it places ChallengeScoreDialogHeader, which holds a close icon, and
 * ChallengeScoreDialogContent, which holds a title, up to four HTML paragraphs and a confirm
 * button. Back press, a tap outside, the close icon and the button all call the same onDismiss.
 * The dialog stays on screen until the caller stops composing it.
 */
package fr.nornetor.views.community.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider

import fr.nornetor.R
import fr.nornetor.views.common.ui.ButtonPrimary
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.HtmlText
import fr.nornetor.views.common.ui.nornetorColors
import fr.telronex.nornetor.units.LocaleUnits

/**
 * The 64dp top padding keeps the title below the header's close icon, since both are drawn in the
 * same card. Without it the icon could overlap the text. When a caller omits owner, it defaults to
 * an empty string.
 */
@Composable
fun ChallengeScoreDialogContent(
    owner: String = "",
    isPrivate: Boolean,
    onDismiss: () -> Unit
) = Column(
    modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 24.dp)
        .padding(top = 64.dp)
        .padding(bottom = 24.dp),
    verticalArrangement = Arrangement.spacedBy(16.dp),
    horizontalAlignment = Alignment.CenterHorizontally
) {
    Text(
        text = stringResource(id = R.string.challenge_score_title),
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp),
        color = nornetorColors.primaryVeryDarkGray,
        fontSize = 18.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center,
    )
    // Private challenges skip the first paragraph, so they show three paragraphs instead of four.
    if (!isPrivate) {
        // LocaleUnits.isMetric() picks the metric or the imperial string. Owner is passed twice as
        // format arguments, and any arguments the string does not use are ignored by formatting.
        HtmlText(
            html = stringResource(
                id = if (LocaleUnits.isMetric()) {
                    R.string.challenge_score_description_android_first
                } else {
                    R.string.challenge_score_description_android_first_imperial
                }, owner, owner
            ),
            modifier = Modifier.fillMaxWidth(),
            fontSize = 14f,
            textColor = nornetorColors.primaryDarkGray.toArgb()
        )
    }
    // Always shown, with the same unit switch and the same owner arguments as the first paragraph.
    HtmlText(
        html = stringResource(
            id = if (LocaleUnits.isMetric()) {
                R.string.challenge_score_description_android_second
            } else {
                R.string.challenge_score_description_android_second_imperial
            }, owner, owner
        ),
        modifier = Modifier.fillMaxWidth(),
        fontSize = 14f,
        textColor = nornetorColors.primaryDarkGray.toArgb()
    )
    // The only paragraph with no unit variant and no format arguments.
    HtmlText(
        html = stringResource(id = R.string.challenge_score_description_android_third),
        modifier = Modifier.fillMaxWidth(),
        fontSize = 14f,
        textColor = nornetorColors.primaryDarkGray.toArgb()
    )
    // Has the same unit switch and owner arguments as the second paragraph.
    HtmlText(
        html = stringResource(
            id = if (LocaleUnits.isMetric()) {
                R.string.challenge_score_description_android_fourth
            } else {
                R.string.challenge_score_description_android_fourth_imperial
            }, owner, owner
        ),
        modifier = Modifier.fillMaxWidth(),
        fontSize = 14f,
        textColor = nornetorColors.primaryDarkGray.toArgb()
    )
    // Calls onDismiss just as the close icon does, so it only closes the dialog.
    ButtonPrimary(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        text = stringResource(id = R.string.common_action_understood),
        onClickButton = onDismiss
    )
}

@Composable
fun ChallengeScoreDialogHeader(
    onDismiss: () -> Unit
) = Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
    // Aligned to the top end of a full-width box, 24dp in from the card's top and right edges.
    IconButton(
        onClick = onDismiss,
        modifier = Modifier
            .padding(top = 24.dp, end = 24.dp)
            .size(20.dp)
            .align(Alignment.TopEnd),
        content = {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        },
    )
}

@Composable
fun ChallengeScoreDialog(
    owner: String,
    isPrivate: Boolean,
    onDismiss: () -> Unit
) {
    NornetorTheme {
        // With usePlatformDefaultWidth off, the card spans the screen width minus its 16dp
        // padding. Inside, the window reached through the view's parent gets its dim set to 0.5.
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false
            ),
        ) {
            (LocalView.current.parent as DialogWindowProvider).window.setDimAmount(0.5f)
            Card(
                modifier = Modifier.padding(16.dp),
                shape = RoundedCornerShape(10.dp),
                elevation = 8.dp,
            ) {
                // The header comes before the content, so the content is drawn on top where the
                // two overlap.
                ChallengeScoreDialogHeader(onDismiss = onDismiss)
                ChallengeScoreDialogContent(owner, isPrivate, onDismiss = onDismiss)
            }
        }
    }
}

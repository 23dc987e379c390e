/*
 * Shows a modal dialog that offers ways to join a community: explore, enter a code, or open a web
 * page with tips on creating one. CommunityJoinDialog applies the theme, opens a Dialog, dims the
 * window behind it and puts a header with a close button and a content column inside one card. It
 * keeps no state: the caller passes three callbacks and must stop composing the dialog to hide it,
 * since neither button closes it here.
 */
package fr.nornetor.views.community.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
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
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import fr.nornetor.R
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.nornetorColors

/**
 * Back press and an outside tap both reach onDismiss through onDismissRequest. Turning off
 * usePlatformDefaultWidth lets the card span the screen width minus its own 16dp padding, not the
 * platform's narrower dialog width.
 */
@Composable
fun CommunityJoinDialog(
    onDismiss: () -> Unit,
    onClickExplore: () -> Unit,
    onClickEnterCode: () -> Unit
) {
    NornetorTheme {
        Dialog(
            onDismissRequest = { onDismiss() },
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false
            )
        ) {
            // The dialog's view is hosted by a window provider; dim what lies behind it
            val activity = LocalView.current.parent as DialogWindowProvider
            // The dim amount runs from 0 (no dimming) to 1 (fully dark), so 0.5 darkens the
            // background by half.
            activity.window.setDimAmount(0.5f)
            // Card content is laid out in a Box, so the header and the content are drawn over each
            // other rather than stacked. The content's 64dp top padding is what keeps the title
            // clear of the close button, which ends 44dp down (24dp padding plus 20dp size).
            Card(
                modifier = Modifier.padding(16.dp),
                shape = RoundedCornerShape(10.dp),
                elevation = 8.dp
            ) {
                CommunityJoinDialogHeader(onDismiss)
                CommunityJoinDialogContent(
                    onClickExplore = onClickExplore,
                    onClickEnterCode = onClickEnterCode
                )
            }
        }
    }
}

@Composable
fun CommunityJoinDialogHeader(onDismiss: () -> Unit) {
    // The Box fills the width so that the button's own TopEnd alignment puts it at the right edge;
    // the TopStart default does not apply to it.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // Padding comes before size, so the 20dp icon button sits 24dp in from the top and end
        // edges.
        IconButton(
            onClick = { onDismiss() },
            modifier = Modifier
                .padding(top = 24.dp, end = 24.dp)
                .size(20.dp)
                .align(Alignment.TopEnd),
            content = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_cross),
                    tint = nornetorColors.primaryVeryDarkGray,
                    contentDescription = stringResource(R.string.ic_cancel)
                )
            }
        )
    }
}

@Composable
fun CommunityJoinDialogContent(
    onClickExplore: () -> Unit,
    onClickEnterCode: () -> Unit
) {
    // The context is read here, during composition, because the clickable lambda below runs later
    // and cannot read LocalContext itself.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.community_action_join_title),
            textAlign = TextAlign.Center,
            color = nornetorColors.primaryVeryDarkGray,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(top = 64.dp)
                .fillMaxWidth()
        )
        // The click goes straight to the caller's callback. maxLines = 1 with the default clipping
        // cuts off long translated labels instead of wrapping them.
        Button(
            onClick = onClickExplore,
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(top = 24.dp)
                .height(54.dp)
                .fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(backgroundColor = nornetorColors.primaryMainBlue),
            content = {
                Text(
                    text = stringResource(id = R.string.community_search_title),
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    color = nornetorColors.primaryVeryLightBlue,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Normal
                )
            }
        )
        // Same size and colours as the explore button, 16dp below it, and it forwards its click
        // the same way.
        Button(
            onClick = onClickEnterCode,
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(top = 16.dp)
                .height(54.dp)
                .fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(backgroundColor = nornetorColors.primaryMainBlue),
            content = {
                Text(
                    text = stringResource(id = R.string.community_join_validate_code),
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    color = nornetorColors.primaryVeryLightBlue,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Normal
                )
            }
        )
        // Modifier order matters here. The top padding comes before background, so the 24dp gap
        // stays untinted. clickable comes after background, so only the tinted row responds to
        // taps.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
                .background(nornetorColors.primaryVeryLightBlue)
                .clickable {
                    // ACTION_VIEW with an https URI hands the link to whichever installed app
                    // handles web pages.
                    val browserIntent =
                        Intent(Intent.ACTION_VIEW, Uri.parse("https://bikeroutes.example/user/communities/"))
                    context.startActivity(browserIntent)
                }
        ) {
            // The null contentDescription marks the icon as decorative, since the text beside it
            // carries the message. Its 19dp vertical padding around 32dp sets a row height of
            // about 70dp.
            Image(
                painter = painterResource(id = R.drawable.ic_tips),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 24.dp)
                    .padding(vertical = 19.dp)
                    .size(32.dp)
            )
            // Long tip text is cut at three lines with an ellipsis. The 24dp end padding mirrors
            // the image's start inset.
            Text(
                text = stringResource(id = R.string.community_create_tips),
                color = nornetorColors.primaryVeryDarkGrayGlobal,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .padding(start = 8.dp, end = 24.dp)
            )
        }
    }
}

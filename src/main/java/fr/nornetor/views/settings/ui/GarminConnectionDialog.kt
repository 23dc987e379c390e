/*
 * Shows a full-screen Garmin connection dialog, themed by NornetorTheme. The dialog stacks a
 * header, the Garmin logo with a description, and a connect button. Every way of closing it calls
 * onDismiss: the back key, a tap outside and the header's back arrow. onConnect is wired only to
 * the button.
 */
package fr.nornetor.views.settings.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import fr.nornetor.R
import fr.nornetor.views.common.ui.ButtonPrimary
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.ViewHeaderWithBackButton
import fr.nornetor.views.common.ui.nornetorColors

/**
 * The dialog keeps no state of its own, so the caller decides whether it shows. Tapping connect
 * does not close it; the caller must also stop showing it.
 */
@Composable
fun GarminConnectionDialog(
    onDismiss: () -> Unit,
    onConnect: () -> Unit
) {
    NornetorTheme {
        // usePlatformDefaultWidth is false so that fillMaxSize below can span the whole window
        // instead of the platform's narrower default dialog width.
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false
            )
        ) {
            // SpaceBetween keeps the header at the top and the button at the bottom, with the logo
            // and text in the space between them.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(nornetorColors.primaryWhite),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                // maxline 2 lets a long translated title wrap onto a second line. The back arrow
                // calls the same onDismiss as the system back key.
                ViewHeaderWithBackButton(
                    title = stringResource(id = R.string.garmin_connect_title),
                    maxline = 2,
                    onBackPressed = onDismiss
                )

                // This 24.dp horizontal padding matches the button's padding, so the text and the
                // button line up at the edges.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(40.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.garmin_logo),
                        contentDescription = "image description",
                        contentScale = ContentScale.Fit,
                        alignment = Alignment.Center,
                    )

                    // A 24.sp line height on 16.sp text gives 1.5 line spacing.
                    Text(
                        text = stringResource(R.string.garmin_connect_long_description),
                        color = nornetorColors.primaryVeryDarkGray,
                        fontSize = 16.sp,
                        fontWeight = FontWeight(400),
                        textAlign = TextAlign.Center,
                        lineHeight = 24.sp,
                    )
                }

                // The padding applies on all four sides, which keeps the button 24.dp clear of the
                // window's bottom edge.
                ButtonPrimary(
                    modifier = Modifier.padding(24.dp),
                    text = stringResource(R.string.garmin_connect_action_connection),
                    onClickButton = onConnect
                )
            }
        }
    }
}

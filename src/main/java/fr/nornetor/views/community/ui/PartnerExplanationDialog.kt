/*
 * Shows a modal card that explains a partner's data use: an image, a heading with partnerName
 * inserted, a paragraph, three bulleted lines and a close button. Back press, a tap outside the
 * card and the button all call the same onDismiss. The composable keeps no state, so the dialog
 * stays on screen until the caller stops composing it, usually by clearing its own flag inside
 * onDismiss.
 */
package fr.nornetor.views.community.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import fr.nornetor.R
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.nornetorColors

@Composable
fun PartnerExplanationDialog(
    partnerName: String,
    onDismiss: () -> Unit
) {
    NornetorTheme {
        // usePlatformDefaultWidth = false drops the platform's fixed dialog width, so the card's
        // own fillMaxWidth and padding decide how wide it is.
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false
            )
        ) {
            // Sets how dark the background behind the dialog becomes. This relies on the dialog
            // content's parent view being the DialogWindowProvider that Compose's Dialog supplies.
            // It runs again on each recomposition, which is harmless because the same value is set
            // each time.
            val view = LocalView.current
            (view.parent as DialogWindowProvider).window.setDimAmount(0.5f)

            // Padding comes before fillMaxWidth, so it acts as an outer margin. On a 360dp-wide
            // window the card is 360 - 2*24 = 312dp wide.
            Card(
                modifier = Modifier
                    .padding(24.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                shape = RoundedCornerShape(16.dp),
                elevation = 8.dp
            ) {
                // This is a second 24dp inset inside the card. With a 312dp card, the content
                // column is 312 - 48 = 264dp wide.
                Column(
                    modifier = Modifier
                        .padding(24.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A null contentDescription marks the image as decorative for accessibility.
                    // The width is fixed at 112dp and the height follows the drawable's aspect
                    // ratio.
                    Image(
                        painter = painterResource(id = R.drawable.bg_partner_data),
                        contentDescription = null,
                        modifier = Modifier.width(112.dp)
                    )

                    // partnerName is passed as the format argument of the string resource, so the
                    // resource needs a placeholder for the name to appear. If the resource has
                    // none, the extra argument is ignored.
                    Text(
                        text = stringResource(R.string.community_partner_trips_impact, partnerName),
                        modifier = Modifier.padding(top = 24.dp).fillMaxWidth(),
                        color = nornetorColors.primaryVeryDarkGray,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Start
                    )

                    // Here fillMaxWidth comes before padding, the reverse of the heading's order.
                    // Because the padding is only on top, both orders give the same layout.
                    Text(
                        text = stringResource(R.string.community_partner_data_used),
                        modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                        color = nornetorColors.primaryDarkGray,
                        fontSize = 16.sp
                    )

                    // Each bullet row is a green dot followed by text inset 8dp. CenterVertically
                    // means that when the text wraps to several lines, the dot lines up with the
                    // middle of the text block, not its first line.
                    Row(
                        modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            "●",
                            color = nornetorColors.primaryMediumGreen,
                            fontSize = 16.sp
                        )
                        Text(
                            text = stringResource(R.string.community_partner_target1),
                            modifier = Modifier.padding(start = 8.dp),
                            color = nornetorColors.primaryDarkGray,
                            fontSize = 16.sp
                        )
                    }

                    // This row is built the same way as the first bullet row and differs only in
                    // the string resource.
                    Row(
                        modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            "●",
                            color = nornetorColors.primaryMediumGreen,
                            fontSize = 16.sp
                        )
                        Text(
                            text = stringResource(R.string.community_partner_target2),
                            modifier = Modifier.padding(start = 8.dp),
                            color = nornetorColors.primaryDarkGray,
                            fontSize = 16.sp
                        )
                    }

                    // This is the third and last bullet row, with the same layout as the two
                    // above.
                    Row(
                        modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            "●",
                            color = nornetorColors.primaryMediumGreen,
                            fontSize = 16.sp
                        )
                        Text(
                            text = stringResource(R.string.community_partner_target3),
                            modifier = Modifier.padding(start = 8.dp),
                            color = nornetorColors.primaryDarkGray,
                            fontSize = 16.sp
                        )
                    }

                    // The button calls the same onDismiss as back press and outside taps, so every
                    // way of closing the dialog reaches the caller by one path. The height is
                    // fixed at 54dp.
                    Button(
                        onClick = onDismiss,
                        modifier = Modifier.padding(top = 24.dp).fillMaxWidth().height(54.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = nornetorColors.primaryMainBlue
                        )
                    ) {
                        // The explicit white color overrides the button's default content color so
                        // the label stays readable on the primaryMainBlue background set above.
                        Text(
                            text = stringResource(id = R.string.close),
                            color = Color.White
                        )
                    }
                }
            }
        }
    }
}

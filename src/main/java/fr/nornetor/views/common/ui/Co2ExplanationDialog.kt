/*
 * Shows a modal dialog that explains CO2 figures: a title, a description and a source line from
 * string resources, stacked and centred in a full-width card, with one button below them. The
 * caller owns whether the dialog is shown. The single onDismiss callback fires on back press, on a
 * tap outside the card and on the button, so the caller must stop composing the dialog when it
 * runs. The dialog content sets its own window's background dim before the card is laid out.
 */
package fr.nornetor.views.common.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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

@Composable
fun Co2ExplanationDialog(onDismiss: () -> Unit) {
    NornetorTheme {
        // With usePlatformDefaultWidth off, the platform's default dialog width no longer applies,
        // so the card spans the screen width minus its own 16dp padding on each side.
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false,
            ),
        ) {
            // Inside Dialog content, the parent of LocalView is the dialog window's provider. This
            // cast throws a ClassCastException if the content is ever composed outside a Dialog.
            val dialogWindowProvider = LocalView.current.parent as DialogWindowProvider
            // setDimAmount takes 0 (no dim) to 1 (fully dark), so 0.50f darkens the screen behind
            // the dialog by half. It runs again on every recomposition of this block.
            dialogWindowProvider.window.setDimAmount(0.50f)

            Card(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                shape = RoundedCornerShape(10.dp),
                elevation = 8.dp,
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The 64dp top padding sets the gap above the title. Horizontal padding comes
                    // before fillMaxWidth, so the text spans the card width inset by 24dp on each
                    // side.
                    Text(
                        text = stringResource(R.string.co2_explanation_title),
                        modifier = Modifier
                            .padding(horizontal = 24.dp)
                            .padding(top = 64.dp)
                            .fillMaxWidth(),
                        color = nornetorColors.primaryVeryDarkGray,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                    )

                    Text(
                        text = stringResource(R.string.co2_explanation_description),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp)
                            .padding(top = 24.dp),
                        color = nornetorColors.primaryDarkGray,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                    )

                    // Uses the same layout as the description with only 8dp above it, so it reads
                    // as a footnote to that text.
                    Text(
                        text = stringResource(R.string.co2_explanation_source),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp)
                            .padding(top = 8.dp),
                        color = nornetorColors.primaryMediumGray,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                    )

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp, vertical = 24.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1F) gives the only child of the Row all of the width left after
                        // its 8dp start padding. That makes the Row's Start arrangement have no
                        // visible effect, and the button sits 32dp from the left edge of the card
                        // and 24dp from the right.
                        Button(
                            onClick = onDismiss,
                            modifier = Modifier
                                .padding(start = 8.dp)
                                .height(54.dp)
                                .weight(1F),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = nornetorColors.primaryMainBlue,
                            ),
                        ) {
                            // The 24sp line height spaces the 18sp label if it wraps, within the
                            // button's fixed 54dp height.
                            Text(
                                text = stringResource(R.string.co2_explanation_quizz_button_label),
                                fontSize = 18.sp,
                                fontWeight = FontWeight.SemiBold,
                                lineHeight = 24.sp
                            )
                        }
                    }
                }
            }
        }
    }
}

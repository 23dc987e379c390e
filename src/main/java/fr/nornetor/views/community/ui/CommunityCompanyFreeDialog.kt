/*
 * Shows a promotional modal with a decorative image, a centred title, three marked lines of text
 * and a full-width action button, all inside a Compose Dialog wrapped in NornetorTheme. The only
 * input is onDismiss. The dialog calls it on a back press or an outside tap, and the button calls
 * it after handing a string-resource link to Urls.goTo. No visibility state is kept here, so the
 * caller must stop composing this function when onDismiss fires, or the dialog stays on screen.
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
import fr.nornetor.core.utils.Urls
import fr.nornetor.injects.base.BaseApplication
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.nornetorColors

/**
 * A stateless composable: showing or hiding it depends entirely on whether the caller includes it
 * in composition.
 */
@Composable
fun CommunityCompanyFreeDialog(onDismiss: () -> Unit) {
    // The theme sits outside the Dialog, and the dialog's content still sees it because Compose
    // passes composition locals such as the theme into the dialog's separate window.
    NornetorTheme {
        // With usePlatformDefaultWidth set to false, the platform's default dialog width cap no
        // longer applies, so the card's fillMaxWidth reaches the window edges minus its own 24dp
        // padding.
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false
            )
        ) {
            // Inside Dialog content, LocalView's parent is the dialog's window host, which this
            // cast relies on; hosting the content anywhere else would throw a ClassCastException
            // here. The dim amount is set again on every recomposition.
            val window = (LocalView.current.parent as DialogWindowProvider).window
            window.setDimAmount(0.5f)

            // The card's 24dp outer padding plus the column's 24dp inner padding put the text 48dp
            // from the window edge on each side.
            Card(
                modifier = Modifier
                    .padding(24.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                shape = RoundedCornerShape(16.dp),
                elevation = 8.dp
            ) {
                Column(
                    modifier = Modifier
                        .padding(24.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A null contentDescription makes accessibility services treat the image as
                    // decorative. Because the column aligns Start, the 112dp-wide image sits at
                    // the left edge.
                    Image(
                        painter = painterResource(id = R.drawable.bg_community_company_wheel),
                        contentDescription = null,
                        modifier = Modifier
                            .width(112.dp)
                    )

                    // The column aligns children to Start, so the title is centred only because
                    // fillMaxWidth gives it the full width and TextAlign.Center centres the text
                    // inside that width.
                    Text(
                        text = stringResource(id = R.string.community_company_premium_title),
                        modifier = Modifier
                            .padding(top = 24.dp)
                            .fillMaxWidth(),
                        color = nornetorColors.primaryVeryDarkGray,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center
                    )

                    // All three rows share the same layout and differ only in their string
                    // resource, so any styling change must be made in each of the three.
                    Row(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // The escaped character serves as the row's green marker; its 16sp size
                        // matches the description beside it.
                        Text(
                            text = "\u25CF",
                            color = nornetorColors.primaryMediumGreen,
                            fontSize = 16.sp
                        )
                        // The 8dp start padding separates the description from the marker. If the
                        // description wraps, CenterVertically centres the marker against the whole
                        // text block rather than its first line: for example, with three lines the
                        // marker lines up with the middle one.
                        Text(
                            text = stringResource(id = R.string.community_company_premium_description1),
                            modifier = Modifier
                                .padding(start = 8.dp),
                            color = nornetorColors.primaryDarkGray,
                            fontSize = 16.sp
                        )
                    }

                    // Second marked line, laid out the same way as the first.
                    Row(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Text(
                            text = "\u25CF",
                            color = nornetorColors.primaryMediumGreen,
                            fontSize = 16.sp
                        )
                        Text(
                            text = stringResource(id = R.string.community_company_premium_description2),
                            modifier = Modifier
                                .padding(start = 8.dp),
                            color = nornetorColors.primaryDarkGray,
                            fontSize = 16.sp
                        )
                    }

                    // Third marked line, laid out the same way as the first.
                    Row(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Text(
                            text = "\u25CF",
                            color = nornetorColors.primaryMediumGreen,
                            fontSize = 16.sp
                        )
                        Text(
                            text = stringResource(id = R.string.community_company_premium_description3),
                            modifier = Modifier
                                .padding(start = 8.dp),
                            color = nornetorColors.primaryDarkGray,
                            fontSize = 16.sp
                        )
                    }

                    // The application context supplies both the link string and the context passed
                    // to Urls.goTo, so the click needs nothing from the dialog's own view.
                    // onDismiss runs only after Urls.goTo returns, so an exception there would
                    // leave the dialog open.
                    Button(
                        onClick = {
                            Urls.goTo(
                                BaseApplication.getAppContext(),
                                BaseApplication.getAppContext().getString(R.string.discover_offer_pro)
                            )
                            onDismiss()
                        },
                        modifier = Modifier
                            .padding(top = 24.dp)
                            .fillMaxWidth()
                            .height(54.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = nornetorColors.primaryMainBlue)
                    ) {
                        // Only the font size, weight and alignment are set here; the text colour
                        // comes from the button's default content colour.
                        Text(
                            text = stringResource(id = R.string.community_company_premium_button),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}

/*
 * Draws a fixed onboarding page: a header image with title, a titled section whose description is
 * indented under its heading, and a row pairing a phone illustration with a second title and
 * description. All text and images come from Android resources and all colours from nornetorColors
 * inside NornetorTheme. The page takes no input and holds no state, so what it shows changes only
 * with resources or theme.
 */
package fr.nornetor.views.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.nornetor.R
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.nornetorColors

/**
 * Takes no parameters and returns nothing; every value shown is resolved from resources during
 * composition, so callers only decide where the page is placed.
 */
@Composable
fun OnboardingItineraryAndNavigationView() {
    NornetorTheme {
        // Modifiers apply in order: the 24dp padding is taken first, fillMaxHeight(0.70f) then
        // takes 70% of the height left inside it, and the white background covers only that inner
        // area, leaving the padding ring unpainted. For example, 800dp of available height leaves
        // 800 - 48 = 752dp, of which the column takes about 526dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp)
                .fillMaxHeight(0.70f)
                .background(color = nornetorColors.primaryWhite),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The header gets an already resolved painter and title string, so changing this
            // page's artwork or heading only means changing these two resource ids.
            OnboardingHeader(
                image = painterResource(R.drawable.bg_onboarding_page2),
                title = stringResource(R.string.onboarding2_title)
            )

            Spacer(Modifier.height(24.dp))

            // This column fills the full width, so the outer column's horizontal centring has no
            // effect on it and Start alignment keeps the section flush left.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.onboarding2_section1_title),
                    textAlign = TextAlign.Start,
                    style = TextStyle(
                        color = nornetorColors.primaryDarkGray,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                )
                // The 18dp start padding indents the description under its SemiBold heading; apart
                // from that, only the medium-gray colour and normal weight set it apart.
                Text(
                    modifier = Modifier.padding(start = 18.dp),
                    textAlign = TextAlign.Start,
                    text = stringResource(R.string.onboarding2_section1_description1),
                    style = TextStyle(
                        color = nornetorColors.primaryMediumGray,
                        fontSize = 16.sp,
                    )
                )
            }

            Spacer(Modifier.height(24.dp))

            Row(
                modifier = Modifier.wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The image keeps its intrinsic size with Fit scaling, and contentDescription
                // gives screen readers the smartphone label.
                Image(
                    painter = painterResource(id = R.drawable.mobile),
                    contentDescription = stringResource(R.string.smartphone_label),
                    contentScale = ContentScale.Fit,
                    alignment = Alignment.Center,
                )

                Spacer(Modifier.width(16.dp))

                // Center arrangement places the title and description in the middle of whatever
                // height this column gets beside the image.
                Column(
                    modifier = Modifier
                        .wrapContentWidth()
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(R.string.onboarding2_section1_item2_title1),
                        textAlign = TextAlign.Start,
                        style = TextStyle(
                            color = nornetorColors.primaryDarkGray,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                    )
                    Text(
                        textAlign = TextAlign.Start,
                        text = stringResource(R.string.onboarding2_section1_item2_description1),
                        style = TextStyle(
                            color = nornetorColors.primaryMediumGray,
                            fontSize = 16.sp
                        ),
                    )
                }
            }

        }
    }
}

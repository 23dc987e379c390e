/*
 * Builds a ready-made composable for the first onboarding page. It is a padded column on a white
 * background that shows the page-one header image and title, followed by the page-one description
 * in medium gray.
 */
package fr.nornetor.views.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import fr.nornetor.R
import fr.nornetor.views.common.ui.nornetorColors

@Suppress("ktlint")
object ComposableSingletonsOnboardingItineraryAndNavigationViewKt {
    internal val `lambda-1`: @Composable () -> Unit = @Composable {
        // Modifier order matters here. Padding comes before fillMaxHeight and background, so the
        // height is 75% of what remains after the 24dp inset, and the white fill does not cover
        // that inset.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp)
                .fillMaxHeight(0.75f)
                .background(nornetorColors.primaryWhite),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // OnboardingHeader emits its image, spacer and title straight into this Column, so
            // they stack top to bottom and are centred horizontally like the description.
            OnboardingHeader(
                image = painterResource(id = R.drawable.bg_onboarding_page1),
                title = stringResource(id = R.string.onboarding1_title)
            )
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = stringResource(id = R.string.onboarding1_description),
                color = nornetorColors.primaryMediumGray,
                fontSize = 16.sp,
            )
        }
    }
}

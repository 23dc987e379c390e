/*
 * Renders an end-of-navigation panel with an icon, a title, a description and an OK button, and
 * leaves closing to the caller. The system back gesture and the button both invoke the same
 * onDismiss callback, so the two exits behave alike.
 */
package fr.nornetor.views.navigation.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.nornetor.R
import fr.nornetor.views.common.ui.ButtonPrimary
import fr.nornetor.views.common.ui.nornetorColors

@Composable
fun NavigationReachedItineraryBottomSheetView(isRide: Boolean, onDismiss: () -> Unit) {
    // Enabled unconditionally, so the back press is intercepted for as long as this view is
    // composed.
    BackHandler(enabled = true, onBack = onDismiss)

    // The background comes before the padding in the chain, so the white fill also covers the 24dp
    // padded margin.
    Column(
        modifier =
        Modifier.background(color = nornetorColors.primaryWhite)
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With a null contentDescription, accessibility services treat the icon as decorative.
        Image(
            painter = painterResource(id = R.drawable.ic_navigation_finished),
            contentDescription = null,
            modifier = Modifier.size(80.dp)
        )

        // The inner column aligns the texts to the start, while the outer column still centres the
        // icon and the button.
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.navigation_reached_itinerary_title),
                color = nornetorColors.primaryVeryDarkGray,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )

            Text(
                text =
                stringResource(
                    if (isRide) {
                        R.string.navigation_reached_ride_description
                    } else {
                        R.string.navigation_reached_itinerary_description
                    }
                ),
                color = nornetorColors.primaryVeryDarkGray,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )
        }

        ButtonPrimary(text = stringResource(id = R.string.account_action_ok), onClickButton = onDismiss)
    }
}

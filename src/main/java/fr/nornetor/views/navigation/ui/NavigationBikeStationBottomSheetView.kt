/*
 * Renders a sheet with an icon, a title, a message chosen by isPickUp and a confirm button, all
 * stacked and centred. Both the system back action and the button call onDismiss, so the caller
 * alone decides what dismissing does. The sheet keeps no state of its own; it shows the pickup or
 * the deposit text on each recomposition according to the flag it receives.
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
fun NavigationBikeStationBottomSheetView(isPickUp: Boolean, onDismiss: () -> Unit) {

    // Back is intercepted while this sheet is composed, so system back runs onDismiss instead of
    // the default back handling.
    BackHandler(enabled = true, onDismiss)

    Column(
        modifier = Modifier
            .background(color = nornetorColors.primaryWhite)
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image is decorative, so its null contentDescription keeps accessibility services
        // from announcing it.
        Image(
            painter = painterResource(R.drawable.ic_navigation_finished),
            contentDescription = null,
            modifier = Modifier.size(80.dp)
        )

        // The inner column aligns the texts to the start, while the outer column centres the image
        // and the button.
        Column (
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ){
            Text(
                text = stringResource(id = R.string.navigation_bikestation_title),
                color = nornetorColors.primaryVeryDarkGray,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            // True selects the pickup message; false selects the deposit message.
            Text(
                text = stringResource(id = if (isPickUp) R.string.navigation_bikestation_pickup else R.string.navigation_bikestation_deposit),
                color = nornetorColors.primaryVeryDarkGray,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )
        }

        // This uses the same onDismiss as the back handler, so both paths end in one callback.
        ButtonPrimary(
            text = stringResource(id = R.string.account_action_ok),
            onClickButton = onDismiss
        )
    }
}

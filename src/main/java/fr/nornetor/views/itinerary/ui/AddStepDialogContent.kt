/*
 * Draws the add-step dialog body. It sets the dim of the window behind the dialog to half. It then
 * shows a padded, full-width, rounded and elevated card in the app's white, whose content is
 * AddStepCardContent wired to the two callbacks.
 */
package fr.nornetor.views.itinerary.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogWindowProvider
import fr.nornetor.views.common.ui.getNornetorColors

@Composable
internal fun AddStepDialogContent(
    onArrivalClicked: () -> Unit,
    onStepClicked: () -> Unit,
) {
    // This must be composed inside a dialog, so that the view's parent supplies the dialog window
    // whose dim amount is set here.
    val view = LocalView.current
    (view.parent as DialogWindowProvider).window.setDimAmount(0.5f)

    Card(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = getNornetorColors().primaryWhite),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
        content = { with(AddStepCardContent(onArrivalClicked, onStepClicked)) { invoke() } },
    )
}

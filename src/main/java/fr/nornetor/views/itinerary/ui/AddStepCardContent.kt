/*
 * Renders the add-step choices as two full-width text rows, stacked from the top and centred in a
 * column. Tapping "Arrivé" runs the arrival callback and tapping "Etape" runs the step callback,
 * each through its own action wrapper.
 */
package fr.nornetor.views.itinerary.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal class AddStepCardContent(
    private val onArrivalClicked: () -> Unit,
    private val onStepClicked: () -> Unit,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = AddStepArrivalAction(onArrivalClicked)),
                text = "Arrivé",
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = AddStepStepAction(onStepClicked)),
                text = "Etape"
            )
        }
    }
}

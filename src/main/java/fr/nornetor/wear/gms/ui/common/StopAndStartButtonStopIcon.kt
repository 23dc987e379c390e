/*
 * Draws the ic_fab_stop drawable inside a Box, tinted white explicitly rather than taking the
 * surrounding content color, and with no accessibility description.
 */
package fr.nornetor.wear.gms.ui.common

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.wear.compose.material.Icon
import fr.nornetor.wear.gms.R

@Composable
fun BoxScope.StopAndStartButtonStopIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_fab_stop),
        contentDescription = null,
        tint = Color.White
    )
}

/*
 * Renders the watch navigation view from a nullable progress snapshot and a nullable instruction
 * type. NavigationStats shows the next turn, and NavigationActions shows the totals left to
 * arrival. A null progress shows a dash for the distance and no road name, and NavigationActions
 * passes null labels on to ButtonWithCircularProgress.
 */
package fr.nornetor.wear.gms.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.wear.compose.material.Icon
import androidx.wear.compose.material.Text
import fr.nornetor.core.itinerary.ItineraryInstructionType
import fr.nornetor.core.itinerary.extensions.getResourceDrawableForWatchNotification
import fr.nornetor.wear.gms.R
import fr.nornetor.wear.gms.ui.common.ButtonWithCircularProgress
import fr.nornetor.wear.utils.WearableNavigationProgress

/**
 * Next instruction: its icon and the distance to it, then the road name when there is one. A
 * dash stands for the distance while no progress has arrived.
 */
@Composable
fun NavigationStats(
    wearableNavigationProgress: WearableNavigationProgress?,
    instructionType: ItineraryInstructionType?
) {
    // Fills the width and centres each child, so the shorter road name line sits centred under the
    // icon and distance row.
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // With no instruction type, the icon is skipped and the distance text stands alone,
            // still centred.
            if (instructionType != null) {
                Icon(
                    painter = painterResource(id = instructionType.getResourceDrawableForWatchNotification()),
                    contentDescription = null,
                    modifier = Modifier.size(48.dp),
                    tint = Color.Unspecified
                )
            }
            // The Elvis operator catches a null progress and a null distance alike, so both show
            // "-".
            Text(
                text = wearableNavigationProgress?.distanceToNextInstruction ?: "-",
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
        }
        // The line is omitted when either the progress or its road name is null.
        wearableNavigationProgress?.roadName?.let {
            Text(text = it, color = Color.White, textAlign = TextAlign.Center)
        }
        // A size-less Spacer with 5 dp padding on every side takes 10 dp, which leaves a gap below
        // the stats.
        Spacer(modifier = Modifier.padding(5.dp))
    }
}

/**
 * Time and distance left to the arrival, in the same round buttons as the ride stats.
 */
@Composable
fun NavigationActions(wearableNavigationProgress: WearableNavigationProgress?) {
    // The positional arguments are the modifier, a centred horizontal arrangement and top vertical
    // alignment.
    Row(
        Modifier,
        Arrangement.Center,
        Alignment.Top
    ) {
        // The label and border use the same colour for each metric, blue for time and pink for
        // distance.
        ButtonWithCircularProgress(
            labelColor = Color(0xFF32B6EF),
            label = wearableNavigationProgress?.durationToArrival,
            imageVector = painterResource(id = R.drawable.ic_timer_small),
            borderColor = Color(0xFF32B6EF),
        )
        // Padding 10 dp on both sides gives a 20 dp gap between the two buttons.
        Spacer(modifier = Modifier.padding(10.dp))
        ButtonWithCircularProgress(
            labelColor = Color(0xFFDD428D),
            label = wearableNavigationProgress?.distanceToArrival,
            imageVector = painterResource(id = R.drawable.ic_distance_small),
            borderColor = Color(0xFFDD428D),
        )
    }
}

/*
 * Draws one item of a scaling lazy list: a centered row of two icon buttons labelled with the
 * duration and distance from the given stats, then a spacer. A null stats object yields null
 * labels for both buttons through the safe calls.
 */
package fr.nornetor.wear.gms.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.wear.compose.foundation.lazy.ScalingLazyListItemScope
import fr.nornetor.wear.gms.R
import fr.nornetor.wear.gms.ui.common.ButtonWithCircularProgress
import fr.nornetor.wear.utils.WearableLiveTrackerStats

internal class StatsViewTimeAndDistanceRow(private val stats: WearableLiveTrackerStats?) {
    @Composable
    operator fun invoke(itemScope: ScalingLazyListItemScope) {
        // Because itemScope goes unused, layout comes only from these arguments: default modifier,
        // centered horizontally, aligned to the top.
        Row(
            Modifier,
            Arrangement.Center,
            Alignment.Top
        ) {
            // Each button here uses one color for both its label and its border.
            ButtonWithCircularProgress(
                labelColor = Color(0xFF32B6EF),
                label = stats?.duration,
                imageVector = painterResource(id = R.drawable.ic_timer_small),
                borderColor = Color(0xFF32B6EF),
            )
            // Padding on an empty spacer sets the gap between the timer button and the distance
            // button.
            Spacer(modifier = Modifier.padding(10.dp))
            ButtonWithCircularProgress(
                labelColor = Color(0xFFDD428D),
                label = stats?.distance,
                imageVector = painterResource(id = R.drawable.ic_distance_small),
                borderColor = Color(0xFFDD428D),
            )
        }
        // Placed outside the row, this spacer leaves space after the row instead of between the
        // buttons.
        Spacer(modifier = Modifier.padding(10.dp))
    }
}

/*
 * Draws one item of a scaling lazy list: a centered row of two icon buttons labelled with the
 * speed and calories from the given stats, followed by a spacer. When stats is null, both buttons
 * receive null labels.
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

internal class StatsViewSpeedAndCaloriesRow(private val stats: WearableLiveTrackerStats?) {
    @Composable
    operator fun invoke(itemScope: ScalingLazyListItemScope) {
        // The itemScope parameter is never read, and the positional arguments give the default
        // modifier, horizontal centering and top alignment.
        Row(
            Modifier,
            Arrangement.Center,
            Alignment.Top
        ) {
            // The speed button's label color differs from its border color, while the calories
            // button uses one color for both.
            ButtonWithCircularProgress(
                labelColor = Color(0xFF1DC97E),
                label = stats?.speed,
                imageVector = painterResource(id = R.drawable.ic_speed_small),
                borderColor = Color(0xFF03966A),
            )
            // The gap between the two buttons comes from padding on an otherwise empty spacer.
            Spacer(modifier = Modifier.padding(10.dp))
            ButtonWithCircularProgress(
                labelColor = Color(0xFFEB6B23),
                label = stats?.calories,
                imageVector = painterResource(id = R.drawable.ic_calories_small),
                borderColor = Color(0xFFEB6B23),
            )
        }
        // This spacer is emitted after the row rather than inside it, so it does not add to the
        // spacing between the buttons.
        Spacer(modifier = Modifier.padding(10.dp))
    }
}

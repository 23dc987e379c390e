/*
 * Builds the live recording statistics screens in Compose. LiveStat is the shared building block:
 * a gray label above a bold value, or above a shimmering placeholder bar while the value is not
 * available. LiveStatsFullScreenCard stacks large distance, duration and current speed stats, then
 * a row with average speed and optional vertical gain, then caller-supplied content. LiveStatsCard
 * shows the same numbers, minus vertical gain, as a compact two-column grid in normal size. Raw
 * numbers are turned into text by Distances, Durations and Speeds, so these views only decide
 * layout and placeholder states.
 */
package fr.nornetor.views.record.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import fr.nornetor.R
import fr.nornetor.core.utils.Durations
import fr.nornetor.views.common.ui.getNornetorColors
import fr.nornetor.views.common.ui.shimmerBackground
import fr.telronex.nornetor.units.Distances
import fr.telronex.nornetor.units.Speeds

/**
 * Label and value are centered with an 8dp gap; isBigSize only changes the value's font size, 54sp
 * instead of 24sp.
 */
@Composable
fun LiveStat(
    unit: String,
    value: String,
    modifier: Modifier = Modifier,
    isBigSize: Boolean = false,
    isSkeleton: Boolean = false
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = unit,
            modifier = Modifier.wrapContentWidth().wrapContentHeight(),
            color = getNornetorColors().primaryMediumGray,
            fontSize = 14.sp,
            fontWeight = FontWeight(400),
            textAlign = TextAlign.Center
        )
        // The label is always drawn, so a skeleton stat keeps its title and only the value area is
        // replaced.
        if (!isSkeleton) {
            Text(
                text = value,
                modifier = Modifier.wrapContentWidth().wrapContentHeight(),
                color = getNornetorColors().primaryVeryDarkGray,
                fontSize = if (isBigSize) 54.sp else 24.sp,
                fontWeight = FontWeight(700),
                textAlign = TextAlign.Center
            )
        } else {
            // Corners of 10dp on a box 20dp high round both ends fully, giving a pill-shaped
            // shimmer bar; the value argument is ignored in this branch.
            Box(modifier = Modifier.width(100.dp).height(20.dp).shimmerBackground(
                getNornetorColors().secondaryEmptyView,
                RoundedCornerShape(10.dp)
            )) {}
        }
    }
}

@Composable
fun LiveStatsFullScreenCard(
    distance: Long,
    duration: Long,
    averageSpeed: Double,
    actualSpeed: Double,
    verticalGain: Double?,
    bottomContent: @Composable () -> Unit
) {
    // The three spacers with weight 1f share the column's leftover height equally, so the big
    // stats spread out to fill the available space.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        LiveStat(
            unit = stringResource(R.string.stats_distance_title),
            value = Distances.format(distance),
            isBigSize = true,
        )
        Spacer(modifier = Modifier.weight(1f))
        LiveStat(
            unit = stringResource(R.string.stats_duration_title),
            value = Durations.formatChrono(duration),
            isBigSize = true,
        )
        Spacer(modifier = Modifier.weight(1f))
        LiveStat(
            unit = stringResource(R.string.stats_currentSpeed_title),
            value = Speeds.format(actualSpeed),
            isBigSize = true,
        )

        Spacer(modifier = Modifier.weight(1f))
        // With fillMaxWidth, each weighted child gets width in proportion to its weight among the
        // weighted children present.
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Alone in the row, this 0.5f weight still takes the full width, because weights are
            // relative. With vertical gain also present, each stat gets half.
            LiveStat(
                unit = stringResource(R.string.stats_averagePace_title),
                value = Speeds.format(averageSpeed),
                modifier = Modifier.weight(0.5f)
            )
            // A null gain drops the second stat entirely, so the average speed stat is centered on
            // its own.
            verticalGain?.let {
                LiveStat(
                    unit = stringResource(R.string.common_elevation_verticalGain),
                    // A zero gain is shown as "0" followed by the smallest distance unit
                    value = if (it == 0.0) "0 ${Distances.getValueUnit(1).unit}" else Distances.format(it),
                    modifier = Modifier.weight(0.5f)
                )
            }
        }

        // The gap before the caller's content has a fixed 24dp height, so it does not take part in
        // the weighted spreading above.
        Spacer(modifier = Modifier.height(24.dp))
        // Caller content is drawn last, under the stats, inside the same column.
        bottomContent.invoke()
    }
}

/**
 * Left column holds duration and current speed, right column holds distance and average speed,
 * each taking half the row width.
 */
@Composable
fun LiveStatsCard(
    distance: Long,
    duration: Long?,
    averageSpeed: Double,
    actualSpeed: Double
) {
    Row(
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.weight(0.5f),
            verticalArrangement = Arrangement.spacedBy(32.dp, Alignment.Bottom),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Inside the non-null branch, durationToShow is treated as a non-null Long, so it can
            // be passed directly to the formatter.
            val durationToShow = duration
            if (durationToShow != null) {
                LiveStat(
                    stringResource(R.string.stats_duration_title),
                    Durations.formatChrono(durationToShow),
                )
            } else {
                // A null duration shows a shimmer placeholder under the duration label instead of
                // a formatted time; the empty string is never displayed.
                LiveStat(
                    stringResource(R.string.stats_duration_title),
                    "",
                    isSkeleton = true
                )
            }
            LiveStat(
                unit = stringResource(R.string.stats_currentSpeed_title),
                value = Speeds.format(actualSpeed),
            )
        }
        Column(
            modifier = Modifier.weight(0.5f),
            verticalArrangement = Arrangement.spacedBy(32.dp, Alignment.Bottom),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            LiveStat(
                unit = stringResource(R.string.stats_distance_title),
                value = Distances.format(distance),
            )
            LiveStat(
                unit = stringResource(R.string.stats_averagePace_title),
                value = Speeds.format(averageSpeed),
            )
        }
    }
}

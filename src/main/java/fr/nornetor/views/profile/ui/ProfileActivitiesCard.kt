/*
 * Renders a profile statistics card for one period, plus a loading placeholder with the same
 * layout. ProfileActivitiesCard takes totals and per-item stats already computed by its caller.
 * Unless the period is Global, it shows a previous/next navigator. It then shows distance,
 * duration and CO2 cards, followed by either two extra cards for Global or a bar chart of distance
 * per sub-period. createBarData builds that chart by summing consecutive UserStatsItem entries
 * into buckets whose size depends on the period type. The only state kept here is whether the CO2
 * dialog is open; period changes go back to the caller through the two click callbacks.
 */
package fr.nornetor.views.profile.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.nornetor.R
import fr.nornetor.views.common.charty.bar.BarChart
import fr.nornetor.views.common.charty.bar.config.BarConfig
import fr.nornetor.views.common.charty.bar.model.BarData
import fr.nornetor.views.common.charty.common.axis.AxisConfig
import fr.nornetor.views.common.charty.common.dimens.ChartDimens
import fr.nornetor.views.common.ui.Co2ExplanationDialog
import fr.nornetor.views.common.ui.MeasureCard
import fr.nornetor.views.common.ui.PeriodType
import fr.nornetor.views.common.ui.distanceUnitBarData
import fr.nornetor.views.common.ui.equCO2ToString
import fr.nornetor.views.common.ui.getNornetorColors
import fr.nornetor.views.common.ui.getPeriodLabel
import fr.nornetor.views.common.ui.getShortMonths
import fr.nornetor.views.common.ui.getShortWeekdays
import fr.nornetor.views.common.ui.shimmerBackground
import fr.nornetor.views.common.ui.timeToString
import fr.telronex.nornetor.data.profile.UserStatsItem
import fr.telronex.nornetor.ui.profile.TotalProfileActivities
import fr.telronex.nornetor.units.Distances
import fr.telronex.nornetor.units.Speeds

/**
 * Fixed sample totals for previews; the arguments are positional, so their order has to follow the
 * TotalProfileActivities constructor.
 */
val totalActivitiesDataPreviews = TotalProfileActivities(
    13,
    226800,
    43000,
    18.0,
    4,
    2,
    450.0
)

/**
 * Two sample stats items for previews; with Weekly, createBarData puts them in the first two of
 * seven bars and the other five bars read 0.
 */
val activityDataListPreviews =
    listOf(
        UserStatsItem(
            13,
            360,
            1200,
            18.0,
            4,
            2,
            450.0
        ),
        UserStatsItem(
            24,
            720,
            2000,
            19.0,
            3,
            1,
            674.0
        )
    )

/**
 * hasPrevious and hasNext each control both the tint and the clickability of their arrow, so a
 * false flag makes that arrow gray and inert. The callbacks only notify the caller, which must
 * pass in new totals and items for the new period. profileActivities is read only when periodType
 * is not Global.
 */
@Composable
fun ProfileActivitiesCard(
    periodType: PeriodType,
    hasPrevious: Boolean,
    hasNext: Boolean,
    totalPeriodActivities: TotalProfileActivities,
    profileActivities: List<UserStatsItem>,
    onClickPreviousPerdiod: () -> Unit,
    onClickNextPerdiod: () -> Unit
) {

    // Held with remember so the flag survives recomposition; the CO2 card's info button sets it
    // and the dialog's dismiss clears it.
    var showCO2Dialog by remember { mutableStateOf(false) }

    Column(
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Spinner
        if (periodType != PeriodType.Global) {
            // Navigator row, laid out as left arrow, then period label, then right arrow.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                val icon = painterResource(id = R.drawable.ic_arrow_chevron_left)
                // A disabled arrow is tinted gray, and clickable below uses the same flag, so the
                // arrow's look and behavior stay in step.
                val colorPrevious =
                    if (hasPrevious) getNornetorColors().primaryMainBlue else getNornetorColors().primaryLightGray

                Image(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .clickable(
                            enabled = hasPrevious,
                            onClick = onClickPreviousPerdiod
                        ),
                    colorFilter = ColorFilter.tint(colorPrevious),
                )

                // A null unit and an empty unit both fall back to "?". Otherwise the unit text
                // goes to getPeriodLabel together with the pattern yyyy-MM-dd, so it is expected
                // in that date form.
                val periodLabel = totalPeriodActivities.unit?.let {
                    if( it.isNotEmpty()) {
                        getPeriodLabel(periodType, it, "yyyy-MM-dd")
                    } else null
                } ?: "?"

                // Kept to one ellipsized line, so a long label cannot push the right arrow out of
                // the row.
                Text(
                    text = periodLabel,
                    modifier = Modifier.padding(horizontal = 10.dp),
                    color = getNornetorColors().primaryVeryDarkGray,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )

                val iconNext = painterResource(id = R.drawable.ic_arrow_chevron_right)
                // Same gray-when-disabled rule as the previous arrow, though it draws from a
                // different gray entry of the color set.
                val colorNext =
                    if (hasNext) getNornetorColors().primaryMainBlue else getNornetorColors().primaryLightGrayGlobal

                Image(
                    painter = iconNext,
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .clickable(
                            enabled = hasNext,
                            onClick = onClickNextPerdiod
                        ),
                    colorFilter = ColorFilter.tint(colorNext),
                )
            }
        }


        // Activities
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // This row is drawn for every period type; each card has weight 1f, so the three split
            // the width left over after the spacers equally.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The testTag values let UI tests find each of the three cards; the two
                // Global-only cards carry no tag.
                MeasureCard(
                    icon = painterResource(id = R.drawable.ic_challenge_distance),
                    title = stringResource(id = R.string.stats_distance_title),
                    value = Distances.format(totalPeriodActivities.distance),
                    modifier = Modifier
                        .weight(1f)
                        .testTag("measureCardDistance"),
                    tintColor = getNornetorColors().secondaryStatsYellow,
                    backgroundColor = getNornetorColors().secondaryStatsBackgroundYellow,
                    onClickInfo = {}
                )

                // Padding on an empty Spacer makes an 8dp gap between neighboring cards.
                Spacer(modifier = Modifier.padding(start = 8.dp))

                MeasureCard(
                    icon = painterResource(id = R.drawable.ic_ride_duration),
                    title = stringResource(id = R.string.stats_duration_title),
                    value = timeToString(totalPeriodActivities.duration),
                    modifier = Modifier
                        .weight(1f)
                        .testTag("measureCardTime"),
                    tintColor = getNornetorColors().secondaryStatsPink,
                    backgroundColor = getNornetorColors().secondaryStatsBackgroundPink,
                    onClickInfo = {}
                )

                Spacer(modifier = Modifier.padding(start = 8.dp))

                // This is the only card here with showInfo set; its info click sets showCO2Dialog,
                // which makes the dialog at the end of the function appear.
                MeasureCard(
                    icon = painterResource(id = R.drawable.ic_challenge_co2),
                    title = stringResource(id = R.string.stats_co2_shortTitle),
                    value = equCO2ToString(totalPeriodActivities.co2e),
                    modifier = Modifier
                        .weight(1f)
                        .testTag("measureCardCo2"),
                    showInfo = true,
                    tintColor = getNornetorColors().secondaryStatsGreen,
                    backgroundColor = getNornetorColors().secondaryStatsBackgroundGreen,
                    onClickInfo = { showCO2Dialog = true },
                )
            }

            // Global has no sub-periods to chart, so it gets count and average speed cards in
            // place of the chart, and no navigator above.
            if (periodType == PeriodType.Global) {
                Row(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // String.format with %,d groups thousands using the default locale's
                    // separator, so a count of 12345 shows as 12,345 in an English locale.
                    MeasureCard(
                        icon = painterResource(id = R.drawable.ic_favorite_itinerary),
                        title = stringResource(id = R.string.challenge_targettype_trace_count),
                        value = String.format("%,d", totalPeriodActivities.count),
                        modifier = Modifier.weight(1f),
                        tintColor = getNornetorColors().secondaryStatsPurple,
                        backgroundColor = getNornetorColors().secondaryStatsBackgroundPurple,
                        onClickInfo = {},
                    )

                    Spacer(modifier = Modifier.padding(start = 8.dp))

                    MeasureCard(
                        icon = painterResource(id = R.drawable.ic_challenge_speed),
                        title = stringResource(id = R.string.stats_averagePace_title),
                        value = Speeds.format(totalPeriodActivities.avgSpeed),
                        modifier = Modifier.weight(1f),
                        tintColor = getNornetorColors().secondaryStatsBlue,
                        backgroundColor = getNornetorColors().secondaryStatsBackgroundBlue,
                        onClickInfo = {},
                    )
                }
            } else {
                // Bordered frame fixed at 176dp, the same height as the chart inside it, so the
                // chart fills the frame exactly.
                Column(
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .fillMaxWidth()
                        .height(176.dp)
                        .border(
                            width = 1.dp,
                            color = getNornetorColors().primaryLightGray,
                            shape = RoundedCornerShape(10.dp)
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // With no items for the period, a centered one-line message replaces the chart
                    // inside the same frame.
                    if (profileActivities.isEmpty()) {
                        Box( modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center) {
                            Text(
                                text = stringResource(id = R.string.stats_history_empty_state_description),
                                modifier = Modifier.padding(horizontal = 10.dp),
                                color = getNornetorColors().primaryVeryDarkGray,
                                fontSize = 14.sp,
                                textAlign = TextAlign.Center,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                        }
                    }
                    else {
                        // Bars are rebuilt from the current items on every recomposition. yUnit is
                        // derived from those same bars by distanceUnitBarData and shown as the
                        // y-axis label.
                        val bars = createBarData(periodType, profileActivities)
                        val yUnit = distanceUnitBarData(bars)
                        // The start padding is 48dp against 24dp on the other sides, the y axis is
                        // shown, and bar clicks do nothing.
                        BarChart(
                            data = bars,
                            color = getNornetorColors().primaryMediumGreen,
                            onBarClick = { },
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(176.dp) // 128 + 24 + 24
                                .padding(start = 48.dp, top = 24.dp, end = 24.dp, bottom = 24.dp),
                            chartDimens = ChartDimens(padding = 8.dp),
                            axisConfig = AxisConfig(
                                yAxisLabelColor = getNornetorColors().primaryMediumGray,
                                xAxisLabelColor = getNornetorColors().primaryMediumGray,
                                yAxisLineColor = getNornetorColors().primaryMediumGray,
                                yAxisMarkerLabelColor = getNornetorColors().primaryMediumGrayGlobal,
                                yAxisGridColor = getNornetorColors().primaryVeryLightGrayGlobal,
                                showYAxis = true,
                                yAxisLabel = yUnit
                            ),
                            barConfig = BarConfig(
                                showXAxisValues = true,
                                barWidthRatio = 0.3f
                            )
                        )
                    }
                }
            }
        }
    }

    // Shown while the flag is true; onDismiss sets it back to false, and the next recomposition
    // removes the dialog.
    if (showCO2Dialog) {
        Co2ExplanationDialog(onDismiss = { showCO2Dialog = false })
    }
}

/**
 * Emits one bar per label; each bar sums the distance of days[i] consecutive items, starting where
 * the previous bar stopped. Items past the end of the list count as 0, and items beyond the last
 * bucket are ignored. days must have at least as many entries as labels, because days[i] is read
 * for every label. For Global the label list is empty, so the result is empty.
 */
fun createBarData(periodType: PeriodType, profileActivities: List<UserStatsItem>): List<BarData> {
    val bars = mutableListOf<BarData>()

    val labels: List<String> = when (periodType) {
        PeriodType.Weekly -> getShortWeekdays()
        // Each Monthly label is the day that starts its 7-item bucket: 1, 8, 15, 22 and 29.
        PeriodType.Monthly -> listOf("1", "8", "15", "22", "29")
        PeriodType.Yearly -> getShortMonths()
        PeriodType.Global -> emptyList()
    }

    // Number of consecutive stats items summed into each bar
    val days = when (periodType) {
        PeriodType.Weekly -> IntArray(7) { 1 }.toList()
        PeriodType.Monthly -> IntArray(5) { 7 }.toList()
        // Yearly buckets hold one item each; thirteen sizes are listed, but only as many are used
        // as getShortMonths returns labels.
        PeriodType.Yearly -> IntArray(13) { 1 }.toList()
        PeriodType.Global -> emptyList()
    }

    // index is the position of the first item in the current bucket; after each bar it advances by
    // that bucket's size.
    var index = 0
    labels.forEachIndexed { i, label ->
        var distance = 0f
        for (d in 0 until days[i]) {
            // getOrNull returns null past the end of the list, so a missing item adds 0f. For
            // example, Monthly with 10 items gives bar 1 the sum of items 0 to 6, bar 8 the sum of
            // items 7 to 9, and 0 for the other three bars.
            distance += profileActivities.getOrNull(index + d)?.distance?.toFloat() ?: 0f
        }
        // Distances are summed as Float, the type the chart's BarData takes here.
        bars.add(BarData(label, distance))
        index += days[i]
    }

    return bars
}

/**
 * Placeholder with the same spacing and rows as ProfileActivitiesCard. It takes only periodType,
 * so the navigator and the Global-only row appear under the same conditions as in the real card.
 * Its arrows have no click handling and are always gray.
 */
@Composable
fun ProfileActivitiesCardSkeletonView(periodType: PeriodType){
    Column(
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Spinner
        if (periodType != PeriodType.Global) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                val icon = painterResource(id = R.drawable.ic_arrow_chevron_left)
                val colorPrevious =
                    getNornetorColors().primaryLightGray

                Image(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp),
                    colorFilter = ColorFilter.tint(colorPrevious),
                )

                // Shimmer box standing in for the period label, fixed at 192 by 28dp because there
                // is no text to size it.
                val periodLabelMeasureCardMeasureCard = Modifier
                    .padding(horizontal = 10.dp)
                    .width(192.dp)
                    .height(28.dp)
                    .shimmerBackground(
                        color = getNornetorColors().secondaryEmptyView,
                        shape = RoundedCornerShape(10.dp)
                    )

                Box(
                    modifier = periodLabelMeasureCardMeasureCard,
                )

                val iconNext = painterResource(id = R.drawable.ic_arrow_chevron_right)
                val colorNext = getNornetorColors().primaryLightGrayGlobal

                Image(
                    painter = iconNext,
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp),
                    colorFilter = ColorFilter.tint(colorNext),
                )
            }
        }


        // Activities
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // The first placeholder card has no start padding. The next two share a modifier
                // that adds 8dp of start padding, taking the place of the Spacers in the real
                // card.
                val measureCardMeasureCard = Modifier
                    .weight(1f)
                    .height(112.dp)
                    .shimmerBackground(
                        color = getNornetorColors().secondaryEmptyView,
                        shape = RoundedCornerShape(8.dp)
                    )
                Box(
                    modifier = measureCardMeasureCard,
                )

                // Built once and applied to the two Boxes below, so both get the same weight,
                // padding, height and shimmer.
                val periodLabelMeasureCardMeasureCard = Modifier
                    .weight(1f)
                    .padding(start = 8.dp)
                    .height(112.dp)
                    .shimmerBackground(
                        color = getNornetorColors().secondaryEmptyView,
                        shape = RoundedCornerShape(8.dp)
                    )
                Box(
                    modifier = periodLabelMeasureCardMeasureCard,
                )

                Box(
                    modifier = periodLabelMeasureCardMeasureCard,
                )
            }

            // Global gets two placeholder cards in place of the chart, matching the count and
            // average speed cards of the real card.
            if (periodType == PeriodType.Global) {
                Row(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    val periodLabelMeasureCardMeasureCard = Modifier
                        .weight(1f)
                        .height(112.dp)
                        .shimmerBackground(
                            color = getNornetorColors().secondaryEmptyView,
                            shape = RoundedCornerShape(8.dp)
                        )
                    Box(
                        modifier = periodLabelMeasureCardMeasureCard,
                    )

                    // Second Global placeholder, with its modifier inlined; it carries the same
                    // 8dp start padding as the shared modifier above.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 8.dp)
                            .height(112.dp)
                            .shimmerBackground(
                                color = getNornetorColors().secondaryEmptyView,
                                shape = RoundedCornerShape(8.dp)
                            ),
                    )
                }
            } else {
                // Chart placeholder, 176dp tall like the real chart frame; its Row has no
                // children, so only the shimmer background is drawn.
                val periodLabelMeasureCardMeasureCard = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth()
                    .height(176.dp)
                    .shimmerBackground(
                        color = getNornetorColors().secondaryEmptyView,
                        shape = RoundedCornerShape(10.dp)
                    )
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = periodLabelMeasureCardMeasureCard,
                ) {

                }
            }
        }
    }
}

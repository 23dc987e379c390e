/*
 * Renders community group statistics in Compose as four cards: a current-period card, a period
 * browser with previous and next arrows, a loading skeleton that copies the browser's layout, and
 * a card of averages. Totals and averages come from one aggregate CommunityGroupActivity. The bar
 * chart comes from a list of entries: createBarData groups the entries into period buckets by list
 * position and sums their distance. A StatisticsType value chooses, through the small get*
 * selectors, whether the all-traces fields or the home–work fields are read. Each statistics card
 * keeps its own remembered flag, which the CO2 info button sets to open the explanation dialog and
 * which dismissing clears, while the caller owns which period is shown.
 */
package fr.nornetor.views.community.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import fr.nornetor.views.common.ui.AverageCard
import fr.nornetor.views.common.ui.CardEmptyState
import fr.nornetor.views.common.ui.CardSkeleton
import fr.nornetor.views.common.ui.Co2ExplanationDialog
import fr.nornetor.views.common.ui.MeasureCardV2
import fr.nornetor.views.common.ui.PeriodType
import fr.nornetor.views.common.ui.distanceUnitBarData
import fr.nornetor.views.common.ui.equCO2ToString
import fr.nornetor.views.common.ui.equCO2ToValueUnit
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.common.ui.getPeriodLabel
import fr.nornetor.views.common.ui.getShortMonths
import fr.nornetor.views.common.ui.getShortWeekdays
import fr.nornetor.views.common.ui.timeToString
import fr.telronex.nornetor.data.community.CommunityGroupActivity
import fr.telronex.nornetor.units.Distances
import fr.telronex.nornetor.units.Speeds

/**
 * A fixed sample built from positional arguments, so each value binds to the
 * CommunityGroupActivity constructor parameter at the same position; reordering those parameters
 * would silently change what these numbers mean.
 */
val activityDataPreviews = CommunityGroupActivity(
    "13-03-2023",
    240,
    400,
    1,
    0,
    0,
    0,
)

/**
 * Two fixed entries in list order. createBarData buckets entries only by position, so with a
 * Weekly period the first entry fills the first weekday bar and the second fills the next one,
 * whatever their day strings say.
 */
val groupActivityDataPreviews = listOf(
    CommunityGroupActivity(
        "13-03-2023",
        360,
        1200,
        2,
        1,
        0,
        0,
    ),
    CommunityGroupActivity(
        "2023-03-14",
        720,
        2000,
        3,
        1,
        0,
        0,
    )

)

/**
 * Shows the chart (or an empty state) above the distance and CO2 totals. The chart is always built
 * with StatisticsType.AllTraces, and the totals read the all-traces fields of
 * totalPeriodActivities directly, so this card has no home–work view.
 */
@Composable
fun CommunityCurrentMonthlyStatisticsCard(
    periodType: PeriodType,
    totalPeriodActivities: CommunityGroupActivity,
    communityGroupActivities: List<CommunityGroupActivity>,
) {
    // The remembered flag survives recomposition. The CO2 card's info tap sets it and the dialog's
    // dismiss clears it, so it must live outside the Column for both to reach it.
    var showCO2Dialog: Boolean by remember { mutableStateOf(false) }
    Column(
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only the chart depends on the list. When the list is empty, the totals row below is
        // still drawn from totalPeriodActivities, so the aggregate and the list are never checked
        // against each other.
        if (communityGroupActivities.isEmpty()) {
            CardEmptyState(
                iconId = R.drawable.ic_rides,
                text = stringResource(R.string.stats_history_empty_state_description),
            )
        } else {
            // The 1dp rounded border and the fixed 176dp height frame the chart; BarChart repeats
            // that height and insets itself with padding so it draws inside the frame.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(176.dp)
                    .border(
                        width = 1.dp,
                        color = nornetorColors.primaryLightGray,
                        shape = RoundedCornerShape(10.dp),
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                // The type is hard-wired here, so the bars always sum the all-traces distance,
                // matching the distance total below.
                val barData = createBarData(
                    periodType = periodType,
                    statisticsType = StatisticsType.AllTraces,
                    communityGroupActivities = communityGroupActivities,
                )
                // The package-qualified name makes this call resolve to the shared function, not
                // to the local val of the same name being declared; the result becomes the y-axis
                // label.
                val distanceUnitBarData = fr.nornetor.views.common.ui.distanceUnitBarData(barData)
                // onBarClick is a no-op, so tapping a bar does nothing.
                BarChart(
                    data = barData,
                    color = nornetorColors.primaryMediumGreen,
                    onBarClick = {},
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(176.dp)
                        .padding(
                            start = 48.dp,
                            top = 24.dp,
                            end = 24.dp,
                            bottom = 24.dp,
                        ),
                    chartDimens = ChartDimens(barCornerRadius = 8.dp),
                    axisConfig = AxisConfig(
                        showYAxis = true,
                        yAxisCount = 2,
                        yAxisLabel = distanceUnitBarData,
                        yAxisLabelColor = nornetorColors.primaryMediumGray,
                        xAxisLabelColor = nornetorColors.primaryMediumGray,
                        yAxisMarkerLabelColor = nornetorColors.primaryMediumGray,
                        yAxisLineColor = nornetorColors.primaryMediumGrayGlobal,
                        yAxisGridColor = nornetorColors.primaryVeryLightGrayGlobal,
                    ),
                    barConfig = BarConfig(
                        showXAxisValues = true,
                        barWidthRatio = 0.5f,
                    ),
                )
            }
        }
        // Both cards take weight 1f, so they split the width left after the 16dp gap into equal
        // halves.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // getValueUnit turns the meter count into a display value and unit pair that
            // MeasureCardV2 shows separately.
            val distanceValueUnit = Distances.getValueUnit(
                distanceInMeters = totalPeriodActivities.distance,
            )
            MeasureCardV2(
                icon = painterResource(R.drawable.ic_challenge_distance),
                title = stringResource(R.string.stats_distance_title),
                value = distanceValueUnit.value,
                unit = distanceValueUnit.unit,
                modifier = Modifier.weight(weight = 1f),
                tintColor = nornetorColors.secondaryStatsYellow,
                backgroundColor = nornetorColors.secondaryStatsBackgroundYellow,
                onClickInfo = {},
            )
            // Only this card sets showInfo, and its info tap is the only way to open the CO2
            // dialog; the distance card's onClickInfo does nothing.
            val c02ValueUnit = equCO2ToValueUnit(totalPeriodActivities.cO2Equivalence)
            MeasureCardV2(
                icon = painterResource(R.drawable.ic_challenge_co2),
                title = stringResource(R.string.co2_explanation_title),
                value = c02ValueUnit.value,
                unit = c02ValueUnit.unit,
                modifier = Modifier.weight(weight = 1f),
                showInfo = true,
                tintColor = nornetorColors.secondaryStatsGreen,
                backgroundColor = nornetorColors.secondaryStatsBackgroundGreen,
                onClickInfo = { showCO2Dialog = true },
            )
        }
    }
    // The dialog is composed after the Column, so it takes no slot in the spaced layout, and its
    // visibility depends only on the remembered flag.
    if (showCO2Dialog) {
        Co2ExplanationDialog(
            onDismiss = { showCO2Dialog = false },
        )
    }
}

/**
 * Shows a header with arrows and a period label, then totals for the chosen statisticsType, then
 * the chart or an empty state. The caller decides which period is shown and supplies hasPrevious
 * and hasNext; this card only reports arrow taps.
 */
@Composable
fun CommunityMonthlyStatisticsCard(
    periodType: PeriodType,
    statisticsType: StatisticsType,
    hasPrevious: Boolean,
    hasNext: Boolean,
    totalPeriodActivities: CommunityGroupActivity,
    communityGroupActivities: List<CommunityGroupActivity>,
    onClickPreviousPerdiod: () -> Unit,
    onClickNextPerdiod: () -> Unit,
) {
    var showCO2Dialog: Boolean by remember { mutableStateOf(false) }
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A gray tint marks the arrow as unavailable; the clickable below is disabled by the
            // same flag, so the look and the behaviour stay in step.
            val arrowColor = if (hasPrevious) {
                nornetorColors.primaryMainBlue
            } else {
                nornetorColors.primaryLightGray
            }
            // With enabled = hasPrevious, taps are ignored when there is no earlier period, so
            // onClickPreviousPerdiod never fires in that state and the caller need not guard it.
            Image(
                painter = painterResource(R.drawable.ic_arrow_chevron_left),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .clickable(
                        onClick = onClickPreviousPerdiod,
                        enabled = hasPrevious,
                    ),
                colorFilter = ColorFilter.tint(arrowColor),
            )
            // takeUnless turns an empty string into null, so one elvis covers both cases: null or
            // "" gives "?", and any other activityDay is formatted by getPeriodLabel for
            // periodType.
            val periodLabel = totalPeriodActivities.activityDay.takeUnless { it.isNullOrEmpty() }
                ?.let { getPeriodLabel(periodType, it) }
                ?: "?"
            // One line with an ellipsis keeps a long label from pushing the arrows out of the row.
            Text(
                modifier = Modifier.padding(horizontal = 10.dp),
                text = periodLabel,
                color = nornetorColors.primaryVeryDarkGray,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // The disabled right arrow uses primaryLightGrayGlobal, the same tint the skeleton
            // gives its right arrow.
            val arrowRightColor = if (hasNext) {
                nornetorColors.primaryMainBlue
            } else {
                nornetorColors.primaryLightGrayGlobal
            }
            Image(
                painter = painterResource(R.drawable.ic_arrow_chevron_right),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .clickable(
                        onClick = onClickNextPerdiod,
                        enabled = hasNext,
                    ),
                colorFilter = ColorFilter.tint(arrowRightColor),
            )
        }
        // The 8dp top padding adds to the Column's 16dp spacing, giving more room below the header
        // than between the other sections.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Unlike the current-period card, the distance total follows statisticsType; for
            // example, HomeWorkTraces reads homeWorkDistance.
            val distanceValueUnit = Distances.getValueUnit(
                distanceInMeters = getDistance(statisticsType, totalPeriodActivities),
            )
            MeasureCardV2(
                icon = painterResource(R.drawable.ic_challenge_distance),
                title = stringResource(R.string.stats_distance_title),
                value = distanceValueUnit.value,
                unit = distanceValueUnit.unit,
                modifier = Modifier.weight(weight = 1f),
                tintColor = nornetorColors.secondaryStatsYellow,
                backgroundColor = nornetorColors.secondaryStatsBackgroundYellow,
                onClickInfo = {},
            )
            // The CO2 total goes through the same selector pattern, so both totals always describe
            // the same kind of trace.
            val c02ValueUnit = equCO2ToValueUnit(getCO2Equivalence(statisticsType, totalPeriodActivities))
            MeasureCardV2(
                icon = painterResource(R.drawable.ic_challenge_co2),
                title = stringResource(R.string.co2_explanation_title),
                value = c02ValueUnit.value,
                unit = c02ValueUnit.unit,
                modifier = Modifier.weight(weight = 1f),
                showInfo = true,
                tintColor = nornetorColors.secondaryStatsGreen,
                backgroundColor = nornetorColors.secondaryStatsBackgroundGreen,
                onClickInfo = { showCO2Dialog = true },
            )
        }
        // Here the chart sits below the totals, the reverse of the current-period card.
        if (communityGroupActivities.isEmpty()) {
            CardEmptyState(
                iconId = R.drawable.ic_rides,
                text = stringResource(R.string.stats_history_empty_state_description),
            )
        } else {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(176.dp)
                    .border(
                        width = 1.dp,
                        color = nornetorColors.primaryLightGray,
                        shape = RoundedCornerShape(10.dp),
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                // The chart gets the same statisticsType as the totals, so the bars add up the
                // same distance field the distance card shows.
                val barData = createBarData(
                    periodType = periodType,
                    statisticsType = statisticsType,
                    communityGroupActivities = communityGroupActivities,
                )
                val distanceUnitBarData = fr.nornetor.views.common.ui.distanceUnitBarData(barData)
                BarChart(
                    data = barData,
                    color = nornetorColors.primaryMediumGreen,
                    onBarClick = {},
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(176.dp)
                        .padding(
                            start = 48.dp,
                            top = 24.dp,
                            end = 24.dp,
                            bottom = 24.dp,
                        ),
                    chartDimens = ChartDimens(barCornerRadius = 8.dp),
                    axisConfig = AxisConfig(
                        showYAxis = true,
                        yAxisCount = 2,
                        yAxisLabel = distanceUnitBarData,
                        yAxisLabelColor = nornetorColors.primaryMediumGray,
                        xAxisLabelColor = nornetorColors.primaryMediumGray,
                        yAxisMarkerLabelColor = nornetorColors.primaryMediumGray,
                        yAxisLineColor = nornetorColors.primaryMediumGrayGlobal,
                        yAxisGridColor = nornetorColors.primaryVeryLightGrayGlobal,
                    ),
                    barConfig = BarConfig(
                        showXAxisValues = true,
                        barWidthRatio = 0.5f,
                    ),
                )
            }
        }
    }
    // Uses the same dialog pattern as the current-period card, with its own flag per card
    // instance.
    if (showCO2Dialog) {
        Co2ExplanationDialog(
            onDismiss = { showCO2Dialog = false },
        )
    }
}

/**
 * A placeholder with the same slots as CommunityMonthlyStatisticsCard: arrows tinted as
 * unavailable and not clickable, a 192×28dp block for the label, two 125dp blocks for the measure
 * cards and a 176dp block matching the chart frame. If the real card's sizes change, these must
 * change too for the placeholder to fill the same space.
 */
@Composable
fun CommunityMonthlyStatisticsCardSkeletonView() {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(R.drawable.ic_arrow_chevron_left),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp),
                colorFilter = ColorFilter.tint(nornetorColors.primaryLightGray),
            )
            CardSkeleton(
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .width(192.dp),
                height = 28.dp,
            )
            Image(
                painter = painterResource(R.drawable.ic_arrow_chevron_right),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(nornetorColors.primaryLightGrayGlobal),
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            CardSkeleton(modifier = Modifier.weight(weight = 1f), height = 125.dp)
            CardSkeleton(modifier = Modifier.weight(weight = 1f), height = 125.dp)
        }
        CardSkeleton(height = 176.dp)
    }
}

/**
 * Shows a title over a bordered column of four AverageCards. Each card reads one average field for
 * statisticsType through a getAverage* selector and formats it into a ready string, so AverageCard
 * gets no separate unit.
 */
@Composable
fun CommunityMonthlyAverageStatisticsCard(
    statisticsType: StatisticsType,
    totalPeriodActivities: CommunityGroupActivity,
) {
    Column(
        modifier = Modifier.padding(top = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.community_monthly_averageStats_title),
            color = nornetorColors.primaryVeryDarkGray,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
        )
        Column(
            modifier = Modifier
                .border(
                    width = 1.dp,
                    color = nornetorColors.primaryLightGray,
                    shape = RoundedCornerShape(10.dp),
                )
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,

        ) {
            // The two false arguments are Distances.format options whose meaning is defined in
            // Distances, not here.
            val averageDistance =
                Distances.format(getAverageDistance(statisticsType, totalPeriodActivities), false, false)
            AverageCard(
                iconId = R.drawable.ic_challenge_distance,
                title = stringResource(R.string.stats_distance_title),
                value = averageDistance,
                tintColor = nornetorColors.secondaryStatsYellow,
                backgroundColor = nornetorColors.secondaryStatsBackgroundYellow,
            )
            // The Long average duration goes through timeToString before display.
            val averageDuration = timeToString(getAverageDuration(statisticsType, totalPeriodActivities))
            AverageCard(
                iconId = R.drawable.ic_ride_duration,
                title = stringResource(R.string.stats_averageDuration_title),
                value = averageDuration,
                tintColor = nornetorColors.secondaryStatsPink,
                backgroundColor = nornetorColors.secondaryStatsBackgroundPink,
            )
            // wholeNumber = true asks Speeds.format for a value without decimals.
            val averageSpeed = Speeds.format(getAverageSpeed(statisticsType, totalPeriodActivities), wholeNumber = true)
            AverageCard(
                iconId = R.drawable.ic_challenge_speed,
                title = stringResource(R.string.stats_averageSpeed_title),
                value = averageSpeed,
                tintColor = nornetorColors.secondaryStatsPurple,
                backgroundColor = nornetorColors.secondaryStatsBackgroundPurple,
            )
            // equCO2ToString gives a single string, while the other cards use equCO2ToValueUnit to
            // show value and unit separately.
            val averageC02 = equCO2ToString(getAverageCO2Equivalence(statisticsType, totalPeriodActivities))
            AverageCard(
                iconId = R.drawable.ic_challenge_co2,
                title = stringResource(R.string.co2_explanation_title),
                value = averageC02,
                tintColor = nornetorColors.secondaryStatsGreen,
                backgroundColor = nornetorColors.secondaryStatsBackgroundGreen,
            )
        }
    }
}

/**
 * Each selector is an expression when with no else branch, so the compiler requires a branch for
 * every StatisticsType value; adding a type breaks the build until all six selectors handle it.
 */
fun getDistance(statisticsType: StatisticsType, communityGroupActivity: CommunityGroupActivity): Long =
    when (statisticsType) {
        StatisticsType.AllTraces -> communityGroupActivity.distance
        StatisticsType.HomeWorkTraces -> communityGroupActivity.homeWorkDistance
    }

/**
 * Picks the CO2 equivalence field for the type, returned as a Double.
 */
fun getCO2Equivalence(statisticsType: StatisticsType, communityGroupActivity: CommunityGroupActivity): Double =
    when (statisticsType) {
        StatisticsType.AllTraces -> communityGroupActivity.cO2Equivalence
        StatisticsType.HomeWorkTraces -> communityGroupActivity.homeWorkCO2Equivalence
    }

/**
 * Picks the average distance field, which Distances.format then formats.
 */
fun getAverageDistance(statisticsType: StatisticsType, communityGroupActivity: CommunityGroupActivity): Long =
    when (statisticsType) {
        StatisticsType.AllTraces -> communityGroupActivity.averageDistance
        StatisticsType.HomeWorkTraces -> communityGroupActivity.averageHomeWorkDistance
    }

/**
 * Picks the average duration field, which timeToString then formats.
 */
fun getAverageDuration(statisticsType: StatisticsType, communityGroupActivity: CommunityGroupActivity): Long =
    when (statisticsType) {
        StatisticsType.AllTraces -> communityGroupActivity.averageDuration
        StatisticsType.HomeWorkTraces -> communityGroupActivity.averageHomeWorkDuration
    }

/**
 * Picks the average speed field, which Speeds.format then formats.
 */
fun getAverageSpeed(statisticsType: StatisticsType, communityGroupActivity: CommunityGroupActivity): Double =
    when (statisticsType) {
        StatisticsType.AllTraces -> communityGroupActivity.averageSpeed
        StatisticsType.HomeWorkTraces -> communityGroupActivity.averageHomeWorkSpeed
    }

/**
 * Picks the average CO2 equivalence field, which equCO2ToString then formats.
 */
fun getAverageCO2Equivalence(statisticsType: StatisticsType, communityGroupActivity: CommunityGroupActivity): Double =
    when (statisticsType) {
        StatisticsType.AllTraces -> communityGroupActivity.averageCO2Equivalence
        StatisticsType.HomeWorkTraces -> communityGroupActivity.averageHomeWorkCO2Equivalence
    }

/**
 * Builds one BarData per x-axis label. The bar value is the summed distance of a run of
 * consecutive entries, and the run length comes from the size list for the same label. Entries are
 * assigned to bars by position only; activityDay is never read.
 */
fun createBarData(
    periodType: PeriodType,
    statisticsType: StatisticsType,
    communityGroupActivities: List<CommunityGroupActivity>,
): List<BarData> {
    // Bars are appended in label order, which is the left-to-right order BarChart receives.
    val barDatas = mutableListOf<BarData>()
    // Global has no labels, so the loop below never runs and the function returns an empty list.
    val xAxisLabels = when (periodType) {
        PeriodType.Weekly -> getShortWeekdays()
        PeriodType.Monthly -> listOf("1", "8", "15", "22", "29")
        PeriodType.Yearly -> getShortMonths()
        PeriodType.Global -> listOf()
    }
    // A size gives how many consecutive entries that label's bar consumes. The list is read by
    // label index, so it must have at least as many entries as there are labels, or indexing
    // throws.
    val xAxisLabelsSizes = when (periodType) {
        PeriodType.Weekly -> listOf(1, 1, 1, 1, 1, 1, 1)
        PeriodType.Monthly -> listOf(7, 7, 7, 7, 7)
        PeriodType.Yearly -> listOf(1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1)
        PeriodType.Global -> listOf()
    }
    // Each bar sums the distances of the next run of consecutive activities
    var xAxisIndex = 0
    // Worked case, Monthly with 10 entries of 100 m each: bar "1" takes entries 0–6 and gets 700,
    // bar "8" takes 7–9 plus three missing positions and gets 300, and bars "15", "22" and "29"
    // get 0.
    for ((axisLabelIndex, axisLabel) in xAxisLabels.withIndex()) {
        // This is the number of list positions the bar consumes, whether or not the list has
        // entries there.
        val labelSize = xAxisLabelsSizes[axisLabelIndex]
        // A Float accumulator, because BarData takes a Float yValue.
        var barValue = 0f
        // The range 1..labelSize runs labelSize times; a size of 0 would skip the label's entries
        // and leave its bar at 0.
        for (i in 1..labelSize) {
            // Positions past the end of the list add nothing, so a short list leaves the trailing
            // bars at 0 instead of throwing.
            if (xAxisIndex < communityGroupActivities.size) {
                // The entry at the shared cursor position belongs to the current bar.
                val cmunityActivity = communityGroupActivities[xAxisIndex]
                // The same selector as the distance total is used, so a bar and the card above it
                // sum the same field for a given statisticsType.
                barValue += getDistance(statisticsType, cmunityActivity).toFloat()
            }
            // The cursor advances even past the end of the list, which keeps every later bar at
            // zero rather than reusing entries.
            xAxisIndex++
        }
        // The label text becomes the bar's x value, so the axis shows exactly the strings chosen
        // above.
        barDatas.add(BarData(xValue = axisLabel, yValue = barValue))
    }
    // The list has one entry per label, including zero-valued bars, so its size never depends on
    // how many entries were passed in.
    return barDatas
}

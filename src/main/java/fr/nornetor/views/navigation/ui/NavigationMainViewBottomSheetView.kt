/*
 * Builds the body of the navigation bottom sheet with Jetpack Compose. The main view reads the
 * itinerary, the progress and the flags it is given, and sends user actions back through
 * callbacks, so the caller owns the paused and overview state and must redraw with the new values.
 * Three branches pick the top block: paused, recalculating or running. The destination line, the
 * elevation chart and a menu of MenuItem rows follow in every case. When the itinerary or progress
 * is null, the view falls back to zero values, "--:--" and an empty chart instead of hiding parts.
 */
package fr.nornetor.views.navigation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import fr.nornetor.R
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.navigation.NavigationProgress
import fr.nornetor.core.utils.Durations
import fr.nornetor.core.utils.toHoursAndMinutes
import fr.nornetor.views.common.charty.common.axis.AxisConfig
import fr.nornetor.views.common.charty.elevation.ElevationChart
import fr.nornetor.views.common.charty.elevation.config.ElevationConfig
import fr.nornetor.views.common.charty.elevation.model.ElevationData
import fr.nornetor.views.common.charty.elevation.model.MarkerData
import fr.nornetor.views.common.charty.elevation.model.MarkerType
import fr.nornetor.views.common.ui.ButtonPrimary
import fr.nornetor.views.common.ui.ButtonSecondary
import fr.nornetor.views.common.ui.nornetorColors
import fr.telronex.nornetor.units.Distances

/**
 * Draws one menu row: a 32dp icon tinted main blue, then the label, with an optional divider under
 * the label. Only the inner Row gets the click handler, so the 24dp start padding of the outer
 * Column lies outside the tap area.
 */
@Composable
fun MenuItem(iconId: Int, label: String, hasDivider: Boolean = true, onClick: () -> Unit) {
    Column(Modifier.padding(start = 24.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(
            Modifier.clickable { onClick() },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Icon(
                painter = painterResource(id = iconId),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = nornetorColors.primaryMainBlue
            )
            // The divider is placed in the label's column rather than the whole row, so it sits
            // under the text and not under the icon.
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text(
                    modifier = Modifier.padding(vertical = 16.dp),
                    text = label,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Normal,
                    color = nornetorColors.primaryVeryDarkGray,
                )
                if (hasDivider) {
                    HorizontalDivider()
                }
            }
            // The weighted spacer takes whatever width is left in the row. The clickable row
            // therefore stretches across the available width instead of ending at the label.
            Spacer(Modifier.weight(1f))
        }
    }
}

/**
 * Only reports the requested change: pause sends true, resume sends false, and the overview
 * controls send the negation of the current isOverview. Stop and report carry no value. Settings
 * is the one action handled here, through navController, instead of through a callback.
 */
@Composable
fun NavigationMainViewSheetContentView(navController : NavController, itinerary: Itinerary?, progress: NavigationProgress?, isRecalculating: Boolean, isPaused: Boolean, isAutomatic: Boolean, onPauseClicked: (Boolean) -> Unit, isOverview: Boolean, onOverviewClicked: (Boolean) -> Unit, onStopClicked: () -> Unit, onReportClicked: () -> Unit){
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // This banner sits above the white block, so its white text is drawn on whatever
        // background the sheet itself has. isAutomatic only selects which pause message is shown.
        if(isPaused) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                text = stringResource(id = if(isAutomatic) R.string.record_automatique_pause else R.string.navigation_instruction_paused),
                textAlign = TextAlign.Center,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                color = nornetorColors.primaryWhiteGlobal
            )
        }
        // The 24dp spacing separates the status block, the destination line, the chart and the
        // menu. Every branch below adds its content to this one white column.
        Column(
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.background(nornetorColors.primaryWhite),
        ) {
            // The paused layout has a three-part summary, with time, distance and arrival clock in
            // equal-weight cells, followed by the resume and stop buttons.
            if(isPaused){
                Column(
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .background(nornetorColors.primaryWhite)
                        .padding(horizontal = 24.dp)
                        .padding(top = 24.dp)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Row(
                            modifier = Modifier.weight(1f),
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            // Only the first five characters of the formatted chrono are shown,
                            // followed by a minutes suffix. formatChrono must return at least five
                            // characters, or substring throws. A null progress formats zero.
                            val timeToArrival = Durations.formatChrono(progress?.timeToArrival ?: 0)
                            Text(
                                modifier = Modifier.alignByBaseline(), text = timeToArrival.substring(0, 5),
                                fontSize = 22.sp, fontWeight = FontWeight.Bold,
                                color = nornetorColors.primaryVeryDarkGray,
                                textAlign = TextAlign.Start
                            )
                            Text(
                                modifier = Modifier.alignByBaseline(),
                                text = stringResource(id = R.string.common_suffix_minutes),
                                fontSize = 16.sp, fontWeight = FontWeight.Bold,
                                color = nornetorColors.primaryVeryDarkGray,
                                textAlign = TextAlign.Start
                            )
                        }
                        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally){
                            // The remaining distance is a Double and is truncated to Long before
                            // formatting. For example, 1234.9 becomes 1234. getValueUnit then
                            // supplies the number and the unit, which are drawn at different sizes
                            // on one baseline.
                            val distanceToArrival = Distances.getValueUnit((progress?.distanceToArrival ?: 0.0).toLong())
                            Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.Top) {
                                Text(
                                    modifier = Modifier.alignByBaseline(), text = distanceToArrival.value,
                                    fontSize = 22.sp, fontWeight = FontWeight.Bold,
                                    color = nornetorColors.primaryVeryDarkGray,
                                )
                                Text(
                                    modifier = Modifier.alignByBaseline(), text = distanceToArrival.unit,
                                    fontSize = 16.sp, fontWeight = FontWeight.Bold,
                                    color = nornetorColors.primaryVeryDarkGray,
                                )
                            }
                        }
                        // The arrival clock is right-aligned in the third cell. It shows "--:--"
                        // when either progress or its estimated arrival date is null.
                        Text(
                            modifier = Modifier.weight(1f), text = progress?.estimatedDateOfArrival?.toHoursAndMinutes() ?: "--:--",
                            fontSize = 22.sp, fontWeight = FontWeight.Bold,
                            color = nornetorColors.primaryVeryDarkGray,
                            textAlign = TextAlign.End
                        )
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Resume and stop share the row width equally. Resume clears the pause
                        // through the same callback the running layout uses to set it.
                        ButtonSecondary(text = stringResource(id = R.string.record_resume_action_title),
                            modifier = Modifier.weight(1f),
                            onClickButton = {
                                onPauseClicked(false)
                            }
                        )
                        ButtonPrimary(text = stringResource(id = R.string.record_stop_action_title),
                            destructive = true,
                            modifier = Modifier.weight(1f),
                            onClickButton = {
                                onStopClicked()
                            }
                        )
                    }
                }
            } else {
                // The running layout has the summary or the recalculation notice on the left, and
                // the overview and pause buttons pushed to the right.
                Row(
                    modifier = Modifier.padding(horizontal = 24.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // While a new route is being computed, the spinner and message replace the
                    // time and distance. The overview and pause buttons stay usable.
                    if (isRecalculating) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(24.dp),
                                color = nornetorColors.primaryMainBlue,
                                strokeWidth = 5.dp
                            )
                            Text(
                                modifier = Modifier.alignByBaseline(),
                                text = stringResource(id = R.string.navigation_feedback_recalculating),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.SemiBold,
                                color = nornetorColors.primaryMainBlue
                            )
                        }
                    } else {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.Top
                            ) {
                                // The value and unit strings may each hold several parts separated
                                // by ";". Each unit part is drawn after the value part at the same
                                // index. For a value of "1;25" with unit "h;min", the loop draws
                                // four texts: 1, h, 25, min. The value needs at least as many
                                // parts as the unit, or the index throws.
                                val timeToArrival = Durations.getValueUnit(progress?.timeToArrival ?: 0)
                                timeToArrival.unit.split(";").forEachIndexed { i, _ ->
                                    Text(
                                        modifier = Modifier.alignByBaseline(), text = timeToArrival.value.split(";")[i],
                                        fontSize = 28.sp, fontWeight = FontWeight.Bold,
                                        color = nornetorColors.primaryVeryDarkGray,
                                    )
                                    Text(
                                        modifier = Modifier.alignByBaseline(),
                                        text = timeToArrival.unit.split(";")[i],
                                        fontSize = 24.sp, fontWeight = FontWeight.SemiBold,
                                        color = nornetorColors.primaryVeryDarkGray,
                                    )
                                }
                            }
                            // The subtitle joins the formatted remaining distance and the arrival
                            // clock with a middle dot. Either side falls back the same way as in
                            // the paused layout.
                            Text(
                                text = Distances.format(progress?.distanceToArrival ?: 0.0, false, true) + " · " + (progress?.estimatedDateOfArrival?.toHoursAndMinutes() ?: "--:--"),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Normal,
                                color = nornetorColors.primaryVeryDarkGray,
                            )
                        }
                    }
                    // The weighted spacer pushes the two buttons to the end of the row, whichever
                    // summary is shown on the left.
                    Spacer(Modifier.weight(1f))
                    // The overview button toggles. While the overview is active, its icon becomes
                    // the rejoin icon, so the same button returns to guidance.
                    IconButton(
                        onClick = { onOverviewClicked(!isOverview) },
                        modifier = Modifier
                            .padding(end = 24.dp)
                            .size(54.dp)
                            .border(1.dp, nornetorColors.primaryMainBlue, RoundedCornerShape(8.dp))
                    ) {
                        Image(
                            painter = painterResource(id = if (isOverview) R.drawable.ic_navigation_rejoin else R.drawable.ic_itinerary_overview),
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(nornetorColors.primaryMainBlue)
                        )
                    }
                    // Pause only requests pausing. The paused layout appears once the caller
                    // passes isPaused = true back in.
                    IconButton(
                        onClick = { onPauseClicked(true) },
                        modifier = Modifier
                            .size(54.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .background(nornetorColors.secondaryMediumOrange)
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_itinerary_pause),
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(nornetorColors.primaryWhiteGlobal)
                        )
                    }
                }
            }

            // When the itinerary or its arrival is null, the title becomes empty and only the
            // prefix and a trailing space remain.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                text = stringResource(id = R.string.navigation_instruction_destination) + " " + (itinerary?.arrival?.title ?: ""),
                textAlign = TextAlign.Center,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                color = nornetorColors.primaryVeryDarkGray
            )

            // The chart points and the user marker position are built on each recomposition. With
            // no itinerary, or with empty elevations or geometry, the list stays empty and the
            // marker stays at 0.
            val elevationDataList = ArrayList<ElevationData>()
            var lastPosition = 0L
            itinerary?.elevations?.let {
                // Elevations and geometry are matched by index. Elevations whose index is past the
                // end of the geometry are ignored, though they still count as the last elevation
                // used for the marker below.
                if(itinerary.elevations!!.isNotEmpty() && itinerary.geometry.isNotEmpty()) {
                    // The starting point is only something to compare the first geometry point
                    // against. Every later comparison uses the point before it.
                    var lastGeoPoint = GeoPoint(0.0, 0.0)
                    // Elevations whose geometry point repeats the previous one are skipped
                    itinerary.elevations!!.forEachIndexed { index, elevation ->
                        if(itinerary.geometry.size > index) {
                            // lastGeoPoint is updated even when a point is skipped. A run of
                            // identical points therefore yields only its first elevation.
                            if(lastGeoPoint != itinerary.geometry[index]) {
                                elevationDataList.add(
                                    ElevationData(
                                        elevation.distanceFromItineraryStart.toFloat(),
                                        elevation.elevation.toFloat()
                                    )
                                )
                            }
                            lastGeoPoint = itinerary.geometry[index]
                        }
                    }
                    // The marker sits at the total distance of the last elevation minus the
                    // remaining distance. For example, 12000 - 4500 places it at 7500. When
                    // progress is null, the marker sits at the end of the profile.
                    lastPosition = it.last().distanceFromItineraryStart.toLong() - (progress?.distanceToArrival  ?: 0.0).toLong()
                }
            }
            // The chart is drawn in every state, even with an empty point list, and always carries
            // exactly one USER marker.
            ElevationChart(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .fillMaxWidth()
                    .height(120.dp),
                elevationsData = elevationDataList,
                markersData = listOf(MarkerData(lastPosition, MarkerType.USER)),
                axisConfig = AxisConfig(textColor = nornetorColors.primaryLightGray, yAxisColor = nornetorColors.primaryMediumGray),
                elevationConfig = ElevationConfig(true, chartBackgroundColor = nornetorColors.secondaryElevationBackground)
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This entry mirrors the overview button. Its icon, its label and the toggled
                // value all follow isOverview.
                MenuItem(
                    iconId = if (isOverview) R.drawable.ic_navigation_rejoin else R.drawable.ic_itinerary_overview,
                    label = stringResource(id = if(isOverview) R.string.notification_navigation_description else R.string.common_action_route_overview),
                    hasDivider = false,
                    onClick = { onOverviewClicked(!isOverview) }
                )
                MenuItem(
                    iconId = R.drawable.ic_warning_usertrace,
                    label = stringResource(id = R.string.common_action_report_problem), hasDivider = false,
                    onClick = { onReportClicked() }
                )
                // The trailing lambda is the onClick parameter. Settings opens by navigating the
                // passed NavController directly, so the caller is not notified.
                MenuItem(
                    iconId = R.drawable.ic_settings,
                    label = stringResource(id = R.string.settings_title),
                    hasDivider = false
                ) {
                    navController.navigate(NavigationRoutes.navigationSettingsView.createRoute())
                }
            }
            // The weighted spacer only takes up the leftover height when the white column is given
            // a bounded height by its parent.
            Spacer(Modifier.weight(1f))
        }
    }
}

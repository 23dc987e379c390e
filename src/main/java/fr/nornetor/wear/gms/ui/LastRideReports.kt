/*
 * Renders the summary of the most recent ride on the watch. The entry composable reads the last
 * stats from LastRideDataViewModel, substitutes a stats object of empty fields when there are
 * none, and hands it to LastRideReports. That screen pulls the leading whole number out of the
 * distance text, feeds it through getCO2Equivalence and equCO2ToString for the CO₂ chip, and shows
 * speed, calories, duration and distance as two rows of LastRideButtons followed by a back chip.
 * Rotary input scrolls the list through the same ScalingLazyListState that drives the position
 * indicator.
 */
package fr.nornetor.wear.gms.ui

import android.content.Intent
import android.content.IntentFilter
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.rotary.onRotaryScrollEvent
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.wear.compose.foundation.lazy.ScalingLazyColumn
import androidx.wear.compose.foundation.lazy.ScalingLazyListAnchorType
import androidx.wear.compose.foundation.lazy.ScalingLazyListItemScope
import androidx.wear.compose.foundation.lazy.rememberScalingLazyListState
import androidx.wear.compose.material.ButtonDefaults
import androidx.wear.compose.material.Chip
import androidx.wear.compose.material.ChipDefaults
import androidx.wear.compose.material.MaterialTheme
import androidx.wear.compose.material.PositionIndicator
import androidx.wear.compose.material.Scaffold
import androidx.wear.compose.material.Text
import androidx.wear.compose.material.TimeText
import androidx.wear.compose.material.Vignette
import androidx.wear.compose.material.VignettePosition
import fr.nornetor.wear.gms.R
import fr.nornetor.wear.gms.ui.common.LastRideButtons
import fr.nornetor.wear.gms.viewmodels.LastRideDataViewModel
import fr.nornetor.wear.utils.AppToWearableEvents
import fr.nornetor.wear.utils.WearableLiveTrackerStats
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

private val vignette: @Composable (() -> Unit) =  { LastRideReportsVignette.invoke() }

private val timeText: @Composable (() -> Unit) =  { LastRideReportsTimeText.invoke() }

/**
 * The ScalingLazyListItemScope receiver matches what item(content = ...) expects, so this value
 * can be passed straight to the list builder below.
 */
private val statisticsTitle: @Composable (ScalingLazyListItemScope.() -> Unit) =  { with(LastRideReportsTitle) { invoke() } }

/**
 * Typed with a RowScope receiver so it fits the Chip label slot directly.
 */
private val co2ChipLabel: @Composable (RowScope.() -> Unit) =  { with(LastRideReportsCo2Label) { invoke() } }

/**
 * Typed with a BoxScope receiver so it fits the Chip icon slot directly.
 */
private val co2ChipIcon: @Composable (BoxScope.() -> Unit) =  { with(LastRideReportsCo2Icon) { invoke() } }

private val backToMainChipLabel: @Composable (RowScope.() -> Unit) =  { with(LastRideReportsBackToMainLabel) { invoke() } }

/**
 * The back callback defaults to a no-op, and the view model comes from viewModel(), so it is
 * scoped to the enclosing ViewModelStoreOwner rather than created per call.
 */
@Composable
fun FetchAndDisplayLastRideReportsScreen(
    onBackToMainClicked: () -> Unit = { },
    model: LastRideDataViewModel = viewModel()
) {
    LaunchedEffect(Unit) {
        IntentFilter(Intent.ACTION_SEND).apply {
            addAction(AppToWearableEvents.LiveTrackerStop.name)
        }
    }
    // The result is nullable and is handled by the fallback on the next statement.
    val lastRideStats = model.getLastReceivedStats()
    // With no stats, five empty fields are passed so the screen still lays out; the distance then
    // parses to no number, distanceAsNumber becomes 0 and the CO₂ line shows the dash form.
    LastRideReports(onBackToMainClicked, lastRideStats ?: WearableLiveTrackerStats(
        "", "", "", "", "")
    )
}

/**
 * Everything displayed comes from stats; only the distance field is parsed, the others are shown
 * as given. A distance whose leading token is not a whole number, for example one containing a
 * decimal separator, counts as 0 for the CO₂ figure.
 */
@Composable
fun LastRideReports(onBackToMainClicked: () -> Unit = {}, stats: WearableLiveTrackerStats) {
    // Leading number of the distance text, before the non-breaking space
    val distanceAsNumber = stats.distance.trim().split("\u00A0")[0].toLongOrNull() ?: 0L

    // Shared by the PositionIndicator and the rotary handler, so the indicator follows scrolling
    // from touch and from the crown alike.
    val state = rememberScalingLazyListState()

    // Needed because animateScrollBy suspends while the rotary callback is not a coroutine.
    val coroutineScope = rememberCoroutineScope()
    // Remembered so the same requester stays attached to the column across recompositions.
    val requester = remember { FocusRequester() }
    Scaffold(
        vignette = {
            Vignette(vignettePosition = VignettePosition.TopAndBottom)
        },
        positionIndicator = {
            PositionIndicator(
                scalingLazyListState = state
            )
        },
        timeText = {
            TimeText()
        }
    ) {
        // Runs once after the first composition, when the requester is already attached by the
        // modifier below; without focus the column would receive no rotary events.
        LaunchedEffect(Unit) {
            requester.requestFocus()
        }
        ScalingLazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .onRotaryScrollEvent {
                    // Each rotary event starts its own animation, scrolling four times the
                    // reported pixel delta.
                    coroutineScope.launch {
                        state.animateScrollBy(it.verticalScrollPixels * 4)
                    }
                    // Returning true marks the rotary event as consumed.
                    true
                }
                .focusRequester(requester)
                .focusable(),
            state = state,
            contentPadding = PaddingValues(horizontal = 8.dp),
            anchorType = ScalingLazyListAnchorType.ItemCenter
        ) {
            // The statistics title leads the list. With the default initial centre index of 1,
            // the CO₂ chip below it starts centred on screen.
            item(content = statisticsTitle)

            // Worked example: a distance text of 1500 followed by a non-breaking space and a unit
            // gives 1500, then 1500 × 0.2176 = 326.4, formatted as 326 g and inserted into the
            // string resource. The chip's onClick does nothing.
            item {
                Chip(
                    label = co2ChipLabel,
                    secondaryLabel = {
                        Text(
                            text = stringResource(R.string.wear_co2_320g, equCO2ToString(getCO2Equivalence(distanceAsNumber))),
                            color = Color(0xFF212121),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.button
                        )
                    },
                    icon = co2ChipIcon,
                    onClick = {  },
                    colors = ChipDefaults.chipColors(
                        backgroundColor = Color(0xFFDAF3DF),
                    )
                )
            }


            // The row is centred and top-aligned, so buttons of differing height line up along
            // their top edge.
            item {
                Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top
                ) {

                    LastRideButtons(
                        buttonColor = ButtonDefaults.buttonColors(
                            backgroundColor = Color(0xFFDFF2FA),
                        ),
                        statsTitle = stringResource(R.string.wear_speed),
                        stats = stats.averageSpeed,
                        icon = painterResource(id = R.drawable.ic_speed_small),
                        iconColor = Color(0xFF28A5DB),
                        modifier = Modifier.size(13.dp)
                    )
                    // Padding of 10 dp on every side gives this otherwise empty spacer a 20 dp
                    // footprint, which becomes the gap between the two buttons.
                    Spacer(Modifier.padding(10.dp))
                    LastRideButtons(
                            buttonColor = ButtonDefaults.buttonColors(
                                backgroundColor = Color(0xFFEAE2FC),
                            ),
                            statsTitle = stringResource(R.string.wear_calories),
                            stats = stats.calories,
                            icon = painterResource(id = R.drawable.ic_calories_small),
                            iconColor = Color(0xFF733BE9),
                            modifier = Modifier.size(13.dp),

                        )
                }
                Spacer(Modifier.padding(10.dp))
            }

            // The distance button shows the raw distance text, not the parsed number used for the
            // CO₂ figure.
            item {
                Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top
                ) {
                    LastRideButtons(
                            buttonColor = ButtonDefaults.buttonColors(
                                backgroundColor = Color(0xFFFAE3EE),
                            ),
                            statsTitle = stringResource(R.string.wear_time),
                            stats = stats.duration,
                            icon = painterResource(id = R.drawable.ic_timer_small),
                            iconColor = Color(0xFFDD428D),
                            modifier = Modifier.size(11.dp),

                        )
                    Spacer(Modifier.padding(10.dp))
                    LastRideButtons(

                            buttonColor = ButtonDefaults.buttonColors(
                                backgroundColor = Color(0xFFFFEECB),
                            ),
                            statsTitle = stringResource(R.string.wear_distance),
                            stats = stats.distance,
                            icon = painterResource(id = R.drawable.ic_distance_small),
                            iconColor = Color(0xFFECB54B),
                            modifier = Modifier.size(15.dp),
                        )
                }
                Spacer(Modifier.padding(10.dp))
            }

            // fillMaxWidth followed by wrapContentSize lets the chip keep its own width while
            // being centred across the full width.
            item {
                Chip(
                    label = backToMainChipLabel,
                    onClick = onBackToMainClicked,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentSize(Alignment.Center),
                    colors = ChipDefaults.chipColors(
                        backgroundColor = Color(0xFF326AC2),
                    )
                )
            }
        }
    }
}

/**
 * Chooses a unit from the size of a gram value. Exactly 0.0 gives a dash with kg. Below 1000 the
 * value is rounded to whole grams, so 326.4 gives 326 g and 999.6 gives 1000 g. From 1000 up to
 * under a million it is divided by 1000 with one decimal, so 2611.2 gives 2.6 kg. From a million
 * up it is divided by a million, so 1500000 gives 1.5 t. Formatting uses the default locale, so
 * the decimal separator may be a comma, and negative input falls into the gram branch.
 */
fun equCO2ToString(co2Value: Double): String {
    return if (co2Value == 0.0 ) "-\u00A0kg"
    else if (co2Value < 1000) {
        "%d\u00A0g".format(co2Value.roundToInt())
    }
    else if (co2Value/1000 < 1000) {
        "%.1f\u00A0kg".format((co2Value/1000))
    }
    else {
        "%.1f\u00A0t".format((co2Value/1000/1000))
    }
}

/**
 * Evaluates the CO₂ equivalence, in grams, of a given distance
 *
 * @param distance the distance travelled
 * @return the CO₂ equivalence in grams of CO₂
 */
fun getCO2Equivalence(distance: Long): Double {
    // The Long is widened to Double before multiplying, so a distance of 0 gives exactly 0.0,
    // which equCO2ToString turns into the dash.
    return  distance * 0.2176
}

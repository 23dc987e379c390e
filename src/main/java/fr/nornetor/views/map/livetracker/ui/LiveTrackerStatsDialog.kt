/*
 * Shows a modal summary of a live-tracked trip: duration, distance and speed side by side, a
 * banner that either warns the trip is too short or reports the CO2 saved, an optional
 * activity-recognition switch, and a save button. The two top-level helpers reshape the
 * semicolon-separated value and unit strings from Durations.getValueUnit into colon-separated text
 * before they are shown. Distance and speed strings from Distances and Speeds are shown as
 * returned. Every way of closing the dialog ends in the caller's onDismiss, and the switch state
 * lives in checkedState, which the caller may pass in or leave to the remembered default.
 */
package fr.nornetor.views.map.livetracker.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import fr.nornetor.R
import fr.nornetor.core.utils.Durations
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.InfoBanner
import fr.nornetor.views.common.ui.InfoBannerWithSwitchAction
import fr.nornetor.views.common.ui.equCO2ToString
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.common.ui.getCO2Equivalence
import fr.telronex.nornetor.units.Distances
import fr.telronex.nornetor.units.Speeds

/**
 * Splits the unit on ";" and drops trailing empty pieces. A single piece returns the input
 * unchanged, so "a;" stays "a;" with its separator. Two or more pieces keep only the first two,
 * joined by ":", so "h;min" becomes "h:min". The input needs at least one non-empty piece, because
 * otherwise split[0] has no element to read.
 */
fun formatDurationUnit(unit: String): String {
    val split = unit.split(";".toRegex()).dropLastWhile { it.isEmpty() }
        .toTypedArray()
    var formatted = unit
    if (split.size != 1) {
        formatted = split[0] + ":" + split[1]
    }
    return formatted
}

/**
 * Uses the same split as formatDurationUnit, but zero-pads a one-character second piece. For
 * example, "1;5" becomes "1:05", "1;45" becomes "1:45", and "45" has one piece, so it is returned
 * as is. Pieces after the second are dropped, and the same non-empty precondition holds.
 */
fun formatDurationValue(value: String): String {
    val split = value.split(";".toRegex()).dropLastWhile { it.isEmpty() }
        .toTypedArray()
    var formatted = value
    if (split.size != 1) {
        // Only a second piece exactly one character long gets the leading "0". A longer one is
        // joined as it is.
        val minutesString = if (split[1].length == 1) "0" else ""
        formatted = split[0] + ":" + minutesString + split[1]
    }
    return formatted
}

/**
 * isTooShort chooses the title and the warning banner instead of the CO2 banner, and
 * showActivityDetectionSwitch adds the switch banner and changes the CO2 banner's style. The
 * default checkedState is remembered at this call site, so it survives recomposition but starts
 * false each time the dialog enters composition. duration and distance are Long values passed to
 * Durations and Distances, and distance also feeds the CO2 estimate.
 */
@Composable
fun LiveTrackerStatsDialog(
    isTooShort: Boolean,
    showActivityDetectionSwitch: Boolean,
    checkedState: MutableState<Boolean> = remember { mutableStateOf(false) },
    duration: Long,
    distance: Long,
    speed: Double,
    onDismiss: () -> Unit,
    onActivityRecognitionDialogClicked: () -> Unit
) {
    // Back press, a tap outside and the save button all call onDismiss. usePlatformDefaultWidth is
    // false so the Card's fillMaxWidth and 24dp padding set the width instead of the platform's
    // dialog width. Inside the content, LocalView's parent is cast to DialogWindowProvider to
    // reach the dialog window for the dim amount, and that cast throws if the content is not
    // hosted by a dialog window.
    NornetorTheme {
        Dialog(
            onDismissRequest = { onDismiss() },
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false
            )
        ) {
            (LocalView.current.parent as DialogWindowProvider).window
                .setDimAmount(0.5f) // Dim the background when the dialog appears

            // Wraps its height so the Card grows with the optional banners below and needs no
            // fixed size.
            Card(
                modifier = Modifier
                    .padding(24.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                shape = RoundedCornerShape(16.dp),
                backgroundColor = nornetorColors.primaryWhite,
                elevation = 8.dp,
            ) {
                Column(
                    modifier = Modifier
                        .padding(24.dp)
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top,
                ) {
                    // The image is decorative: with a null contentDescription, accessibility
                    // services skip it.
                    Image(
                        modifier = Modifier
                            .padding(top = 24.dp)
                            .width(54.dp),
                        painter = painterResource(id = R.drawable.bg_live_tracker_stats),
                        contentDescription = null,
                    )

                    // A too-short trip gets the common_yourTrip title, and any other trip gets
                    // livetracker_stats.
                    Text(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .fillMaxWidth(),
                        text = stringResource(id = if (isTooShort) R.string.common_yourTrip else R.string.livetracker_stats),
                        color = nornetorColors.primaryVeryDarkGray,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center
                    )

                    // Each of the three stat columns has weight 1f, so they split the row width
                    // equally whatever their text lengths, with a thin divider between each pair.
                    Row(
                        modifier = Modifier
                            .padding(top = 24.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        Column(
                            modifier = Modifier.weight(1f),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Top,
                        ) {

                            // Both the value and the unit returned here go through the formatting
                            // helpers above. The distance and speed columns show their strings
                            // without any reshaping.
                            val durationValueUnit = Durations.getValueUnit(
                                duration
                            )
                            Text(
                                text = stringResource(id = R.string.ride_loop_duration_label),
                                color = nornetorColors.primaryMediumGray,
                                fontSize = 14.sp,
                            )
                            // A two-part duration value such as "2;7" is shown as "2:07".
                            Text(
                                text = formatDurationValue(durationValueUnit.value),
                                color = nornetorColors.primaryVeryDarkGray,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                            Text(
                                text = formatDurationUnit(durationValueUnit.unit),
                                color = nornetorColors.primaryVeryDarkGray,
                                fontSize = 16.sp
                            )
                        }

                        // The modifiers make the Divider a 1dp-wide, 24dp-tall line with 4dp of
                        // horizontal spacing, so it reads as a vertical separator and not a
                        // full-width rule.
                        Divider(
                            modifier = Modifier
                                .height(24.dp)
                                .padding(horizontal = 4.dp)
                                .width(1.dp),
                            color = nornetorColors.primaryLightGray
                        )

                        Column(
                            modifier = Modifier.weight(1f),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Top,
                        ) {
                            // The same distance also goes to getCO2Equivalence for the banner
                            // below, so the two figures always come from one input.
                            val distanceValueUnit = Distances.getValueUnit(
                                distance
                            )

                            Text(
                                text = stringResource(id = R.string.stats_distance_title),
                                color = nornetorColors.primaryMediumGray,
                                fontSize = 14.sp
                            )
                            Text(
                                text = distanceValueUnit.value,
                                color = nornetorColors.primaryVeryDarkGray,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                            Text(
                                text = distanceValueUnit.unit,
                                color = nornetorColors.primaryVeryDarkGray,
                                fontSize = 16.sp
                            )
                        }

                        Divider(
                            modifier = Modifier
                                .height(24.dp)
                                .padding(horizontal = 4.dp)
                                .width(1.dp),
                            color = nornetorColors.primaryLightGray
                        )

                        Column(
                            modifier = Modifier.weight(1f),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Top,
                        ) {
                            // speed is a Double, unlike the Long duration and distance, and it is
                            // given to Speeds as received.
                            val speedtValueUnit = Speeds.getValueUnit(
                                speed
                            )

                            Text(
                                text = stringResource(id = R.string.common_speed),
                                color = nornetorColors.primaryMediumGray,
                                fontSize = 14.sp,
                            )
                            Text(
                                text = speedtValueUnit.value,
                                color = nornetorColors.primaryVeryDarkGray,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                            Text(
                                text = speedtValueUnit.unit,
                                color = nornetorColors.primaryVeryDarkGray,
                                fontSize = 16.sp
                            )
                        }
                    }

                    // Three cases are possible. A too-short trip shows only the warning. Otherwise
                    // the CO2 banner appears, styled one of two ways depending on
                    // showActivityDetectionSwitch.
                    if (isTooShort) {
                        InfoBanner(
                            modifier = Modifier.padding(top = 28.dp),
                            icon = R.drawable.ic_live_tracker_warning,
                            iconSize = 32.dp,
                            title = stringResource(id = R.string.stats_userTrace_feedback_save_tooSmall),
                            titleColor = nornetorColors.primaryVeryDarkGrayGlobal,
                            backgroundColor = nornetorColors.secondaryChallengesBackgroundPink
                        )
                    } else {
                        // Both CO2 banners show the same text from getCO2Equivalence(distance).
                        // With the switch shown, the banner uses a leaf icon, a white background
                        // and zero title start padding, so it does not compete with the yellow
                        // hint banner below.
                        if (showActivityDetectionSwitch) {
                            InfoBanner(
                                modifier = Modifier.padding(top = 28.dp),
                                icon = R.drawable.ic_leaf,
                                iconSize = 32.dp,
                                title = stringResource(id = R.string.livetracker_stats_co2_saved,
                                    equCO2ToString(getCO2Equivalence(distance))),
                                titleColor = nornetorColors.primaryVeryDarkGray,
                                titleStartPadding = 0.dp,
                                backgroundColor = nornetorColors.primaryWhite
                            )
                        } else {
                            InfoBanner(
                                modifier = Modifier.padding(top = 28.dp),
                                icon = R.drawable.ic_live_tracker_co2_saved,
                                iconSize = 32.dp,
                                title = stringResource(id = R.string.livetracker_stats_co2_saved,
                                    equCO2ToString(getCO2Equivalence(distance))),
                                titleColor = nornetorColors.primaryVeryDarkGrayGlobal,
                                backgroundColor = nornetorColors.secondaryStatsBackgroundGreen
                            )
                        }
                    }

                    // This check is independent of isTooShort, so a too-short trip can show the
                    // warning banner and the switch banner together.
                    if (showActivityDetectionSwitch) {
                        // clickable comes after the top padding, so the 28dp gap above the banner
                        // does not react to taps, and only the banner itself flips the state.
                        InfoBannerWithSwitchAction(
                            modifier = Modifier.padding(top = 28.dp).clickable {
                                // The state is flipped before the callback runs, so
                                // onActivityRecognitionDialogClicked already sees the new value.
                                // onCheckedChange calls the same callback without flipping the
                                // state.
                                checkedState.value =!checkedState.value
                                onActivityRecognitionDialogClicked()
                                   },
                            icon = R.drawable.ic_hint_light,
                            iconSize = 32.dp,
                            text = stringResource(id = R.string.activity_recognition_hint_activate),
                            textColor = nornetorColors.primaryVeryDarkGray,
                            backgroundColor = nornetorColors.secondaryHintBackgroundYellow,
                            checkedState= checkedState,
                            onCheckedChange = {  onActivityRecognitionDialogClicked() }
                        )
                    }

                    // The button labelled with common_save only calls onDismiss, the same callback
                    // as back press and tapping outside, so the caller cannot tell from the
                    // callback which action closed the dialog.
                    Button(
                        onClick = { onDismiss() },
                        modifier = Modifier
                            .padding(top = 24.dp)
                            .fillMaxWidth()
                            .height(54.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = nornetorColors.primaryMainBlue),
                    ) {
                        // The label color is fixed to Color.DarkGray and does not come from
                        // nornetorColors like the rest of the dialog.
                        Text(
                            text = stringResource(id = R.string.common_save),
                            textAlign = TextAlign.Center,
                            color = Color.DarkGray
                        )
                    }
                }
            }
        }
    }
}

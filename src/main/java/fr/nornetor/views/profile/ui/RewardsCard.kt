/*
 * Jetpack Compose building blocks for the profile's level and reward screens: a badge card drawn
 * in a compact preview size or a larger popup size, a shimmer placeholder of the same preview
 * size, a bottom popup around that card, and full-screen info pages that close by popping the
 * NavController back stack. The lookup functions turn a UserRewardCode, UserConditionalRewardCode
 * or level number into the icon, title, colours and texts that RewardsCard and RewardPopup take as
 * plain parameters. Level numbers 1 to 7 drive levelIcon, levelBottom and levelFontSize together
 * inside RewardsCard, and LocaleUnits.isMetric() picks metric or imperial wording wherever
 * distances or altitudes appear.
 */
package fr.nornetor.views.profile.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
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
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import fr.nornetor.R
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.InfoBanner
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.common.ui.shimmerBackground
import fr.nornetor.views.profile.viewmodels.ProfileUserViewModel
import fr.telronex.nornetor.data.profile.types.UserConditionalRewardCode
import fr.telronex.nornetor.data.profile.types.UserRewardCode
import fr.telronex.nornetor.units.Distances
import fr.telronex.nornetor.units.LocaleUnits

/**
 * One row of the points table: label on the start side, points on the end side, and an optional
 * tinted info icon right after the label that appears only when onClickInfo is given.
 */
@Composable
fun PointCalculationCard(label: String, points: String, onClickInfo: (() -> Unit)? = null) {
    Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top) {
        Text(
            text = label,
            color = nornetorColors.primaryVeryDarkGray,
            fontSize = 16.sp,
            textAlign = TextAlign.Start)

        // A null callback hides the icon entirely rather than showing a dead one, so only rows
        // that pass onClickInfo get a tap target.
        if (onClickInfo != null) {
            Image(
                painter = painterResource(R.drawable.ic_info),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .size(20.dp)
                    .clickable(onClick = onClickInfo),
                colorFilter = ColorFilter.tint(nornetorColors.primaryMainBlue))
        }

        // The weighted Spacer takes all leftover row width, which pushes the points text to the
        // end edge however short the label is.
        Spacer(modifier = Modifier.weight(1f))
        
        Text(
            text = points,
            color = nornetorColors.primaryMainBlue,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.End)
    }
}

/**
 * Full-screen page explaining how level points are earned; the view model comes from Hilt by
 * default and is only handed to LevelInfoBoxContent, while the close icon pops the back stack.
 */
@Composable
fun LevelInfoView(navController: NavController, viewModelProfileUserLevel: ProfileUserViewModel = hiltViewModel()) {
    NornetorTheme {
        Box(modifier = Modifier
            .fillMaxSize()
            .background(nornetorColors.primaryWhite), contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 24.dp, end = 24.dp)
                    .align(Alignment.TopCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally) {
                // Title and close button share one Box: the title is centred and clipped to a
                // single ellipsised line, and the close button is pinned to the top end over the
                // same area.
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                    Text(
                        modifier = Modifier.align(Alignment.Center),
                        text = stringResource(R.string.profile_user_level_points_title),
                        color = nornetorColors.primaryVeryDarkGray,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1)
                    IconButton(
                        onClick = {
                            navController.popBackStack()
                        },
                        modifier = Modifier
                            .size(20.dp)
                            .align(Alignment.TopEnd)) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_close),
                            contentDescription = null)
                    }
                }
                // The description resource is chosen per composition from LocaleUnits.isMetric(),
                // so metric and imperial users read different explanations.
                Text(
                    text = stringResource(if (LocaleUnits.isMetric()) R.string.profile_user_level_points_description else R.string.profile_user_level_points_imperial_description),
                    modifier = Modifier
                        .padding(top = 18.dp)
                        .fillMaxWidth(),
                    color = nornetorColors.primaryVeryDarkGray,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Start)
                BoxWithConstraints(modifier = Modifier
                    .padding(vertical = 24.dp)
                    .fillMaxWidth()
                    .background(
                        nornetorColors.secondaryStatsBackgroundGreen,
                        RoundedCornerShape(8.dp))) {
                    // LevelInfoBoxContent is built from the view model and its Content() is called
                    // with that object as receiver, inside the green rounded BoxWithConstraints.
                    with(LevelInfoBoxContent(viewModelProfileUserLevel)) { Content() }
                }
                Text(
                    text = stringResource(R.string.profile_user_level_points_calculation),
                    modifier = Modifier.fillMaxWidth(),
                    color = nornetorColors.primaryVeryDarkGray,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Start)
                Column(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .border(
                            1.dp,
                            nornetorColors.primaryLightGray,
                            RoundedCornerShape(10.dp)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                    // These point values are fixed display text, not computed: metric shows "1 km"
                    // for 1 point and imperial shows "5 mi" for 8 points, and each count is also
                    // the plural quantity, so the suffix agrees with its number.
                    PointCalculationCard(
                        label = if (LocaleUnits.isMetric()) "1 km" else "5 mi",
                        points = if (LocaleUnits.isMetric()) "1 " + pluralStringResource(R.plurals.plurals_common_points_abreviated_android, 1) else "8 " + pluralStringResource(R.plurals.plurals_common_points_abreviated_android, 8))
                    Divider(color = nornetorColors.primaryLightGray, thickness = 1.dp)
                    PointCalculationCard(
                        label = stringResource(R.string.profile_user_level_points_calculation_day),
                        points = "5 " + pluralStringResource(R.plurals.plurals_common_points_abreviated_android, 5))
                    Divider(color = nornetorColors.primaryLightGray, thickness = 1.dp)
                    // Only the report row carries an info icon; tapping it navigates to the
                    // ProfileScreen.ReportInfo route, which is the page drawn by ReportInfoView in
                    // this file.
                    PointCalculationCard(
                        label = stringResource(R.string.profile_user_level_points_calculation_report),
                        points = "20 " + pluralStringResource(R.plurals.plurals_common_points_abreviated_android, 20),
                        onClickInfo = {
                            navController.navigate(ProfileScreen.ReportInfo.route)
                        })
                }
            }
        }
    }
}

/**
 * Badge card with two sizes: isPreview true gives 132dp height, 12dp padding, a 52dp icon and 12sp
 * level text, while false gives 128dp, 14dp, 64dp and 18sp. levelColor tints both the level text
 * and the count badge, and backgroundColor fills the card.
 */
@Composable
fun RewardsCard(icon: Painter, title: String? = null, levelStr: String? = null, levelColor: Color = Color.Transparent, level: Int = 0, count: String? = null, backgroundColor: Color, isPreview: Boolean = true, isLevel: Boolean = false, onClickBadge: (() -> Unit)? = null) {
    // The whole card is clickable with indication set to null, so taps show no ripple, and a null
    // onClickBadge becomes an empty lambda, meaning the card still receives taps but does nothing.
    Box(modifier = Modifier
        .padding(8.dp)
        .width(120.dp)
        .height(if (isPreview) 132.dp else 128.dp)
        .background(backgroundColor, RoundedCornerShape(8.dp))
        .clickable(interactionSource = MutableInteractionSource(), indication = null, onClick = onClickBadge ?: {}), contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .padding(if (isPreview) 12.dp else 14.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally) {
            // The Box stacks the level symbol text on top of the icon image; with isLevel false
            // only the image is drawn.
            Box {
                Image(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier.size(if (isPreview) 52.dp else 64.dp))
                // The overlay is centred on the icon and lifted by levelBottom(level); level 7
                // uses the wrapped two-line symbol from levelIcon, a smaller 18sp font and a 6dp
                // lift, while every other level uses 22sp and 2dp.
                if (isLevel) {
                    Text(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(bottom = levelBottom(level)),
                        text = levelIcon(level, true),
                        fontSize = levelFontSize(level),
                        textAlign = TextAlign.Center)
                }

            }
            // With a null title nothing is drawn here; RewardPopup calls this card without a title
            // and shows its title as separate text below the card.
            if (title != null) {
                // The title may use a second line only when there is no level text below it
                if (!levelStr.isNullOrEmpty()) {
                    // Because this test uses isNullOrEmpty, an empty levelStr lets the title take
                    // two lines, yet the levelStr block below still draws that empty text with its
                    // top padding, since it only checks for null.
                    Text(
                        modifier = Modifier.padding(top = 8.dp),
                        text = title,
                        color = nornetorColors.primaryMediumGray,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1)
                } else {
                    Text(
                        modifier = Modifier.padding(top = 8.dp),
                        text = title,
                        color = nornetorColors.primaryMediumGray,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 2)
                }
            }
            // Level text padding and size follow isPreview: 4dp and 12sp in the preview card, 10dp
            // and 18sp in the popup card.
            if (levelStr != null) {
                Text(
                    modifier = Modifier.padding(top = if (isPreview) 4.dp else 10.dp),
                    text = levelStr,
                    color = levelColor,
                    fontSize = if (isPreview) 12.sp else 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center)
            }

        }

        // The count badge is aligned to the card's bottom-end corner, and its rounded top-start
        // and bottom-end corners use the card's 8dp radius. Background comes before padding in the
        // chain, so the levelColor fill also covers the 12dp side padding.
        if (count != null) {
            Text(
                text = count,
                modifier = Modifier
                    .background(
                        levelColor,
                        RoundedCornerShape(
                            topStart = 8.dp,
                            topEnd = 0.dp,
                            bottomEnd = 8.dp,
                            bottomStart = 0.dp))
                    .align(Alignment.BottomEnd)
                    .padding(start = 12.dp, end = 12.dp),
                color = nornetorColors.primaryWhiteGlobal,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center)
        }
    }
}

/**
 * Placeholder sized like the preview RewardsCard (8dp outer padding, 120 by 132dp, 8dp corners),
 * so swapping it for real cards keeps the layout the same size.
 */
@Composable
fun RewardsCardSkeletonView() {
    Box(modifier = Modifier
        .padding(8.dp)
        .width(120.dp)
        .height(132.dp)
        .shimmerBackground(nornetorColors.secondaryEmptyView, RoundedCornerShape(8.dp)))
}

/**
 * Bottom padding for the level symbol overlay: 6dp for level 7, whose symbol is two lines, and 2dp
 * for every other value, including levels outside 1 to 7.
 */
fun levelBottom(level: Int): Dp {
    return if (level == 7) 6.dp else 2.dp
}

/**
 * Maps the three handled reward codes to their titles; any other code yields an empty string
 * rather than failing.
 */
@Composable
fun rewardTitle(code: UserRewardCode): String {
    return when (code) {
        UserRewardCode.CYCLING_DISTANCE -> stringResource(R.string.profile_rewards_sportsman)
        UserRewardCode.CYCLING_DAYS -> stringResource(R.string.profile_rewards_regular)
        UserRewardCode.REPORT -> stringResource(R.string.profile_rewards_contributor)
        else -> ""
    }
}

/**
 * Drawable id for a reward code; codes other than the three handled ones fall back to the error
 * drawable, so the card still shows an image.
 */
@DrawableRes
@Composable
fun rewardIconId(code: UserRewardCode): Int {
    return when (code) {
        UserRewardCode.CYCLING_DISTANCE -> R.drawable.ic_reward_sportsman
        UserRewardCode.CYCLING_DAYS -> R.drawable.ic_reward_regular
        UserRewardCode.REPORT -> R.drawable.ic_reward_contributor
        else -> R.drawable.ic_error
    }
}

/**
 * Wraps rewardIconId in painterResource so callers get a Painter ready for RewardsCard's icon
 * parameter.
 */
@Composable
fun rewardIcon(code: UserRewardCode): Painter {
    return painterResource(rewardIconId(code))
}

/**
 * Titles for the three conditional rewards; any other code gives an empty string, as in
 * rewardTitle.
 */
@Composable
fun conditionalRewardTitle(code: UserConditionalRewardCode): String {
    return when (code) {
        UserConditionalRewardCode.NIGHT_BIRD -> stringResource(R.string.profile_rewards_nightBird)
        UserConditionalRewardCode.DISTANCE_50KM -> stringResource(R.string.profile_rewards_enduring)
        UserConditionalRewardCode.ALTITUDE_GAIN_100M -> stringResource(R.string.profile_rewards_climber)
        else -> ""
    }
}

/**
 * Conditional-reward counterpart of rewardIconId, with the same error-drawable fallback for codes
 * outside the three handled ones.
 */
@DrawableRes
@Composable
fun conditionalRewardIconId(code: UserConditionalRewardCode): Int {
    return when (code) {
        UserConditionalRewardCode.NIGHT_BIRD -> R.drawable.ic_reward_nightbird
        UserConditionalRewardCode.DISTANCE_50KM -> R.drawable.ic_reward_enduring
        UserConditionalRewardCode.ALTITUDE_GAIN_100M -> R.drawable.ic_reward_climber
        else -> R.drawable.ic_error
    }
}

@Composable
fun conditionalRewardIcon(code: UserConditionalRewardCode): Painter {
    return painterResource(conditionalRewardIconId(code))
}

/**
 * Accent colour per reward code, mapping the same three codes as rewardBackgroundColor;
 * RewardsCard takes a levelColor for its level text and count badge separately from the card's
 * backgroundColor. The fallback reuses a background-palette purple.
 */
@Composable
fun rewardColor(code: UserRewardCode): Color {
    return when (code) {
        UserRewardCode.CYCLING_DISTANCE -> nornetorColors.secondaryStatsYellow
        UserRewardCode.CYCLING_DAYS   -> nornetorColors.secondaryStatsBlue
        UserRewardCode.REPORT -> nornetorColors.secondaryStatsPink
        else -> nornetorColors.secondaryStatsBackgroundPurple
    }
}

/**
 * Card background per reward code; unknown codes share the purple fallback used by rewardColor.
 */
@Composable
fun rewardBackgroundColor(code: UserRewardCode): Color {
    return when (code) {
        UserRewardCode.CYCLING_DISTANCE -> nornetorColors.secondaryStatsBackgroundYellow
        UserRewardCode.CYCLING_DAYS   -> nornetorColors.secondaryStatsBackgroundBlue
        UserRewardCode.REPORT -> nornetorColors.secondaryStatsBackgroundPink
        else -> nornetorColors.secondaryStatsBackgroundPurple
    }
}

/**
 * Text describing the user's current progress for a reward; count is both the plural selector and,
 * formatted with grouping separators from "%,d" in the default locale, the visible number, e.g.
 * 12345 becomes "12,345" under an English locale.
 */
@Composable
fun rewardNowString(code: UserRewardCode, count: Int): String {
    return when (code) {
        UserRewardCode.CYCLING_DISTANCE -> {
            // For distance the count is multiplied by 1000 before Distances.format, e.g. 25
            // becomes 25000.0, and the formatted distance is inserted into a plain string, with no
            // plural lookup.
            stringResource(R.string.profile_user_reward_sportsman_distance, Distances.format(count.toDouble() * 1000.0, true))
        }
        UserRewardCode.CYCLING_DAYS -> {
            pluralStringResource(R.plurals.plurals_profile_user_reward_regular_trips_android, count, String.format("%,d", count))
        }
        UserRewardCode.REPORT -> {
            pluralStringResource(R.plurals.plurals_profile_user_reward_contributor_report_android, count, String.format("%,d", count))
        }
        else -> ""
    }
}

/**
 * Text for the next threshold. A null count means no further level and returns the maximum-level
 * string; a non-null count follows the same per-code formatting as rewardNowString.
 */
@Composable
fun rewardNextString(code: UserRewardCode, count: Int?): String {
    // The elvis fallback fires only when count is null: an unknown code with a non-null count
    // returns the empty string from the else branch, not the maximum-level text.
    return count?.let { c ->
        when (code) {
            UserRewardCode.CYCLING_DISTANCE -> {
                stringResource(R.string.profile_user_level_next_distance, Distances.format(c.toDouble() * 1000.0, true));
            }
            UserRewardCode.CYCLING_DAYS -> {
                pluralStringResource(R.plurals.plurals_profile_user_level_next_trips_android, c,String.format("%,d", c))
            }
            UserRewardCode.REPORT -> {
                pluralStringResource(R.plurals.plurals_profile_user_level_next_reports_android, c, String.format("%,d", c))
            }
            else -> ""
        }
    } ?: stringResource(R.string.profile_user_level_maximum)
}

/**
 * Accent colours for the three conditional rewards, with the same purple fallback used by the
 * other colour lookups.
 */
@Composable
fun conditionalRewardColor(code: UserConditionalRewardCode): Color {
    return when (code) {
        UserConditionalRewardCode.NIGHT_BIRD -> nornetorColors.secondaryStatsPurple
        UserConditionalRewardCode.DISTANCE_50KM   -> nornetorColors.secondaryStatsOrange
        UserConditionalRewardCode.ALTITUDE_GAIN_100M -> nornetorColors.secondaryStatsBrown
        else -> nornetorColors.secondaryStatsBackgroundPurple
    }
}

/**
 * NIGHT_BIRD's background is the same purple as the fallback, so an unknown code renders with
 * NIGHT_BIRD's card colour here.
 */
@Composable
fun conditionalRewardBackgroundColor(code: UserConditionalRewardCode): Color {
    return when (code) {
        UserConditionalRewardCode.NIGHT_BIRD -> nornetorColors.secondaryStatsBackgroundPurple
        UserConditionalRewardCode.DISTANCE_50KM   -> nornetorColors.secondaryStatsBackgroundOrange
        UserConditionalRewardCode.ALTITUDE_GAIN_100M -> nornetorColors.secondaryStatsBackgroundBrown
        else -> nornetorColors.secondaryStatsBackgroundPurple
    }
}

/**
 * Progress text for conditional rewards, using the same "%,d" formatting and plural selection by
 * count as rewardNowString.
 */
@Composable
fun conditionalRewardNowString(code: UserConditionalRewardCode, count: Int): String {
    return when (code) {
        UserConditionalRewardCode.NIGHT_BIRD -> {
            pluralStringResource(R.plurals.plurals_profile_user_reward_nightbird_trips_android, count, String.format("%,d", count))
        }
        UserConditionalRewardCode.DISTANCE_50KM -> {
            // Distance and altitude rewards switch between metric and imperial plural resources
            // from LocaleUnits.isMetric(); NIGHT_BIRD has one resource for both systems.
            pluralStringResource(if (LocaleUnits.isMetric()) R.plurals.plurals_profile_user_reward_enduring_trips_android else R.plurals.plurals_profile_user_reward_enduring_trips_imperial_android, count, String.format("%,d", count))
        }
        UserConditionalRewardCode.ALTITUDE_GAIN_100M -> {
            pluralStringResource(if (LocaleUnits.isMetric()) R.plurals.plurals_profile_user_reward_climber_trips_android else R.plurals.plurals_profile_user_reward_climber_trips_imperial_android, count, String.format("%,d", count))
        }
        else -> ""
    }
}

/**
 * Returns the link text RewardPopup shows under the progress line. Only NIGHT_BIRD yields
 * non-empty text, the same title string that heads NightBirdSafetyInfoView, so every other code
 * hides the link.
 */
@Composable
fun conditionalRewardSafety(code: UserConditionalRewardCode): String {
    return when (code) {
        UserConditionalRewardCode.NIGHT_BIRD -> {
            stringResource(R.string.profile_night_bird_infoTitle)
        }
        UserConditionalRewardCode.DISTANCE_50KM -> {
            ""
        }
        else -> ""
    }
}

/**
 * Popup body with rounded top corners only, reusing RewardsCard in its larger non-preview form. It
 * shows the title, current progress with an optional info icon, an optional safety link and the
 * next-threshold text; onDismiss is called by the close button and before the info action.
 */
@Composable
fun RewardPopup(icon: Painter, title: String, levelStr: String? = null, levelColor: Color = Color.Transparent, level: Int = 0, isLevel: Boolean = false, count: String? = null, now: String, safety: String = "", next: String, backgroundColor: Color, onClickInfo: (() -> Unit)? = null, onClickSafety: (() -> Unit)? = null, onDismiss: () -> Unit) {
    NornetorTheme {
        Box(modifier = Modifier
            .fillMaxWidth()
            .background(
                nornetorColors.primaryWhite,
                RoundedCornerShape(
                    topStart = 24.dp,
                    topEnd = 24.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp
                )), contentAlignment = Alignment.TopStart) {
            // The close button gets 24dp top padding plus a 20dp size, which ends at 44dp from the
            // top; the Column below starts exactly there, so content never sits under the button.
            IconButton(
                onClick = { onDismiss() },
                modifier = Modifier
                    .padding(top = 24.dp, end = 24.dp)
                    .size(20.dp)
                    .align(Alignment.TopEnd)) {
                Image(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = null)
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 44.dp, end = 24.dp)
                    .align(Alignment.TopCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally) {
                // No title and no onClickBadge are passed, so the card shows only icon, level and
                // count, and taps on it do nothing; the title is drawn as its own larger text just
                // below.
                RewardsCard(icon = icon, levelStr = levelStr, levelColor = levelColor, level = level, count = count, backgroundColor = backgroundColor, isPreview = false, isLevel = isLevel)
                Text(
                    modifier = Modifier.padding(top = 16.dp),
                    text = title,
                    color = nornetorColors.primaryVeryDarkGray,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold)
                Row(
                    modifier = Modifier.padding(top = 18.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = now,
                        color = nornetorColors.primaryVeryDarkGray,
                        fontSize = 16.sp)
                    // The info icon appears only when onClickInfo is given, and it sits right
                    // after the progress text in the same vertically centred row.
                    if (onClickInfo != null) {
                        Image(
                            painter = painterResource(R.drawable.ic_info),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = 8.dp)
                                .size(20.dp)
                                .clickable {
                                    // onDismiss runs before onClickInfo, so the popup's close is
                                    // requested before the info action starts.
                                    onDismiss()
                                    onClickInfo()
                                },
                            colorFilter = ColorFilter.tint(nornetorColors.primaryMainBlue))
                    }
                }
                // An empty safety string, the default and the result of conditionalRewardSafety
                // for most codes, hides the link; a null onClickSafety still leaves it clickable
                // with a no-op.
                if (safety.isNotEmpty()) {
                    Text(
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .clickable(onClick = onClickSafety ?: {}),
                        text = safety,
                        color = nornetorColors.primaryMainBlue,
                        fontSize = 14.sp,
                        textDecoration = TextDecoration.Underline)
                }
                // The next-threshold text closes the column and carries the 24dp bottom padding
                // that ends the popup.
                Text(
                    modifier = Modifier.padding(top = 18.dp, bottom = 24.dp),
                    text = next,
                    color = nornetorColors.primaryDarkGray,
                    fontSize = 14.sp)
            }
        }
    }
}

/**
 * Full-screen page with an image, title, description and three numbered tips; the close icon pops
 * the back stack and there is no other action.
 */
@Composable
fun NightBirdSafetyInfoView(navController: NavController){
    NornetorTheme {
        Box(modifier = Modifier
            .fillMaxSize()
            .background(nornetorColors.primaryWhite), contentAlignment = Alignment.TopStart) {
            IconButton(
                onClick = {
                    navController.popBackStack()
                },
                modifier = Modifier
                    .padding(top = 24.dp, end = 24.dp)
                    .size(20.dp)
                    .align(Alignment.TopEnd)) {
                Image(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = null)
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 44.dp, end = 24.dp)
                    .align(Alignment.TopCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally) {
                Image(
                    painter = painterResource(R.drawable.ic_profile_night_bird_safety),
                    contentDescription = null,
                    modifier = Modifier.width(168.dp))
                Text(
                    modifier = Modifier
                        .padding(top = 32.dp)
                        .fillMaxWidth(),
                    text = stringResource(R.string.profile_night_bird_infoTitle),
                    color = nornetorColors.primaryVeryDarkGray,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center)
                Text(
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .fillMaxWidth(),
                    text = stringResource(R.string.profile_night_bird_infoDescription),
                    color = nornetorColors.primaryDarkGray,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Start)
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                    // The colour is read once here and captured by all three drawBehind lambdas
                    // below, so the three number circles always match.
                    val backgroundColor = nornetorColors.primaryLightGreen
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 24.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top) {
                        // drawBehind comes after padding, so its size is the text's inner area; a
                        // radius equal to that area's smaller side gives a circle twice that wide,
                        // e.g. 10 by 22 gives radius 10 and diameter 20, centred on the digit and
                        // spreading into the 8dp padding.
                        Text(
                            modifier = Modifier
                                .padding(horizontal = 8.dp, vertical = 8.dp)
                                .drawBehind {
                                    drawCircle(backgroundColor, radius = this.size.minDimension)
                                },
                            text = "1",
                            color = nornetorColors.primaryVeryDarkGray,
                            fontSize = 16.sp)
                        Text(
                            modifier = Modifier.padding(start = 16.dp),
                            text = stringResource(R.string.profile_night_bird_infoTip1),
                            color = nornetorColors.primaryVeryDarkGray,
                            fontSize = 16.sp)

                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 24.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top) {
                        Text(
                            modifier = Modifier
                                .padding(horizontal = 8.dp, vertical = 8.dp)
                                .drawBehind { drawCircle(backgroundColor, radius = this.size.minDimension) },
                            text = "2",
                            color = nornetorColors.primaryVeryDarkGray,
                            fontSize = 16.sp)
                        Text(
                            modifier = Modifier.padding(start = 16.dp),
                            text = stringResource(R.string.profile_night_bird_infoTip2),
                            color = nornetorColors.primaryVeryDarkGray,
                            fontSize = 16.sp)

                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 24.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top) {
                        Text(
                            modifier = Modifier
                                .padding(horizontal = 8.dp, vertical = 8.dp)
                                .drawBehind { drawCircle(backgroundColor, radius = this.size.minDimension) },
                            text = "3",
                            color = nornetorColors.primaryVeryDarkGray,
                            fontSize = 16.sp)
                        Text(
                            modifier = Modifier.padding(start = 16.dp),
                            text = stringResource(R.string.profile_night_bird_infoTip3),
                            color = nornetorColors.primaryVeryDarkGray,
                            fontSize = 16.sp)
                    }
                }
            }
        }
    }
}

/**
 * Full-screen report explanation reached from the points table's info icon; both the close icon
 * and the bottom button pop the back stack.
 */
@Composable
fun ReportInfoView(navController: NavController){
    NornetorTheme {
        Box(modifier = Modifier
            .fillMaxSize()
            .background(nornetorColors.primaryWhite), contentAlignment = Alignment.TopStart) {
            IconButton(
                onClick = {
                    navController.popBackStack()
                },
                modifier = Modifier
                    .padding(top = 24.dp, end = 24.dp)
                    .size(20.dp)
                    .align(Alignment.TopEnd)) {
                Image(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = null)
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 44.dp, end = 24.dp)
                    .align(Alignment.TopCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally) {
                Image(
                    painter = painterResource(R.drawable.bg_reports_info),
                    contentDescription = null,
                    modifier = Modifier.size(105.dp))
                Text(
                    modifier = Modifier
                        .padding(top = 18.dp)
                        .fillMaxWidth(),
                    text = stringResource(R.string.profile_reports_infoTitle),
                    color = nornetorColors.primaryVeryDarkGray,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center)
                Text(
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .fillMaxWidth(),
                    text = stringResource(R.string.profile_reports_infoDescription),
                    color = nornetorColors.primaryDarkGray,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Start)
                // InfoBanner receives a drawable id plus separate tint, title colour and
                // background, here all from the blue palette.
                InfoBanner(
                    modifier = Modifier.padding(top = 16.dp),
                    icon = R.drawable.ic_info,
                    iconTintColor = nornetorColors.primaryMainBlue,
                    title = stringResource(R.string.profile_reports_infoWarning),
                    titleColor = nornetorColors.primaryMainBlue,
                    backgroundColor = nornetorColors.primaryVeryLightBlue)
            }
            // The button is aligned to the bottom of the full-size Box and drawn after the Column,
            // so it stays at the screen bottom and is drawn on top if the column grows that far.
            Button(
                onClick = {
                    navController.popBackStack()
                },
                modifier = Modifier
                    .padding(start = 24.dp, end = 24.dp, bottom = 24.dp)
                    .fillMaxWidth()
                    .height(54.dp)
                    .align(Alignment.BottomCenter),
                colors = ButtonDefaults.buttonColors(backgroundColor = nornetorColors.primaryMainBlue)) {
                Text(
                    text = stringResource(R.string.common_got_it),
                    color = nornetorColors.primaryWhiteGlobal,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold)
            }
        }

    }
}

/**
 * Font size for the level overlay: 18sp for level 7, whose symbol is two lines, 22sp for every
 * other value.
 */
fun levelFontSize(level: Int): TextUnit {
    return if (level == 7) 18.sp else 22.sp
}

/**
 * Symbol text for levels 1 to 7, and an empty string for any other value. Only level 7 depends on
 * wrapped: with wrapped true a line break follows the first of its three repeated units, giving
 * the two-line form RewardsCard draws over the icon.
 */
fun levelIcon(level: Int, wrapped: Boolean = false): String {
    return when (level) {
        1 -> "\ud83e\uded8"
        2 -> "\ud83c\udf31"
        3 -> "\ud83c\udf3f"
        4 -> "\ud83e\udeb4"
        5 -> "\ud83c\udf32"
        6 -> "\ud83c\udf33"
        7 -> if (wrapped) "\ud83c\udf33\n\ud83c\udf33\ud83c\udf33" else "\ud83c\udf33\ud83c\udf33\ud83c\udf33"
        else -> ""
    }
}

/**
 * Localised level names for 1 to 7; any other level returns an empty string, matching levelIcon's
 * range.
 */
@Composable
fun levelName(level: Int): String {
    return when (level) {
        1 -> stringResource(R.string.profile_user_level_name1)
        2 -> stringResource(R.string.profile_user_level_name2)
        3 -> stringResource(R.string.profile_user_level_name3)
        4 -> stringResource(R.string.profile_user_level_name4)
        5 -> stringResource(R.string.profile_user_level_name5)
        6 -> stringResource(R.string.profile_user_level_name6)
        7 -> stringResource(R.string.profile_user_level_name7)
        else -> ""
    }
}

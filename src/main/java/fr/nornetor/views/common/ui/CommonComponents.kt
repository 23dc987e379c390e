/*
 * Provides reusable Jetpack Compose pieces for the app's screens, along with helpers that turn
 * periods, durations, dates and CO2 amounts into display text. The layout composables keep no
 * state of their own, except InfoBannerWithSwitchAction, which writes the switch position into a
 * MutableState owned by the caller and then forwards the new value to the caller's callback. The
 * two headers leave navigation to their environment: one pops an optional NavController, the other
 * posts a PopFragmentEvent to the hosting activity. Formatters that read string resources are
 * @Composable and must run inside composition, while the CO2 helpers are plain functions, and
 * equCO2ToString builds its text from equCO2ToValueUnit.
 */
package fr.nornetor.views.common.ui

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.Icons
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.TextUnit
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.atMost
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import fr.nornetor.core.common.getPhotoServerUrl
import fr.nornetor.core.utils.ValueUnit
import fr.nornetor.R
import fr.nornetor.views.events.PopFragmentEvent
import fr.nornetor.views.MainActivity
import fr.telronex.nornetor.data.common.Photo
import java.time.format.DateTimeFormatter
import java.time.ZoneId
import kotlin.math.roundToInt
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toJavaInstant
import kotlinx.datetime.toJavaLocalDateTime

/**
 * Shows an icon, a text capped at 150dp wide and a switch in one rounded row placed with
 * ConstraintLayout. The switch reads its position from checkedState, so the caller's state is the
 * single source of truth, and a toggle updates that state before calling onCheckedChange with the
 * new value.
 */
@Composable
@SuppressLint("UnrememberedMutableState")
fun InfoBannerWithSwitchAction(
    modifier: Modifier = Modifier,
    icon: Int,
    iconTintColor: Color? = null,
    iconSize: Dp = 20.dp,
    text: String,
    textColor: Color,
    horizontalPadding: Dp = 16.dp,
    verticalPadding: Dp = 16.dp,
    textStartPadding: Dp = 16.dp,
    backgroundColor: Color,
    checkedState: MutableState<Boolean>,
    onCheckedChange: (Boolean) -> Unit,
) {
    // The caller's modifier is chained after fillMaxWidth and before the background, so any
    // padding it carries sits outside the rounded background rather than inside it.
    ConstraintLayout(
        modifier =
            Modifier
                .fillMaxWidth()
                .then(modifier)
                .background(
                    color = backgroundColor,
                    shape = RoundedCornerShape(8.dp),
                ),
    ) {
        // createRefs hands out one reference per child, and each reference is bound to its child
        // by the matching constrainAs call below.
        val (
            iconRef,
            textRef,
            switch,
        ) = createRefs()

        // The icon's top is linked to the parent's top with verticalPadding and its bottom to the
        // text's bottom, so with a fixed size it is centered between those two anchors rather than
        // pinned to the top.
        Image(
            modifier =
                Modifier
                    .constrainAs(iconRef) {
                        top.linkTo(
                            anchor = parent.top,
                            margin = verticalPadding,
                        )
                        bottom.linkTo(
                            anchor = textRef.bottom,
                            margin = Spacing0,
                        )
                        start.linkTo(
                            anchor = parent.start,
                            margin = horizontalPadding,
                        )
                    }.size(iconSize),
            painter = painterResource(id = icon),
            contentDescription = null,
            colorFilter =
                iconTintColor?.let {
                    ColorFilter.tint(color = it)
                },
        )
        // The text is linked to both parent edges with the same verticalPadding, so it is centered
        // vertically, and horizontally it spans from the icon's end to the switch's start.
        Text(
            modifier =
                Modifier.constrainAs(textRef) {
                    top.linkTo(
                        anchor = parent.top,
                        margin = verticalPadding,
                    )
                    bottom.linkTo(
                        anchor = parent.bottom,
                        margin = verticalPadding,
                    )
                    // preferredWrapContent with atMost lets the text take its natural width but
                    // never more than 150dp; for example, a sentence 220dp wide is laid out in
                    // 150dp and wraps onto a second line.
                    width =
                        Dimension
                            .preferredWrapContent
                            .atMost(
                                dp = 150.dp,
                            )
                    start.linkTo(
                        anchor = iconRef.end,
                        margin = textStartPadding,
                    )

                    end.linkTo(
                        anchor = switch.start,
                        margin = 12.dp,
                    )
                },
            text = text,
            fontSize = 14.sp,
            color = textColor,
        )
        // The switch has a fixed size of 60 by 32dp and sits between the text's end and the
        // parent's end, centered vertically like the text.
        Switch(
            modifier =
                Modifier
                    .constrainAs(switch) {
                        top.linkTo(
                            anchor = parent.top,
                            margin = verticalPadding,
                        )
                        bottom.linkTo(
                            anchor = parent.bottom,
                            margin = verticalPadding,
                        )
                        start.linkTo(
                            anchor = textRef.end,
                            margin = textStartPadding,
                        )
                        end.linkTo(
                            anchor = parent.end,
                            margin = horizontalPadding,
                        )
                    }.height(32.dp)
                    .width(60.dp),
            checked = checkedState.value,
            onCheckedChange = remember(checkedState, onCheckedChange) {
                { isChecked ->
                    checkedState.value = isChecked
                    // checkedState is written before the caller's callback runs, so the callback
                    // already sees the new value if it reads the state. The lambda is remembered
                    // with checkedState and onCheckedChange as keys, so Switch receives the same
                    // instance across recompositions until either key changes.
                    onCheckedChange(isChecked)
                }
            },
            colors =
                SwitchDefaults.colors(
                    checkedThumbColor = nornetorColors.primaryWhiteGlobal,
                    checkedTrackColor = nornetorColors.primaryMainBlue,
                    checkedTrackAlpha = 1F,
                    uncheckedThumbColor = nornetorColors.primaryWhiteGlobal,
                    uncheckedTrackColor = nornetorColors.primaryVeryLightGray,
                    uncheckedTrackAlpha = 1F,
                ),
        )
    }
}

// MeasureCard: a card with an icon, a title, a value and an optional info button.
@Composable
fun MeasureCard(
    icon: Painter,
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    showInfo: Boolean = false,
    tintColor: Color = Color.Transparent,
    backgroundColor: Color = Color.Transparent,
    onClickInfo: () -> Unit,
) {
    // The background is applied before the padding, so the 12dp padding lies inside the rounded
    // background.
    Column(
        modifier = modifier
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Image(
            painter = icon,
            contentDescription = null,
            modifier = Modifier
                .size(20.dp),
            contentScale = ContentScale.Crop,
            colorFilter = ColorFilter.tint(tintColor)
        )

        Row(
            modifier = Modifier.padding(top = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // softWrap set to false together with ellipsis keeps a long title on a single line,
            // cut with an ellipsis instead of wrapping.
            Text(
                text = title,
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight(),
                color = nornetorColors.primaryMediumGray,
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
            )

            // The info icon is the only element that calls onClickInfo, so when showInfo is false
            // the callback can never fire.
            if (showInfo) {
                Image(
                    painter = painterResource(id = R.drawable.ic_info),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 5.dp)
                        .size(14.dp)
                        .clickable { onClickInfo() },
                    contentScale = ContentScale.Crop,
                    colorFilter = ColorFilter.tint(nornetorColors.primaryMediumGray)
                )
            }
        }

        // The value uses the same single-line, ellipsized setup as the title, at a larger 18sp
        // size.
        Text(
            text = value,
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight(),
            color = nornetorColors.primaryVeryDarkGrayGlobal,
            fontSize = 18.sp,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
        )
    }
}

// Measure card: an icon, a title with an optional info icon, and a value
// with its unit, laid out in a column on a rounded background.
@Composable
fun MeasureCardV2(
    icon: Painter,
    title: String,
    value: String,
    unit: String,
    modifier: Modifier = Modifier,
    showInfo: Boolean = false,
    tintColor: Color = Color.Transparent,
    backgroundColor: Color = Color.Transparent,
    onClickInfo: () -> Unit,
) {
    // As in MeasureCard, the background comes before the padding, so the 16dp padding is inner
    // spacing.
    Column(
        modifier = modifier
            .background(
                backgroundColor,
                RoundedCornerShape(8.dp)
            )
            .padding(16.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        //Icon
        Image(
            painter = icon,
            modifier = Modifier
                .size(20.dp),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            colorFilter = ColorFilter.tint(tintColor)
        )

        // Measure Title + Optional show info icon
        Row(
            modifier = Modifier.padding(top = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This title keeps the default soft wrap, but maxLines of 1 still limits it to one
            // line ending in an ellipsis.
            Text(
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight(),
                text = title,
                color = getNornetorColors().primaryVeryDarkGrayGlobal,
                fontSize = 14.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )

            if (showInfo) {
                Image(
                    painter = painterResource(id = R.drawable.ic_info),
                    modifier = Modifier
                        .padding(start = 5.dp)
                        .size(14.dp)
                        .clickable {
                            onClickInfo()
                        },
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    colorFilter = ColorFilter.tint(getNornetorColors().primaryMediumGray)
                )
            }
        }

        // Measure Data Value + Unit
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top
        ) {
            // alignByBaseline on both texts puts the 28sp value and the 14sp unit on a shared text
            // baseline, overriding the row's Top alignment for these two children; otherwise the
            // smaller unit would sit at the top edge of the row.
            Text(
                modifier = Modifier.alignByBaseline(),
                text = value,
                color = getNornetorColors().primaryVeryDarkGrayGlobal,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )

            // The unit has the same weight and color as the value and is kept 4dp from it by the
            // row's spacedBy arrangement.
            Text(
                modifier = Modifier.alignByBaseline(),
                text = unit,
                color = getNornetorColors().primaryVeryDarkGrayGlobal,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }


}

// Lays out an icon pill beside a single-line title and a bold single-line value.
@Composable
fun AverageCard(
    @DrawableRes iconId: Int,
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    tintColor: Color = Color.Transparent,
    backgroundColor: Color = Color.Transparent
) {
    // The row fills the width first and then applies the caller's modifier, so the caller cannot
    // make it narrower than the full width.
    Row(
        modifier = Modifier.fillMaxWidth().then(modifier),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        // tintColor is passed on as iconColorFilter, and both it and backgroundColor are handled
        // by PillRectangularIcon.
        PillRectangularIcon(
            iconId = iconId,
            iconColorFilter = tintColor,
            backgroundColor = backgroundColor
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = nornetorColors.primaryVeryDarkGray,
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                text = value,
                color = nornetorColors.primaryVeryDarkGray,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

// A rounded banner that shows an icon beside a title, with an optional line of
// secondary text below it.
@Composable
fun InfoBanner(
    modifier: Modifier = Modifier,
    icon: Int,
    iconTintColor: Color? = null,
    iconSize: Dp = 20.dp,
    title: String,
    titleColor: Color,
    text: String = "",
    horizontalPadding: Dp = 16.dp,
    verticalPadding: Dp = 16.dp,
    titleStartPadding: Dp = 16.dp,
    backgroundColor: Color,
) {
    // Here the padding follows the background, so horizontalPadding and verticalPadding are
    // spacing inside the rounded banner.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier)
            .background(backgroundColor, RoundedCornerShape(8.dp))
            .padding(horizontal = horizontalPadding, vertical = verticalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // A null iconTintColor gives a null colorFilter, so the drawable keeps its own colors.
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(iconSize),
                colorFilter = iconTintColor?.let { ColorFilter.tint(it) }
            )
            Text(
                text = title,
                modifier = Modifier.padding(start = titleStartPadding),
                color = titleColor,
                fontSize = 14.sp,
            )
        }
        // The secondary line is drawn only for non-empty text, so with the default empty string
        // the banner holds just the icon row.
        if (text.isNotEmpty()) {
            Text(
                text = text,
                modifier = Modifier.padding(top = 8.dp),
                color = nornetorColors.primaryVeryDarkGrayGlobal,
                fontSize = 12.sp,
            )
        }
    }
}

/**
 * Lays out one fixed-size image per photo, 239 by 132dp with rounded corners, in a row that
 * scrolls horizontally. Each image is loaded through Coil from the photo server address joined
 * with the photo's url.
 */
@Composable
fun HorizontalPhotoList(
    photoList: List<Photo>,

    ) {

    // The scroll position is remembered, so the row keeps its offset when it recomposes.
    val scrollState = rememberScrollState()
    Row(
        modifier = Modifier
            .horizontalScroll(scrollState),
        Arrangement.Start,
        Alignment.Top
    )
    {
        for (photo in photoList) {
            val photoServerUrl = getPhotoServerUrl(LocalContext.current)
            // A request is built only when url is neither null nor empty. The address is plain
            // string concatenation, so any separator between the server part and the photo part
            // has to come from one of the two values. When there is no url, AsyncImage gets a null
            // model and no address is requested for that slot.
            val imageRequest = if (photo.url?.isNotEmpty() == true) {
                ImageRequest.Builder(LocalContext.current)
                    .data(photoServerUrl + photo.url)
                    .crossfade(true)
                    .build()
            } else null
            AsyncImage(
                model = imageRequest,
                contentDescription = null,
                modifier = Modifier
                    .width(239.dp)
                    .height(132.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(nornetorColors.primaryWhiteGlobal),
                contentScale = ContentScale.Crop,
                alpha = 1f // 1 means no transparency
            )
            // A spacer follows every image, including the last one, so the scrolling content ends
            // with a 16dp gap.
            Spacer(modifier = Modifier.width(16.dp))
        }

    }
}

/**
 * Shows a rounded horizontal progress bar with an optional percent label to its right.
 */
@Composable
fun ProgressIndicator(
    modifier: Modifier = Modifier,
    percentValue: Int,
    showValue: Boolean = true,
    height: Dp = 12.dp,
    progessColor: Color = nornetorColors.primaryMainBlue,
    backgroundColor: Color = nornetorColors.primaryVeryLightGray
) {
    // Clamping keeps the bar and the label in range: 130 becomes 100 (progress 1.0), -5 becomes 0,
    // and 42 gives a progress of 0.42.
    val percent = percentValue.coerceIn(0, 100)
    val progress = percent.toFloat() / 100
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
        Arrangement.Start,
        Alignment.CenterVertically
    ) {
        // With weights of 0.8 and 0.2 the bar takes four fifths of the row and the label one
        // fifth. When showValue is false the bar is the only weighted child, so it fills the whole
        // row. The shape scales the corner radius, which equals the height, down to half the
        // height, so both ends are fully round.
        LinearProgressIndicator(
            progress = progress,
            modifier = Modifier
                .weight(0.8F, true)
                .height(height)
                .clip(RoundedCornerShape(height)),
            color = progessColor,
            backgroundColor = backgroundColor
        )
        if (showValue) {
            // "%%" prints a literal percent sign, so 42 is shown as "42 %".
            Text(
                text = String.format("%d %%", percent),
                modifier = Modifier.weight(0.2F, true),
                color = nornetorColors.primaryVeryDarkGray,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.End
            )
        }
    }
}

/*
 * Part of the CommonComponents file: header composables with a back button or a close cross,
 * and a helper that converts a text size to density-independent pixels.
 */
@Composable
fun ViewHeaderWithBackButton(
    navController: NavController? = null,
    title: String,
    maxline: Int = 1,
    onBackPressed: () -> Unit = {}
) {
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The click pops the NavController back stack only when one was passed, and calls
        // onBackPressed every time. With neither supplied, the button does nothing.
        IconButton(
            onClick = {
                navController?.popBackStack()
                onBackPressed()
            },
            modifier = Modifier.Companion.size(32.dp)
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_back),
                contentDescription = "Back button"
            )
        }
        // The title fills the width left after the button, minus a 48dp end padding, and is
        // centered within that space. maxline sets how many lines are shown before the ellipsis.
        Text(
            text = title,
            modifier = Modifier
                .padding(end = 48.dp)
                .fillMaxWidth(),
            color = getNornetorColors().primaryVeryDarkGray,
            fontSize = 18.sp,
            fontWeight = FontWeight.Companion.SemiBold,
            textAlign = TextAlign.Companion.Center,
            overflow = TextOverflow.Companion.Ellipsis,
            maxLines = maxline
        )
    }
}

@Composable
fun ViewHeaderWithCross(title: String) {
    // getActivity may give null, and the safe call in the cross's onClick then makes a tap do
    // nothing.
    val activity = (LocalContext.current).getActivity()

    Row(
        modifier = Modifier.Companion.padding(horizontal = 20.dp, vertical = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Companion.CenterVertically
    ) {
        // weight(1f) gives the title all the width left over, which pushes the cross to the end of
        // the row.
        Text(
            text = title,
            modifier = Modifier
                .Companion
                .padding(start = 16.dp)
                .weight(1f),
            color = getNornetorColors().primaryVeryDarkGray,
            fontSize = 18.sp,
            fontWeight = FontWeight.Companion.SemiBold,
            textAlign = TextAlign.Companion.Center,
            overflow = TextOverflow.Companion.Ellipsis,
            maxLines = 1
        )
        // Each tap builds a new PopFragmentEvent and hands it to the activity's popFragment.
        IconButton(
            onClick = { activity?.popFragment(PopFragmentEvent()) },
            modifier = Modifier.Companion.size(16.dp)
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "CloseButton",
                modifier = Modifier.Companion.size(16.dp)
            )
        }
    }
}

/**
 * Only the numeric value of the TextUnit is used, multiplied by the current font scale; for
 * example, 14.sp with a fontScale of 1.3 gives 18.2.dp.
 */
@Composable
fun TextUnit.toDp(): Dp {
    val density = LocalDensity.current
    return (this.value * density.fontScale).dp
}

@Composable
fun DrawDashLine(dashColor: Color, horizontalPadding: Dp = 0.dp) {
    // The intervals are in pixels: a 10px dash and then a 10px gap, repeating from phase 0 at the
    // start of the line.
    val pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)

    // The canvas is 1dp tall and spans the width minus the padding. The line runs along its top
    // edge from x 0 to the full width, and a strokeWidth of 0 is Compose's hairline, one pixel
    // thick at any density.
    Canvas(modifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding).height(1.dp),
        onDraw = {
            drawLine(
                color = dashColor,
                start = Offset(0f, 0f),
                end = Offset(size.width, 0f),
                strokeWidth = 0f,
                pathEffect = pathEffect
            )
        }
    )
}

/**
 * Only the active period gets the main blue label, and every other period gets medium gray. This
 * pairs with periodBackgroundColor for the same selection.
 */
@Composable
fun periodLabelColor(period: PeriodType, activePeriod: PeriodType): Color {
    return if(period == activePeriod) nornetorColors.primaryMainBlue else nornetorColors.primaryMediumGray
}

@Composable
fun periodBackgroundColor(period: PeriodType, activePeriod: PeriodType): Color {
    // Inactive periods get a transparent background, so whatever lies behind them shows through.
    return if(period == activePeriod) nornetorColors.primaryLightBlue else Color.Transparent
}

@Composable
fun timeLeftToString(timeLeft: Pair<Int, TimeUnitType>): String {
    // Only a negative amount gives the finished text; zero still goes through the plural branch,
    // for example as zero minutes.
    return if(timeLeft.first < 0) stringResource(R.string.community_challenge_finish)
    else {
        val timeUnit = when(timeLeft.second) {
            TimeUnitType.Day -> stringResource(R.string.common_suffix_days)
            TimeUnitType.Hour -> stringResource(R.string.common_suffix_hours)
            TimeUnitType.Minute -> stringResource(R.string.common_suffix_minutes)
            TimeUnitType.Second -> stringResource(R.string.common_suffix_seconds)
        }
        // Day uses the Male plural resource and the other units use Female. Neither when
        // expression has an else, so a new TimeUnitType value has to be added to both.
        val rule = when(timeLeft.second) {
            TimeUnitType.Day -> R.plurals.community_challenge_timeLeftMale_android
            TimeUnitType.Hour -> R.plurals.community_challenge_timeLeftFemale_android
            TimeUnitType.Minute -> R.plurals.community_challenge_timeLeftFemale_android
            TimeUnitType.Second -> R.plurals.community_challenge_timeLeftFemale_android
        }
        // The amount is passed twice: once as the count that picks the plural form, and again as
        // the first format argument, followed by the unit suffix. For example, (3, Hour) formats
        // the Female resource's form for 3 with 3 and the hours suffix.
        pluralStringResource(rule, timeLeft.first, timeLeft.first, timeUnit)
    }
}

/**
 * Formats the date and the time separately in the device's default zone and joins them through the
 * common_date_at_time resource. The default patterns give the day, the full month name in the
 * default locale and the year, plus a 24-hour time.
 */
@Composable
fun instantToString(dateTime: Instant, datePattern: String = "dd MMMM yyyy", timePattern: String = "HH:mm"): String {
    // withZone is needed because an Instant has no zone of its own; without it, patterns with date
    // or time fields cannot be formatted.
    val dateFormatter = DateTimeFormatter.ofPattern(datePattern).withZone(ZoneId.systemDefault())
    val timeFormatter = DateTimeFormatter.ofPattern(timePattern).withZone(ZoneId.systemDefault())

    return stringResource(
        R.string.common_date_at_time,
        dateFormatter.format(dateTime.toJavaInstant()), timeFormatter.format(dateTime.toJavaInstant())
    )
}

/**
 * Returns one formatted string directly, with no string resource. A call that passes a single
 * pattern string resolves to this overload, because Kotlin prefers the candidate that needs no
 * default arguments.
 */
@Composable
fun instantToString(dateTime: Instant, dateTimePattern: String): String {
    val formatter = DateTimeFormatter.ofPattern(dateTimePattern).withZone(ZoneId.systemDefault())
    return formatter.format(dateTime.toJavaInstant())
}

/**
 * A LocalDateTime holds no instant, so the formatter's override zone does not shift it, and the
 * wall-clock date and time are printed as stored.
 */
@Composable
fun localDateTimeToString(dateTime: LocalDateTime, datePattern: String = "dd MMMM yyyy", timePattern: String = "HH:mm"): String {
    val dateFormatter = DateTimeFormatter.ofPattern(datePattern).withZone(ZoneId.systemDefault())
    val timeFormatter = DateTimeFormatter.ofPattern(timePattern).withZone(ZoneId.systemDefault())

    return stringResource(
        R.string.common_date_at_time,
        dateFormatter.format(dateTime.toJavaLocalDateTime()), timeFormatter.format(dateTime.toJavaLocalDateTime())
    )
}

/**
 * Formats a duration given in whole seconds, using seconds, minutes or hours depending on its
 * size.
 */
@Composable
fun timeToString(seconds: Long): String {
    val secondsDouble = seconds.toDouble()
    return when {
        // Only exactly zero gives the "- h" placeholder.
        seconds == 0L -> {
            "- h"
        }

        // Anything below 60, negative values included, is shown in seconds: 45 gives 45 with the
        // seconds suffix.
        secondsDouble < 60 -> {
            String.format("%d %s", secondsDouble.toInt(), stringResource(R.string.common_suffix_seconds))
        }

        // Durations up to 3599 seconds are shown in minutes rounded to the nearest whole: 90 gives
        // 1.5 and then 2, and 3590 gives 59.83 and then 60 minutes.
        secondsDouble / 60 < 60 -> {
            val minutes = secondsDouble / 60
            String.format("%d %s", minutes.roundToInt(), stringResource(R.string.common_suffix_minutes))
        }

        else -> {
            // From 3600 seconds on, hours are rounded half up (5400 gives 1.5 and then 2). %,d
            // adds the default locale's grouping separators, so 3,600,000 seconds print as "1,000"
            // in an English locale.
            val hours = secondsDouble / 3600
            String.format("%,d %s", hours.roundToInt(), stringResource(R.string.common_suffix_hours))
        }
    }
}

fun equCO2ToString(value: Double): String {
    val valueUnit = equCO2ToValueUnit(value)
    // The non-breaking space keeps the number and its unit on the same line; for example, 1500.0
    // gives "1.5 kg".
    return "${valueUnit.value}\u00A0${valueUnit.unit}"
}

/**
 * The thresholds divide by 1,000 for kilograms and by 1,000,000 for tonnes, so the input is read
 * as grams.
 */
fun equCO2ToValueUnit(value: Double): ValueUnit {
    return when {
        // Only exactly 0.0 gives the "-" placeholder with kg. Negative values fall into the grams
        // branch.
        value == 0.0 -> ValueUnit("-", "kg")

        // Grams are rounded to a whole number, so 999.6 becomes "1000" with g rather than
        // switching to kilograms.
        value < 1_000 -> ValueUnit(String.format("%d", value.roundToInt()), "g")

        // From 1,000 up to just under 1,000,000 the value is shown in kilograms with one decimal:
        // 2,500 gives "2.5". String.format uses the default locale, so the decimal separator can
        // be a comma.
        value / 1_000 < 1000 -> {
            val kg = value / 1_000
            ValueUnit(String.format("%.1f", kg), "kg")
        }

        else -> {
            // Tonnes also get one decimal: 2,500,000 gives "2.5" with t.
            val tonnes = value / 1_000_000
            ValueUnit(String.format("%.1f", tonnes), "t")
        }
    }
}

/**
 * Multiplies the Long by a fixed factor and returns a Double; for example, 1000 gives 217.6.
 */
fun getCO2Equivalence(co2: Long): Double = co2 * 0.2176

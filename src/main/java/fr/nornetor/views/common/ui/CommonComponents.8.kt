package fr.nornetor.views.common.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import fr.nornetor.R
import fr.nornetor.core.utils.ValueUnit
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlin.math.roundToInt
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toJavaInstant
import kotlinx.datetime.toJavaLocalDateTime

@Composable
fun DrawDashLine(dashColor: Color, horizontalPadding: Dp = 0.dp) {
    // Dashes are 10 px long with 10 px gaps.
    val pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)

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

@Composable
fun periodLabelColor(period: PeriodType, activePeriod: PeriodType): Color {
    return if(period == activePeriod) nornetorColors.primaryMainBlue else nornetorColors.primaryMediumGray
}

@Composable
fun periodBackgroundColor(period: PeriodType, activePeriod: PeriodType): Color {
    return if(period == activePeriod) nornetorColors.primaryLightBlue else Color.Transparent
}

@Composable
fun timeLeftToString(timeLeft: Pair<Int, TimeUnitType>): String {
    // Only a negative count shows the finished text; zero still prints "0" with its unit.
    return if(timeLeft.first < 0) stringResource(R.string.community_challenge_finish)
    else {
        val timeUnit = when(timeLeft.second) {
            TimeUnitType.Day -> stringResource(R.string.common_suffix_days)
            TimeUnitType.Hour -> stringResource(R.string.common_suffix_hours)
            TimeUnitType.Minute -> stringResource(R.string.common_suffix_minutes)
            TimeUnitType.Second -> stringResource(R.string.common_suffix_seconds)
        }
        // Day uses the "Male" plural resource and every other unit the "Female" one, so a new unit
        // must pick its own rule.
        val rule = when(timeLeft.second) {
            TimeUnitType.Day -> R.plurals.community_challenge_timeLeftMale_android
            TimeUnitType.Hour -> R.plurals.community_challenge_timeLeftFemale_android
            TimeUnitType.Minute -> R.plurals.community_challenge_timeLeftFemale_android
            TimeUnitType.Second -> R.plurals.community_challenge_timeLeftFemale_android
        }
        // The count is passed twice: first to choose the plural form, then as the format argument.
        pluralStringResource(rule, timeLeft.first, timeLeft.first, timeUnit)
    }
}

@Composable
fun instantToString(dateTime: Instant, datePattern: String = "dd MMMM yyyy", timePattern: String = "HH:mm"): String {
    // The zone is required because an Instant has no date fields; formatting it without a zone
    // throws.
    val dateFormatter = DateTimeFormatter.ofPattern(datePattern).withZone(ZoneId.systemDefault())
    val timeFormatter = DateTimeFormatter.ofPattern(timePattern).withZone(ZoneId.systemDefault())

    return stringResource(
        R.string.common_date_at_time,
        dateFormatter.format(dateTime.toJavaInstant()), timeFormatter.format(dateTime.toJavaInstant())
    )
}

@Composable
fun instantToString(dateTime: Instant, dateTimePattern: String): String {
    val formatter = DateTimeFormatter.ofPattern(dateTimePattern).withZone(ZoneId.systemDefault())
    return formatter.format(dateTime.toJavaInstant())
}

@Composable
fun localDateTimeToString(dateTime: LocalDateTime, datePattern: String = "dd MMMM yyyy", timePattern: String = "HH:mm"): String {
    val dateFormatter = DateTimeFormatter.ofPattern(datePattern).withZone(ZoneId.systemDefault())
    val timeFormatter = DateTimeFormatter.ofPattern(timePattern).withZone(ZoneId.systemDefault())

    return stringResource(
        R.string.common_date_at_time,
        dateFormatter.format(dateTime.toJavaLocalDateTime()), timeFormatter.format(dateTime.toJavaLocalDateTime())
    )
}

@Composable
fun timeToString(seconds: Long): String {
    val secondsDouble = seconds.toDouble()
    return when {
        // Zero seconds shows a placeholder instead of "0 s".
        seconds == 0L -> {
            "- h"
        }

        secondsDouble < 60 -> {
            String.format("%d %s", secondsDouble.toInt(), stringResource(R.string.common_suffix_seconds))
        }

        // Minutes are rounded, so 90 s gives "2" and 3_599 s gives "60" instead of switching to
        // hours.
        secondsDouble / 60 < 60 -> {
            val minutes = secondsDouble / 60
            String.format("%d %s", minutes.roundToInt(), stringResource(R.string.common_suffix_minutes))
        }

        else -> {
            val hours = secondsDouble / 3600
            // %,d groups digits in the default locale, so 3_600_000 s gives "1,000" hours.
            String.format("%,d %s", hours.roundToInt(), stringResource(R.string.common_suffix_hours))
        }
    }
}

fun equCO2ToString(value: Double): String {
    val valueUnit = equCO2ToValueUnit(value)
    // The non-breaking space keeps the value and unit on one line.
    return "${valueUnit.value}\u00A0${valueUnit.unit}"
}

fun equCO2ToValueUnit(value: Double): ValueUnit {
    return when {
        value == 0.0 -> ValueUnit("-", "kg")

        value < 1_000 -> ValueUnit(String.format("%d", value.roundToInt()), "g")

        // Input is in grams. The cut-off is checked before rounding, so 999_999 g prints "1000.0
        // kg", while 1_500 g prints "1.5 kg" and 2_500_000 g prints "2.5 t".
        value / 1_000 < 1000 -> {
            val kg = value / 1_000
            ValueUnit(String.format("%.1f", kg), "kg")
        }

        else -> {
            val tonnes = value / 1_000_000
            ValueUnit(String.format("%.1f", tonnes), "t")
        }
    }
}

/**
 * For example, 1_000 gives 217.6.
 */
fun getCO2Equivalence(co2: Long): Double = co2 * 0.2176

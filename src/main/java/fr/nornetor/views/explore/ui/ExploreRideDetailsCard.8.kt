package fr.nornetor.views.explore.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.nornetor.R
import fr.nornetor.core.utils.Durations
import fr.nornetor.views.common.ui.CardUnitValue
import fr.nornetor.views.common.ui.PillSquare
import fr.nornetor.views.common.ui.nornetorColors
import fr.telronex.nornetor.data.rides.Ride
import fr.telronex.nornetor.units.Distances

/**
 * The difficulty pill is always shown. The recommended pill follows it only when the ride is
 * flagged as recommended.
 */
@Composable
fun RideDetailsLevel(ride: Ride) {
    Row(
        modifier = Modifier.padding(top = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Scoping to the ride lets difficulty and isRecommended read its members directly.
        with(ride) {
            PillSquare(
                text = textDifficulty(difficulty),
                textColor = textColorDifficulty(difficulty),
                drawableBackground = backgroundColorDifficulty(difficulty),
                drawableBorder = borderColorDifficulty(difficulty)
            )
            if (isRecommended) {
                PillSquare(
                    iconRes = R.drawable.ic_check,
                    iconColor = nornetorColors.secondaryRecommendedText,
                    text = stringResource(id = R.string.ride_recommended_nornetor),
                    textColor = nornetorColors.secondaryRecommendedText,
                    drawableBackground = nornetorColors.secondaryRecommendedBackground,
                    drawableBorder = nornetorColors.secondaryRecommendedBorder
                )
            }
        }
    }
}

/**
 * Three equal columns for distance, duration and vertical gain.
 */
@Composable
fun RideDetailsStats(ride: Ride) {
    Row(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        ride.apply {
            // Each weight(1f) takes a third of the width left after the 24dp horizontal padding.
            CardUnitValue(
                modifier = Modifier.weight(1f),
                title = stringResource(id = R.string.stats_distance_title),
                value = Distances.format(distance)
            )
            CardUnitValue(
                modifier = Modifier.weight(1f),
                title = stringResource(id = R.string.ride_loop_duration_label),
                value = Durations.format(duration)
            )
            // A zero gain is still shown with its unit
            val verticalGainText = if (verticalGain == 0) {
                "0 ${Distances.getValueUnit(1).unit}"
            } else {
                // For a nonzero gain the formatter picks both the value and the unit. The zero
                // branch instead takes the unit returned for a value of 1.
                Distances.format(verticalGain)
            }
            CardUnitValue(
                modifier = Modifier.weight(1f),
                title = stringResource(id = R.string.common_elevation_verticalGain),
                value = verticalGainText
            )
        }
    }
}

/**
 * These whens are exhaustive with no else, so a new Difficulty value fails compilation until every
 * mapping handles it. They are composable because they read nornetorColors or string resources from
 * the composition.
 */
@Composable
fun backgroundColorDifficulty(difficulty: Ride.Difficulty) =
        when (difficulty) {
            Ride.Difficulty.HARD -> nornetorColors.hardBackground
            Ride.Difficulty.AVERAGE -> nornetorColors.midBackground
            Ride.Difficulty.EASY -> nornetorColors.easyBackground
        }

@Composable
fun borderColorDifficulty(difficulty: Ride.Difficulty) =
        when (difficulty) {
            Ride.Difficulty.HARD -> nornetorColors.hardBorder
            Ride.Difficulty.AVERAGE -> nornetorColors.midBorder
            Ride.Difficulty.EASY -> nornetorColors.easyBorder
        }

@Composable
fun textColorDifficulty(difficulty: Ride.Difficulty) =
        when (difficulty) {
            Ride.Difficulty.HARD -> nornetorColors.hardText
            Ride.Difficulty.AVERAGE -> nornetorColors.midText
            Ride.Difficulty.EASY -> nornetorColors.easyText
        }

/**
 * This returns the localized label, so it can only be called during composition.
 */
@Composable
fun textDifficulty(difficulty: Ride.Difficulty) =
        stringResource(
                id = when (difficulty) {
                    Ride.Difficulty.HARD -> R.string.explore_difficulty_hard
                    Ride.Difficulty.AVERAGE -> R.string.explore_difficulty_mid
                    Ride.Difficulty.EASY -> R.string.explore_difficulty_easy
                }
        )

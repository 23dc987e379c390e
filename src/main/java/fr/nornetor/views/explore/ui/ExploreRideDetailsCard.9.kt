package fr.nornetor.views.explore.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.nornetor.R
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.views.common.charty.common.dimens.ChartDimens
import fr.nornetor.views.common.charty.stackedpercentage.StackedPercentageChart
import fr.nornetor.views.common.ui.nornetorColors
import kotlin.math.roundToInt

/**
 * Shows two breakdowns of the itinerary's total distance: road types, then surfaces when any
 * surface distance is present.
 */
@Composable
fun RideDetailsTracksAndSurfaces(itinerary: Itinerary) {
    Column(
        modifier = Modifier.padding(horizontal = 24.dp).fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Tracks and surfaces
        Text(
            text = stringResource(id = R.string.ride_tracks_surfaces),
            color = nornetorColors.primaryVeryDarkGray,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold
        )
        // Every share here and below is divided by total, so total must be above zero. At zero
        // these become NaN or infinite, and roundToInt throws on NaN.
        val dp = itinerary.distances.recommendedRoads.toFloat() / itinerary.distances.total.toFloat()
        val dn = itinerary.distances.normalRoads.toFloat() / itinerary.distances.total
        // The remainder keeps the three shares summing to 1. For example, 600 recommended and 300
        // normal out of 1000 gives 0.6, 0.3 and 0.1. It goes negative if the first two exceed
        // total.
        val dNone = 1f - dp - dn
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The label cites only the recommended share, rounded to a whole percent, so 0.6 shows
            // as 60.
            val roundedPercent = (dp * 100f).roundToInt()
            Text(
                text = stringResource(R.string.ride_dedicatedRoads_label, roundedPercent),
                color = nornetorColors.primaryVeryDarkGray,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )
            // This order must match the values list and the legend order below, or segments get
            // the wrong colors.
            val colors = arrayOf(
                nornetorColors.secondaryTrackCycleway,
                nornetorColors.secondaryTrackSharedCycleway,
                nornetorColors.secondaryTrackOther
            )
            StackedPercentageChart(
                modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
                dimensions = ChartDimens(height = 6.dp),
                values = listOf(dp,dn,dNone),
                colors = colors.toList()
            )
            LegendDot(
                stringResource(R.string.ride_dedicatedRoads_legend1),
                nornetorColors.secondaryTrackCycleway
            )
            LegendDot(
                stringResource(R.string.ride_dedicatedRoads_legend2),
                nornetorColors.secondaryTrackSharedCycleway
            )
            LegendDot(
                stringResource(R.string.ride_dedicatedRoads_legend3),
                nornetorColors.secondaryTrackOther
            )
        }

        // The section is skipped when no surface distance is known. When any is, it is still
        // divided by total rather than by this sum, so the four shares need not add to 1.
        if (itinerary.distances.cyclingQualityAsphalt + itinerary.distances.cyclingQualityPath
            + itinerary.distances.cyclingQualityDamagedTracks + itinerary.distances.cyclingQualityOther>0) {

            val coinPreferred = itinerary.distances.cyclingQualityAsphalt.toFloat() / itinerary.distances.total.toFloat()
            val coinCaution = itinerary.distances.cyclingQualityPath.toFloat() / itinerary.distances.total.toFloat()
            val coinDanger = itinerary.distances.cyclingQualityDamagedTracks.toFloat() / itinerary.distances.total.toFloat()
            val coinUnknown = itinerary.distances.cyclingQualityOther.toFloat() / itinerary.distances.total.toFloat()

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Calculate percentages dynamically
                val preferredPercent = (coinPreferred * 100f).roundToInt()

                Text(
                    text = stringResource(R.string.ride_roads_label, preferredPercent),
                    color = nornetorColors.primaryVeryDarkGray,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal
                )

                // This order pairs with coinPreferred, coinCaution, coinDanger and coinUnknown,
                // and with the four legends.
                val colors = arrayOf(
                    nornetorColors.secondarySurfaceRoad,
                    nornetorColors.secondarySurfacePath,
                    nornetorColors.secondarySurfaceDamagedPath,
                    nornetorColors.secondarySurfaceOther
                )
                StackedPercentageChart(
                    modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
                    dimensions = ChartDimens(height = 6.dp),
                    values = listOf(coinPreferred, coinCaution, coinDanger, coinUnknown),
                    colors = colors.toList()
                )
                LegendDot(
                    stringResource(R.string.ride_roads_legend1),
                    nornetorColors.secondarySurfaceRoad
                )
                LegendDot(
                    stringResource(R.string.ride_roads_legend2),
                    nornetorColors.secondarySurfacePath
                )
                LegendDot(
                    stringResource(R.string.ride_roads_legend3),
                    nornetorColors.secondarySurfaceDamagedPath
                )
                LegendDot(
                    stringResource(R.string.ride_roads_legend4),
                    nornetorColors.secondarySurfaceOther
                )
            }
        }

    }
}

package fr.nornetor.views.explore.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.views.common.charty.common.axis.AxisConfig
import fr.nornetor.views.common.charty.elevation.ElevationChart
import fr.nornetor.views.common.charty.elevation.config.ElevationConfig
import fr.nornetor.views.common.charty.elevation.model.ElevationData
import fr.nornetor.views.common.charty.elevation.model.MarkerData
import fr.nornetor.views.common.charty.elevation.model.MarkerType
import fr.nornetor.views.common.ui.CardUnitValue
import fr.nornetor.views.common.ui.HtmlText
import fr.nornetor.views.common.ui.PillCircularIcon
import fr.nornetor.views.common.ui.nornetorColors
import fr.telronex.nornetor.data.rides.Ride
import fr.telronex.nornetor.data.rides.RideStep
import fr.telronex.nornetor.units.Distances
import fr.nornetor.R

@Composable
fun RideDetailsCreatedBy(ride: Ride) {
  val creatorName = getCreatorName(ride)

  // With an empty creator name, nothing is shown, not even the logo.
  if (creatorName.isNotEmpty()) {
    // Header with creator info
    Row(
        modifier = Modifier.padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically) {
          // Partner logo
          if (ride.hasPartner) {
            // Nornetor rides use the bundled logo instead of a partner photo.
            if (ride.isNornetor) {
              PillCircularIcon(
                  drawable = R.drawable.logo_nornetor,
                  backgroundColor = nornetorColors.primaryLightBlue)
            } else {
              val partnerPhoto = getPartnerPhoto(ride.partners)
              // With a null model, Coil shows the error painter, so an empty photo URL shows the
              // same community icon as loading and failed loads.
              AsyncImage(
                  model =
                      if (partnerPhoto.isEmpty()) null
                      else
                          ImageRequest.Builder(LocalContext.current)
                              .data(partnerPhoto)
                              .crossfade(true)
                              .build(),
                  contentDescription = null,
                  modifier =
                      Modifier.size(32.dp)
                          .clip(CircleShape)
                          .background(nornetorColors.primaryLightBlue),
                  placeholder = painterResource(R.drawable.ic_community_one),
                  error = painterResource(R.drawable.ic_community_one),
                  contentScale = ContentScale.Crop)
            }
          } else {
            // Default icon when the ride has no partner
            PillCircularIcon(
                drawable = R.drawable.ic_community_one,
                tint = nornetorColors.primaryMediumBlue,
                backgroundColor = nornetorColors.primaryLightBlue)
          }

          // Creator name
          HtmlText(
              text = stringResource(R.string.ride_created_by_android, creatorName),
              fontSize = 14f,
              textColor = nornetorColors.primaryVeryDarkGray.toArgb())
        }
  }
}

// ==================== Elevation ====================
@Composable
fun RideDetailsElevationChart(
    itinerary: Itinerary,
    steps: List<RideStep>,
    showStats: Boolean = true
) {
  val distances = mutableListOf<RideStepItineraryDistance>()
  val elevationData = mutableListOf<ElevationData>()
  val markers = mutableListOf<MarkerData>()

  // Steps without a geoPoint are dropped here, so they get no marker on the chart. Steps keep
  // their list order.
  steps.forEach { rideStep ->
    val stepGeoPoint = rideStep.geoPoint
    if (stepGeoPoint != null) {
      distances.add(
          RideStepItineraryDistance(
              stepNumber = rideStep.order,
              stepGeometry = stepGeoPoint))
    }
  }

  // Chart points follow the order of itinerary.elevations, with one point per sample.
  itinerary.elevations.forEach {
    elevationData.add(
        ElevationData(
            distance = it.distanceFromItineraryStart, elevation = it.elevation.toFloat()))

    // Place each step at the distance of the closest itinerary point
    if (it.indexInGeometry < itinerary.geometry.size) {
      // For each located step, keep the elevation sample whose geometry point lies closest to it.
      // The strict less-than keeps the earliest sample on ties, so a route passing the same spot
      // twice puts the marker at the first pass. The step's marker then sits at that sample's
      // distance from the start.
      distances.forEach { rideStepItineraryDistance ->
        val distance =
            itinerary.geometry[it.indexInGeometry].distanceTo(
                rideStepItineraryDistance.stepGeometry)
        if (distance < rideStepItineraryDistance.distanceFromNearestItineraryGeometry) {
          rideStepItineraryDistance.distanceFromNearestItineraryGeometry = distance
          rideStepItineraryDistance.distanceFromItineraryStart = it.distanceFromItineraryStart
        }
      }
    }
  }

  // One marker per located step, labelled with the step's order. If no elevation sample was in
  // range, the marker keeps the distance RideStepItineraryDistance starts with.
  distances.forEach { rideStepItineraryDistance ->
    markers.add(
        MarkerData(
            distance = rideStepItineraryDistance.distanceFromItineraryStart,
            type = MarkerType.RIDESTEP,
            text = rideStepItineraryDistance.stepNumber))
  }

  Column(
      modifier = Modifier.padding(horizontal = 24.dp).fillMaxWidth(),
      verticalArrangement = Arrangement.spacedBy(16.dp),
      horizontalAlignment = Alignment.Start) {
        // Elevation title
        Text(
            text = stringResource(R.string.common_elevation_title),
            modifier = Modifier.wrapContentWidth().wrapContentHeight(),
            color = nornetorColors.primaryVeryDarkGray,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
        )

        // Only the gain and loss row depends on showStats; the title and chart always show.
        if (showStats) {
          Row(
              modifier = Modifier.fillMaxWidth(),
              horizontalArrangement = Arrangement.Start,
              verticalAlignment = Alignment.Top,
          ) {
            // A zero gain skips Distances.format and is written as "0" followed by the unit that
            // Distances picks for a value of 1.
            val verticalGain =
                if (itinerary.verticalGain == 0) "0 ${Distances.getValueUnit(1L).unit}"
                else Distances.format(itinerary.verticalGain)

            val verticalLoss =
                if (itinerary.verticalLoss == 0) "0 ${Distances.getValueUnit(1L).unit}"
                else Distances.format(itinerary.verticalLoss)

            CardUnitValue(
                title = stringResource(R.string.common_elevation_verticalGain),
                value = verticalGain,
                modifier = Modifier.weight(1f))

            CardUnitValue(
                title = stringResource(R.string.common_elevation_verticalLoss),
                value = verticalLoss,
                modifier = Modifier.weight(1f))

            // An empty weighted cell keeps gain and loss at a third of the row width each, leaving
            // the last third blank.
            Box(modifier = Modifier.weight(1f))
          }
        }

        // Elevation chart
        ElevationChart(
            data = elevationData,
            markers = markers,
            modifier =
                Modifier.padding(vertical = 8.dp).fillMaxWidth().height(112.dp) // margin: vertical 8
            ,
            config =
                ElevationConfig(
                    fillUnderCurve = false,
                    fillColor = nornetorColors.secondaryElevationBackground),
            axisConfig =
                AxisConfig(
                    textColor = nornetorColors.primaryLightGray,
                    gridColor = nornetorColors.primaryMediumGray))
      }
}

package fr.nornetor.views.common.charty.elevation.model

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color

/** One sample of a profile: [distance] from the start and [elevation], both in meters. */
data class ElevationData(val distance: Float, val elevation: Float)

enum class MarkerType { USER, PAUSE, RIDESTEP }

/** An icon at [distanceInMeter] along the profile; [stepNumber] labels a ride step. */
data class MarkerData(val distanceInMeter: Long, val markerType: MarkerType, val stepNumber: Int = 0)

/** A sample placed on the canvas, with the colour of the segment that ends at it. */
data class ElevationChartPoint(val point: Offset, val color: Color, val distance: Float, val elevation: Float)

fun minElevation(elevations: List<ElevationData>): Float = elevations.minOf { it.elevation }

fun maxElevation(elevations: List<ElevationData>): Float = elevations.maxOf { it.elevation }

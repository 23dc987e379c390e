/*
 * Draws an elevation profile on a Compose Canvas: it scales distance/elevation samples to pixel
 * points, colours each point by the slope that leads into it, smooths or filters the series, then
 * paints the axes, the optional markers, a filled area and the coloured curve. ElevationChart
 * computes the scale factors, builds the raw points, and picks one of three processors by
 * filterType. Each processor returns the points to draw plus total gain and loss. Later draw calls
 * paint over earlier ones, so the call order in the Canvas block sets the layering. The free
 * helpers below hold the slope banding, the spline maths, the median and the rounding.
 */
package fr.nornetor.views.common.charty.elevation

import android.content.Context
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import fr.nornetor.R
import fr.nornetor.views.common.charty.common.axis.AxisConfig
import fr.nornetor.views.common.charty.common.axis.AxisConfigDefaults
import fr.nornetor.views.common.charty.common.calculations.dataToPoint
import fr.nornetor.views.common.charty.common.dimens.ChartDimens
import fr.nornetor.views.common.charty.common.dimens.ChartDimensDefaults
import fr.nornetor.views.common.charty.elevation.config.ElevationConfig
import fr.nornetor.views.common.charty.elevation.config.ElevationConfigDefaults
import fr.nornetor.views.common.charty.elevation.model.ElevationChartPoint
import fr.nornetor.views.common.charty.elevation.model.ElevationData
import fr.nornetor.views.common.charty.elevation.model.MarkerData
import fr.nornetor.views.common.charty.elevation.model.MarkerType
import fr.nornetor.views.common.charty.elevation.model.maxElevation
import fr.nornetor.views.common.charty.elevation.model.minElevation
import fr.nornetor.views.common.ui.nornetorColors
import fr.telronex.nornetor.units.Distances
import kotlin.math.pow
import kotlin.math.round
import kotlin.math.roundToInt
import kotlin.math.roundToLong

@Composable
fun ElevationChart(
    elevationsData: List<ElevationData>,
    markersData: List<MarkerData>,
    modifier: Modifier = Modifier,
    chartDimens: ChartDimens = ChartDimensDefaults.chartDimesDefaults(),
    axisConfig: AxisConfig = AxisConfigDefaults.axisConfigDefaults(isSystemInDarkTheme()),
    elevationConfig: ElevationConfig = ElevationConfigDefaults.elevationConfigDefaults(),
    filterType: Int = 0
) {
    val textMeasurer = rememberTextMeasurer()
    val context = LocalContext.current
    // remember is keyed on elevationsData, so these three values are recomputed whenever a
    // different list is passed. elevationsData must not be empty, because last() throws on an
    // empty list.
    val totalDistance = remember(elevationsData) { derivedStateOf { elevationsData.last().distance } }.value
    val minChartElevation = remember(elevationsData) { derivedStateOf { minElevation(elevationsData) } }.value
    val maxChartElevation = remember(elevationsData) { derivedStateOf { maxElevation(elevationsData) } }.value
    // Adds headroom above the highest sample, so the top dashed line sits above the curve. The
    // result is at least maxChartElevation + 10, so it always exceeds minChartElevation and the yI
    // divisor below stays positive.
    val elevationMaxLimit = getMaxChartElevation(minChartElevation, maxChartElevation)
    // The order matters: segmentColor picks entries 0 to 4 by slope band, so this list needs at
    // least five colours, from gentlest to steepest.
    val segmentColorsList = listOf(
        nornetorColors.secondaryElevationGreen,
        nornetorColors.secondaryElevationYellow,
        nornetorColors.secondaryElevationOrange,
        nornetorColors.secondaryElevationOrangeRed,
        nornetorColors.secondaryElevationRed
    )

    Canvas(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = chartDimens.padding)
    ) {
        // With markers shown, topOffset is zero and topPadding reserves a band above the plot,
        // which drawMarkers uses through markersTopY. Without markers, that band goes and the
        // lower edge of the plot moves up by topOffset. bottomPadding is the y of the
        // minimum-elevation line.
        val topOffset = if (elevationConfig.showMarkers) 0f else 40f + 13f
        val topPadding = if (elevationConfig.showMarkers) 97f + 36f else 0f
        val bottomPadding = size.height - 53f - topOffset
        val rightMax = size.width - 23f
        val width = rightMax - 23f
        // Pixels per distance unit: for a width of 1000 px and a totalDistance of 50000, xI is
        // 0.02, so a sample at 25000 lands at 23 + 500. A totalDistance of zero would make xI
        // infinite, so the last sample needs a non-zero distance.
        val xI = width / totalDistance
        // Pixels per elevation unit over the span from the minimum to the padded limit. For
        // example, with 300 px between the top and bottom lines, a minimum of 200 and a limit of
        // 260, yI is 5.
        val yI = (bottomPadding - topPadding) / (elevationMaxLimit - minChartElevation)
        val y0 = if (elevationConfig.showMarkers) 0f else size.height - topOffset

        // Starts at -1 so that the first sample is kept, unless its own distance is -1. After
        // that, a sample whose distance equals the previous kept one is skipped, so only the first
        // of a run of equal distances becomes a point.
        var currentPreviousDistance = -1f
        // Previous distance used for the slope color; starts at 0 unlike the duplicate check above
        var segmentPreviousDistance = 0f
        var currentPreviousElevation = 0f
        val elevationChartPoints = mutableListOf<ElevationChartPoint>()
        elevationsData.forEach { elevation ->
            if (currentPreviousDistance != elevation.distance) {
                // The first point is compared against elevation 0 at distance 0. When its distance
                // is also 0, segmentColor sees a zero distance sum and returns the first colour.
                elevationChartPoints.add(dataToPoint(
                    bounds = Size(rightMax, bottomPadding),
                    x = 23f + (elevation.distance * xI),
                    y = (elevation.elevation - minChartElevation) * yI,
                    distance = elevation.distance,
                    elevation = elevation.elevation,
                    color = segmentColor(
                        previousElevation = currentPreviousElevation,
                        currentElevation = elevation.elevation,
                        previousDistance = segmentPreviousDistance,
                        currentDistance = elevation.distance,
                        colors = segmentColorsList
                    )
                ))
                currentPreviousDistance = elevation.distance
                segmentPreviousDistance = elevation.distance
                currentPreviousElevation = elevation.elevation
            }
        }
        // filterType 1 and 2 give moving averages with window sizes 3 and 5, 3 gives a median
        // filter with size 5, and any other value, including negatives, gives the spline. Only the
        // two filters compute gain and loss; the spline returns 0 for both.
        val (processedPoints, elevationPositive, elevationNegative) = when (filterType) {
            1 -> cleanAltitudesWithMovingAverage(elevationChartPoints, 3, elevationConfig, segmentColorsList)
            2 -> cleanAltitudesWithMovingAverage(elevationChartPoints, 5, elevationConfig, segmentColorsList)
            3 -> cleanAltitudesWithMedianFilter(elevationChartPoints, 5, elevationConfig, segmentColorsList)
            else -> smoothElevationCurve(elevationChartPoints, elevationConfig, segmentColorsList)
        }

        // The gain/loss label is shown only for positive filterType values, which pairs it with
        // the branches that produce real totals.
        if (filterType > 0) {
            drawVerticalGainLoss(
                textMeasurer =  textMeasurer,
                x = 250f + 23f,
                color = axisConfig.textColor,
                elevation = "Elevation ↗ ${round(elevationPositive).toInt()} m  ↘ ${round(elevationNegative).toInt()} m",
                y = 0f
            )
        }

        // The top dashed line marks the padded limit elevationMaxLimit at topPadding, with its
        // label below the line.
        drawElevationAxis(
            textMeasurer = textMeasurer,
            x = 23f,
            width = width,
            lineColor = axisConfig.yAxisColor,
            textColor = axisConfig.textColor,
            strokeWidth = elevationConfig.axisStrokeSize,
            elevation = Distances.format(elevationMaxLimit.toDouble()),
            y = topPadding
        )

        // Markers are drawn before the background fill, so the fill paints over the part of each
        // dashed marker line that lies inside the filled area.
        if (elevationConfig.showMarkers) {
            drawMarkers(
                textMeasurer = textMeasurer,
                context = context,
                canvasSize = size,
                markersData =  markersData,
                x = 23f,
                xI = xI,
                color = axisConfig.yAxisColor,
                strokeWidth = elevationConfig.markerStrokeSize,
                markersTopY = topPadding.roundToInt()
            )
        }

        // The background fill comes after the top axis and the markers but before the other axes
        // and the curve, so those stay visible on top of the fill.
        drawElevationsBackground(
            x = 23f,
            maxX = rightMax,
            y = size.height - topOffset,
            color = elevationConfig.chartBackgroundColor,
            elevationChartPoints = processedPoints
        )

        drawDistancesAxis(
            textMeasurer = textMeasurer,
            x = 23f,
            width = width,
            y = y0,
            color = axisConfig.textColor,
            strokeWidth = elevationConfig.axisStrokeSize,
            totalDistance = totalDistance,
        )

        // The maximum-elevation line sits (max - min) * yI above bottomPadding, with its label
        // lifted above the line so that it does not overlap the curve beneath.
        drawElevationAxis(
            textMeasurer = textMeasurer,
            x = 23f,
            width = width,
            lineColor = axisConfig.yAxisColor,
            textColor = axisConfig.textColor,
            strokeWidth = elevationConfig.axisStrokeSize,
            elevation = Distances.format(maxChartElevation.toDouble()),
            y = bottomPadding - ((maxChartElevation - minChartElevation) * yI),
            textBelowLine = false
        )

        drawElevationAxis(
            textMeasurer = textMeasurer,
            x = 23f,
            width = width,
            lineColor = axisConfig.yAxisColor,
            textColor = axisConfig.textColor,
            strokeWidth = elevationConfig.axisStrokeSize,
            elevation = Distances.format(minChartElevation.toDouble()),
            y = bottomPadding
        )

        // The curve is drawn last so that it lies over every axis line and the fill.
        drawElevationsPath(
            elevationChartPoints = processedPoints,
            elevationsConfig = elevationConfig
        )
    }
}

/**
 * Draws one horizontal dashed guide across the plot width, with a 12sp label at its left end.
 */
fun DrawScope.drawElevationAxis(
    textMeasurer: TextMeasurer,
    x: Float,
    width: Float,
    lineColor: Color,
    textColor: Color,
    strokeWidth: Float,
    elevation: String,
    y: Float,
    textBelowLine: Boolean = true
) {
    // A dash pattern of 15 px drawn and then 15 px blank, starting at the beginning of the
    // pattern.
    val dashed = PathEffect.dashPathEffect(
        intervals = floatArrayOf(15f, 15f),
        phase = 0f
    )
    val line = Offset(x, y)
    drawLine(
        lineColor,
        line,
        Offset(x + width, y),
        strokeWidth = strokeWidth,
        pathEffect = dashed
    )

    val textStyle = TextStyle(
        color = textColor,
        fontSize = 12.sp
    )
    val textLayoutResult = textMeasurer.measure(
        text = elevation,
        style = textStyle
    )
    // By default the label's top edge is on the line. When textBelowLine is false, the label is
    // moved up by its measured height, so its bottom edge sits on the line instead.
    drawText(
        textMeasurer = textMeasurer,
        text = elevation,
        topLeft = Offset(x, if (!textBelowLine) y - textLayoutResult.size.height else y),
        style = textStyle
    )
}

/**
 * Draws the distance baseline with five ticks at 0, 25, 50, 75 and 100 percent of the width, each
 * with a label under it.
 */
fun DrawScope.drawDistancesAxis(
    textMeasurer: TextMeasurer,
    x: Float,
    width: Float,
    y: Float,
    color: Color,
    strokeWidth: Float,
    totalDistance: Float
) {
    val lineStart = Offset(x, y)
    val lineEnd = Offset(x + width, y)
    drawLine(
        color,
        lineStart,
        lineEnd,
        strokeWidth = strokeWidth
    )

    val textStyle = TextStyle(
        color = color,
        fontSize = 12.sp
    )
    // The quarter label comes from Distances.getValueUnit on a quarter of the total, rounded to a
    // Long, and its unit is reused for the "0" label, so the first two labels share a unit. The
    // later labels are formatted separately with Distances.format.
    val distanceUnit = Distances.getValueUnit((0.25 * totalDistance).roundToLong())
    val distanceLabels = listOf(
        "0 " + distanceUnit.unit,
        distanceUnit.toString(),
        Distances.format(totalDistance * 0.5),
        Distances.format(totalDistance * 0.75),
        Distances.format(totalDistance.toDouble())
    )

    val offset = 12f
    // Tick index times a quarter of the width gives each x. For example, with x = 23 and width =
    // 1000, the ticks fall at 23, 273, 523, 773 and 1023.
    distanceLabels.forEachIndexed { index, label ->
        val startX = x + (0.25f * width * index)
        val lineTop = Offset(startX, y)
        val lineBottom = Offset(startX, y + offset)
        drawLine(
            color,
            lineTop,
            lineBottom,
            strokeWidth = strokeWidth
        )
        val textLayoutResult = textMeasurer.measure(
            text = label,
            style = textStyle
        )
        // The first label is pinned to the canvas's left edge and the last is right-aligned to the
        // canvas width, so neither runs off the canvas. The three middle labels are centred on
        // their ticks using the measured text width.
        when (index) {
            0 -> {
                drawText(
                    textMeasurer = textMeasurer,
                    text = label,
                    topLeft = Offset(0f, y + offset),
                    style = textStyle
                )
            }
            in 1..3 -> {
                drawText(
                    textMeasurer = textMeasurer,
                    text = label,
                    topLeft = Offset(startX - (textLayoutResult.size.width * 0.5f), y + offset),
                    style = textStyle
                )
            }
            4 -> {
                drawText(
                    textMeasurer = textMeasurer,
                    text = label,
                    topLeft = Offset(size.width - textLayoutResult.size.width, y + offset),
                    style = textStyle
                )
            }
        }
    }
}

/**
 * Draws fixed start and end icons at the canvas edges, then for each marker a dashed vertical line
 * at its distance and an icon whose bottom rests on markersTopY.
 */
fun DrawScope.drawMarkers(
    textMeasurer: TextMeasurer,
    context: Context,
    canvasSize: Size,
    markersData: List<MarkerData>,
    x: Float,
    xI: Float,
    color: Color,
    strokeWidth: Float,
    markersTopY: Int
) {
    val dashed = PathEffect.dashPathEffect(
        intervals = floatArrayOf(10f, 10f),
        phase = 0f
    )
    // The icons are loaded and converted to bitmaps on every draw. The !! throws if a drawable
    // cannot be resolved or converted.
    val markerStart = ContextCompat.getDrawable(context,
        R.drawable.ic_itinerary_elevations_start)?.toBitmap()?.asImageBitmap()!!
    val markerEnd = ContextCompat.getDrawable(context,
        R.drawable.ic_itinerary_elevations_end)?.toBitmap()?.asImageBitmap()!!
    val markerUser = ContextCompat.getDrawable(context,
        R.drawable.ic_marker_poi_useful)?.toBitmap()?.asImageBitmap()!!
    val markerPause = ContextCompat.getDrawable(context,
        R.drawable.ic_marker_poi_pause)?.toBitmap()?.asImageBitmap()!!
    val markerRideStep = ContextCompat.getDrawable(context,
        R.drawable.ic_marker_poi_ride_step)?.toBitmap()?.asImageBitmap()!!

    // The start and end icons are 80 px tall and placed 78 px above markersTopY. The start icon is
    // at x 0 and the end icon is flush with the right edge, at the canvas width minus its 48 px
    // width.
    val offset = 78
    val startY =  markersTopY - offset
    drawImage(
        image = markerStart,
        srcOffset = IntOffset(0, 0),
        dstOffset = IntOffset(0, startY),
        dstSize = IntSize(48, 80)
    )
    drawImage(
        image = markerEnd,
        srcOffset = IntOffset(0, 0),
        dstOffset = IntOffset(canvasSize.width.toInt() - 48, startY),
        dstSize = IntSize(48, 80)
    )

    // Because this when is used as a value, it has to cover every MarkerType, and each type maps
    // to one preloaded bitmap.
    markersData.forEach { marker ->
        val drawable = when (marker.markerType) {
            MarkerType.USER -> markerUser
            MarkerType.PAUSE -> markerPause
            MarkerType.RIDESTEP -> markerRideStep
        }
        // The marker's metre distance is scaled with the same xI and left offset as the curve, so
        // each marker lines up with the matching point on the path.
        val lineTopX = x + (marker.distanceInMeter * xI)
        val lineTopY = markersTopY.toFloat()
        drawLine(
            color,
            Offset(lineTopX, lineTopY),
            Offset(lineTopX, size.height),
            strokeWidth = strokeWidth,
            pathEffect = dashed
        )
        // The 46 by 64 icon is placed with its top 64 px above markersTopY, so its bottom touches
        // the line top. Horizontally, its left edge is the rounded line x minus 23. For example, a
        // line at x = 300.4 gives a left edge of 277.
        drawImage(
            image = drawable,
            srcOffset = IntOffset(0, 0),
            dstOffset = IntOffset((lineTopX.roundToInt().dec() - 22), markersTopY - 64),
            dstSize = IntSize(46, 64)
        )
        // Only ride steps carry a number. It is centred on the marker line, 62 px above
        // markersTopY, using the measured label width.
        if (marker.markerType == MarkerType.RIDESTEP) {
            val label = String.format("%d", marker.stepNumber)
            val textStyle = TextStyle(
                color = Color(0xFF03825C),
                fontSize = 11.sp,
                fontStyle = FontStyle.Normal
            )
            val textLayoutResult = textMeasurer.measure(
                text = label,
                style = textStyle
            )
            drawText(
                textMeasurer = textMeasurer,
                text = label,
                topLeft = Offset(
                    lineTopX - (textLayoutResult.size.width * 0.5f),
                    lineTopY - 62f
                ),
                style = textStyle
            )
        }
    }
}

/**
 * Builds a closed polygon from (x, y) through every point to (maxX, y), then back to the start,
 * and fills it. This fills the area between the curve and the baseline y. With no points, the
 * shape collapses to the baseline.
 */
fun DrawScope.drawElevationsBackground(
    x: Float,
    maxX: Float,
    y: Float,
    color: Color,
    elevationChartPoints: List<ElevationChartPoint>
) {
    val path = Path()
    path.reset()
    path.moveTo(x, y)
    elevationChartPoints.forEach {
        path.lineTo(it.point.x, it.point.y)
    }
    path.lineTo(maxX, y)
    path.close()
    drawPath(path, color)
}

/**
 * Strokes the curve with one path per run of consecutive points that share a colour. When the
 * colour changes, the pending path is drawn and a new path starts at the previous point. The
 * connecting segment therefore takes the colour of the point it reaches. For example, with green
 * A, green B, red C and red D, A–B is drawn green and B–C–D is drawn red.
 */
fun DrawScope.drawElevationsPath(
    elevationChartPoints: List<ElevationChartPoint>,
    elevationsConfig: ElevationConfig
) {
    if (elevationChartPoints.isNotEmpty()) {
        val path = Path()
        var currentColor = elevationChartPoints.first().color
        var previousPoint = Offset(0f, 0f)
        var first = true
        // Each run of same-colored points is stroked as one path
        elevationChartPoints.forEach { point ->
            if (!first && currentColor == point.color) {
                path.lineTo(point.point.x, point.point.y)
            } else {
                if (!first) {
                    drawPath(
                        path = path,
                        color = currentColor,
                        style = Stroke(
                            width = elevationsConfig.pathStrokeSize,
                            cap = StrokeCap.Round
                        )
                    )
                    path.reset()
                    path.moveTo(previousPoint.x, previousPoint.y)
                    path.lineTo(point.point.x, point.point.y)
                } else {
                    path.moveTo(point.point.x, point.point.y)
                }
                first = false
            }
            currentColor = point.color
            previousPoint = point.point
        }

        // Draws the last run, which the loop never flushes because flushing only happens on a
        // colour change.
        if (!path.isEmpty) {
            drawPath(
                path = path,
                color = currentColor,
                style = Stroke(
                    width = elevationsConfig.pathStrokeSize,
                    cap = StrokeCap.Round
                )
            )
        }
    }
}

fun DrawScope.drawVerticalGainLoss(
    textMeasurer: TextMeasurer,
    x: Float,
    color: Color,
    elevation: String,
    y: Float
) {
    val textStyle = TextStyle(
        color = color,
        fontSize = 12.sp
    )
    drawText(
        textMeasurer = textMeasurer,
        text = elevation,
        topLeft = Offset(x, y),
        style = textStyle
    )
}

/**
 * Picks the headroom by the height range: the larger the range, the more is added above the
 * maximum before rounding up. For example, with min 200 and max 230, the range is 30, so 230 + 30
 * = 260, which stays 260 after rounding to 10. With max 287 and a range over 100, 337 rounds up to
 * 400.
 */
fun getMaxChartElevation(minElevation: Float, maxElevation: Float): Float {
    val elevationDelta = maxElevation - minElevation

    return when {
        elevationDelta < 10f -> roundUpToNearest(maxElevation + 10f, 10f)
        elevationDelta < 25f -> roundUpToNearest(maxElevation + 20f, 10f)
        elevationDelta < 50f -> roundUpToNearest(maxElevation + 30f, 10f)
        elevationDelta < 75f -> roundUpToNearest(maxElevation + 40f, 10f)
        elevationDelta < 100f -> roundUpToNearest(maxElevation + 50f, 10f)
        else -> roundUpToNearest(maxElevation + 50f, 100f)
    }
}

/**
 * Turns the rise over run between two samples into a percent slope and maps it to a colour band.
 * For example, going from 100 at distance 1000 to 106 at 1100 gives 6 / 100 * 100 = 6 %, which is
 * colours[1]. Descents give negative slopes and always fall in the first band.
 */
fun segmentColor(
    previousElevation: Float,
    currentElevation: Float,
    previousDistance: Float,
    currentDistance: Float,
    colors: List<Color>
): Color {
    // Only a zero sum of the two distances returns early, which covers a first sample compared at
    // distance 0.
    if (previousDistance + currentDistance == 0f) {
        return colors[0]
    }

    val slope = (currentElevation - previousElevation) / (currentDistance - previousDistance) * 100
    return when {
        slope < 5 -> colors[0]  // < 5% : green
        slope < 8 -> colors[1]  // 5-8% : yellow
        slope < 10 -> colors[2] // 8-10% : orange
        slope < 12 -> colors[3] // 10-12% : dark orange
        else -> colors[4]       // > 12% : red
    }
}

// Natural cubic spline coefficients for each interval between points sorted by x; null with fewer than two points
fun cubicSplineCoefficients(points: List<ElevationChartPoint>): List<SplineCoefficient>? {
    val n = points.size
    if (n < 2) return null

    // The intervals h, the tridiagonal forward sweep (l, mu, z) and the back substitution follow
    // the standard natural spline construction, with the second-derivative terms c fixed at 0 at
    // both ends.
    val sorted = points.sortedBy { it.point.x }
    val h = mutableListOf<Double>()
    val alpha = mutableListOf<Double>()
    val l = mutableListOf(1.0)
    val mu = mutableListOf(0.0)
    val z = mutableListOf(0.0)
    val c = MutableList(n) { 0.0 }
    val b = MutableList(n) { 0.0 }

    for (i in 1 until n) {
        h.add((sorted[i].point.x - sorted[i - 1].point.x).toDouble())
    }

    // Forward elimination over the interior knots. alpha[i-1] holds the jump in scaled slopes at
    // knot i, and l, mu and z hold the reduced system. Each of these three lists was seeded with
    // one entry, so their index i lines up with knot i.
    for (i in 1 until n - 1) {
        val firstTerm = (3.0 / h[i]) * (sorted[i + 1].point.y - sorted[i].point.y)
        val secondTerm = (3.0 / h[i - 1]) * (sorted[i].point.y - sorted[i - 1].point.y)
        alpha.add(firstTerm - secondTerm)

        l.add(2.0 * (sorted[i + 1].point.x - sorted[i - 1].point.x) - h[i - 1] * mu[i - 1])
        mu.add(h[i] / l[i])
        z.add((alpha[i - 1] - h[i - 1] * z[i - 1]) / l[i])
    }

    l.add(1.0)
    z.add(0.0)

    // Back substitution fills c from the right end, where c[n-1] stays 0. Because z[0] and mu[0]
    // are 0, c[0] also ends up 0. The list named b receives the cubic term (c[i+1] - c[i]) / (3
    // h[i]).
    for (i in n - 2 downTo 0) {
        c[i] = z[i] - mu[i] * c[i + 1]
        b[i] = (c[i + 1] - c[i]) / (3.0 * h[i])
    }

    val coefficients = mutableListOf<SplineCoefficient>()
    // For each interval, a is the left y value. d_i here is the part subtracted from the secant
    // slope to get the linear term b_i. The cubic term from list b is passed as the fourth field,
    // and the interval takes the colour of its left point.
    for (i in 0 until n - 1) {
        val s_i = sorted[i].point.y.toDouble()
        val d_i = (c[i + 1] + 2.0 * c[i]) * h[i] / 3.0
        val b_i = (sorted[i + 1].point.y - sorted[i].point.y).toDouble() / h[i] - d_i
        coefficients.add(SplineCoefficient(s_i, b_i, c[i], b[i], sorted[i].color))
    }

    return coefficients
}

/**
 * Replaces each data interval with points sampled on its spline piece. Intervals whose end lies
 * within stepDistance of the last kept end are skipped, except for the final one. Skipped
 * intervals leave a straight join between the neighbouring samples.
 */
fun smoothElevationCurve(
    points: List<ElevationChartPoint>,
    elevationConfig: ElevationConfig,
    segmentColorsList: List<Color>
): Triple<List<ElevationChartPoint>, Float, Float> {
    // With fewer than two points, there is no spline, so the input is returned unchanged.
    val coefficients = cubicSplineCoefficients(points) ?: return Triple(points, 0f, 0f)

    val smoothed = mutableListOf<ElevationChartPoint>()
    var currentPreviousDistance = 0f
    val stepDistance = elevationConfig.pathStrokeSize * 2f
    val maxSamplesPerSpan = 2f
    var lastX = -stepDistance - 1
    var currentPreviousElevation = points.first().elevation
    coefficients.forEachIndexed { index, coeff ->
        val startX = points[index].point.x
        val endX = points[index + 1].point.x
        val range = endX - startX
        // Whatever the span width, this bound works out to 2 samples per interval, namely its
        // start x and end x. So the spline is evaluated at the two knots of each kept interval.
        val samples = ((range / stepDistance).coerceAtLeast(5f).coerceAtMost(maxSamplesPerSpan)).toInt()

        // lastX starts at -stepDistance - 1, so the first interval passes the test whenever its
        // end x is above -1.
        if (points[index + 1].point.x - lastX > stepDistance || index + 1 == points.size - 1) {
            // The colour reflects the slope from the previously kept interval's end to this
            // interval's end. Before any interval is kept, it starts from the first point's
            // elevation at distance 0.
            val color = segmentColor(
                previousElevation = currentPreviousElevation,
                currentElevation = points[index + 1].elevation,
                previousDistance = currentPreviousDistance,
                currentDistance = points[index + 1].distance,
                colors = segmentColorsList
            )
            for (i in 0 until samples) {
                // Spreads the samples evenly from startX to endX. Dividing by samples - 1 makes
                // the last sample land exactly on endX.
                val xVal = (startX + (i.toDouble() / (samples - 1) * range))
                val yVal = coeff.a + coeff.b * (xVal - startX) +
                        coeff.c * (xVal - startX).pow(2.0) +
                        coeff.d * (xVal - startX).pow(3.0)

                smoothed.add(
                    ElevationChartPoint(
                        point =  Offset(xVal.toFloat(), yVal.toFloat()),
                        color = color,
                        distance = points[index + 1].distance,
                        elevation = points[index + 1].elevation
                    )
                )
            }
            lastX = points[index + 1].point.x
            currentPreviousElevation = points[index + 1].elevation
            currentPreviousDistance = points[index + 1].distance
        }
    }

    return Triple(smoothed, 0f, 0f)
}

/**
 * Smooths the screen y with a mean over indices i ± windowSize, and smooths the elevation with a
 * mean over the narrower range i ± (windowSize - 1). Both windows are clipped at the list ends.
 * For example, with windowSize 3 and i = 10, y is averaged over indices 7 to 13 and elevation over
 * 8 to 12. The input must not be empty, because first() throws on an empty list.
 */
fun cleanAltitudesWithMovingAverage(
    points: List<ElevationChartPoint>,
    windowSize: Int,
    elevationConfig: ElevationConfig,
    segmentColorsList: List<Color>
): Triple<List<ElevationChartPoint>, Float, Float> {
    if (windowSize <= 0) return Triple(points, 0f, 0f)
    val cleanedPoints = mutableListOf<ElevationChartPoint>()
    val stepDistance = elevationConfig.pathStrokeSize * 2f
    var lastX = -stepDistance - 1
    var currentPreviousElevation = points.first().elevation
    val elevationWindow = windowSize - 1
    var currentPreviousDistance = 0f
    var previousPointElevation = 0f
    var positiveElevationChange = 0f
    var negativeElevationChange = 0f

    for (i in points.indices) {
        val startIndex = maxOf(0, i - windowSize)
        val endIndex = minOf(points.size - 1, i + windowSize)
        val windowPoints = points.subList(startIndex, endIndex + 1)
        val averageYValue = windowPoints.map { it.point.y }.average()

        val halfStartIndex = maxOf(0, i - elevationWindow)
        val halfEndIndex = minOf(points.size - 1, elevationWindow + i)
        val halfWindowPoints = points.subList(halfStartIndex, halfEndIndex + 1)
        val halfAverageElevationValue = halfWindowPoints.map { it.elevation }.average()

        val currentPoint =  ElevationChartPoint(
            point = Offset(points[i].point.x, averageYValue.toFloat()),
            color = segmentColor(
                previousElevation = currentPreviousElevation,
                currentElevation = halfAverageElevationValue.toFloat(),
                previousDistance = currentPreviousDistance,
                currentDistance = points[i].distance,
                colors = segmentColorsList
            ),
            distance = points[i].distance,
            elevation = halfAverageElevationValue.toFloat(),
        )

        // Keeps a point only if it lies more than stepDistance to the right of the last kept x, or
        // if it is the final point. The colour's reference values advance only when a point is
        // kept, so each colour measures the slope since the previous drawn point.
        if ((points[i].point.x - lastX > stepDistance) || i == points.size - 1) {
            cleanedPoints.add(currentPoint)
            lastX = points[i].point.x
            currentPreviousDistance = points[i].distance
            currentPreviousElevation = halfAverageElevationValue.toFloat()
        }

        // Gain and loss add up the step-to-step changes in smoothed elevation over every point,
        // including thinned-out ones. Rises go into the gain and falls into the loss, so both
        // totals are non-negative.
        if (i > 0) {
            val elevationDifference = currentPoint.elevation - previousPointElevation
            if (elevationDifference < 0) {
                negativeElevationChange -= elevationDifference
            } else {
                positiveElevationChange += elevationDifference
            }
        }
        previousPointElevation = currentPoint.elevation
    }

    return Triple(cleanedPoints, positiveElevationChange, negativeElevationChange)
}

/**
 * Works like the moving average, but takes medians of screen y and of elevation over the same two
 * windows. Here the colour compares each point's raw elevation and distance with the immediately
 * preceding input point, whether or not that point was kept.
 */
fun cleanAltitudesWithMedianFilter(
    points: List<ElevationChartPoint>,
    windowSize: Int,
    elevationConfig: ElevationConfig,
    segmentColorsList: List<Color>
): Triple<List<ElevationChartPoint>, Float, Float> {
    if (windowSize <= 0) return Triple(points, 0f,0f)
    val cleanedPoints = mutableListOf<ElevationChartPoint>()
    val stepDistance = elevationConfig.pathStrokeSize * 2f
    var lastX = -stepDistance - 1
    var currentPreviousElevation = points.first().elevation
    val elevationWindow = windowSize - 1
    var currentPreviousDistance = 0f
    var positiveElevationChange = 0f
    var negativeElevationChange = 0f
    var previousPointElevation = 0f

    for (i in points.indices) {
        val startIndex = maxOf(0, i - windowSize)
        val endIndex = minOf(points.size - 1, i + windowSize)
        val windowPoints = points.subList(startIndex, endIndex + 1)
        val medianYValue = calculateMedianAltitude(windowPoints.map { it.point.y })

        val halfStartIndex = maxOf(0, i - elevationWindow)
        val halfEndIndex = minOf(points.size - 1, elevationWindow + i)
        val halfWindowPoints = points.subList(halfStartIndex, halfEndIndex + 1)
        val halfAverageElevationValue = calculateMedianAltitude(halfWindowPoints.map { it.elevation })

        val currentPoint = ElevationChartPoint(
            point = Offset(points[i].point.x, medianYValue),
            color = segmentColor(
                previousElevation = currentPreviousElevation,
                currentElevation = points[i].elevation,
                previousDistance = currentPreviousDistance,
                currentDistance = points[i].distance,
                colors = segmentColorsList
            ),
            distance = points[i].distance,
            elevation = halfAverageElevationValue,
        )
        currentPreviousDistance = points[i].distance
        currentPreviousElevation = points[i].elevation

        if ((points[i].point.x - lastX > stepDistance) || i == points.size - 1) {
            cleanedPoints.add(currentPoint)
            lastX = points[i].point.x
        }

        if (i > 0) {
            val elevationDifference = currentPoint.elevation - previousPointElevation
            if (elevationDifference < 0) {
                negativeElevationChange -= elevationDifference
            } else {
                positiveElevationChange += elevationDifference
            }
        }
        previousPointElevation = currentPoint.elevation
    }

    return Triple(cleanedPoints, positiveElevationChange, negativeElevationChange)
}

/**
 * Returns the middle value, or the mean of the two middle values when the count is even. For
 * example, [3, 1, 2, 10] sorts to 1, 2, 3, 10, giving (2 + 3) / 2 = 2.5. An empty list makes the
 * even branch read index -1 and throw.
 */
fun calculateMedianAltitude(altitudes: List<Float>): Float {
    val sorted = altitudes.sorted()
    val middle = sorted.size / 2
    return if (sorted.size % 2 == 0) {
        (sorted[middle - 1] + sorted[middle]) / 2f
    } else {
        sorted[middle]
    }
}

/**
 * Rounds up to the next multiple of step, and leaves exact multiples as they are. For example, 337
 * % 100 = 37, and adding 63 gives 400.
 */
fun roundUpToNearest(value: Float, step: Float): Float {
    val myValue = value % step
    val secondValue = step - myValue
    return if (myValue != 0f) value + secondValue else value
}

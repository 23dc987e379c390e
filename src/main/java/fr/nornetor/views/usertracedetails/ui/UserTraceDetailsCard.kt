/*
 * Compose views for one recorded trace's detail screen: a map card that switches between an inline
 * and a fullscreen layout, an elevation chart, reward badges, a statistics grid, and shimmer
 * skeletons that stand in for each of them. The map view hands the trace geometry and pause
 * indices to a MapViewModel in an effect, then draws MapBoxMap with no arguments. Two pieces of
 * state come from the caller: the fullscreen flag, and a MutableState scroll flag that the inline
 * map switches off while a finger is down. The other views are stateless and recompute what they
 * show from their parameters on each composition.
 */
package fr.nornetor.views.usertracedetails.ui

import android.view.MotionEvent
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.motionEventSpy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import fr.nornetor.R
import fr.nornetor.core.engine.Bounds
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.views.common.charty.common.axis.AxisConfig
import fr.nornetor.views.common.charty.elevation.ElevationChart
import fr.nornetor.views.common.charty.elevation.config.ElevationConfig
import fr.nornetor.views.common.charty.elevation.model.ElevationData
import fr.nornetor.views.common.ui.CardUnitValue
import fr.nornetor.views.common.ui.IconTextShape
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.common.ui.shimmerBackground
import fr.nornetor.views.map.layers.ui.MapCloseButton
import fr.nornetor.views.map.layers.ui.MapFullScreenButton
import fr.nornetor.views.map.ui.MapBoxMap
import fr.nornetor.views.map.viewmodels.MapViewModel
import fr.nornetor.views.profile.ui.conditionalRewardBackgroundColor
import fr.nornetor.views.profile.ui.conditionalRewardColor
import fr.nornetor.views.profile.ui.conditionalRewardIconId
import fr.nornetor.views.profile.ui.conditionalRewardTitle
import fr.telronex.nornetor.data.profile.ProfileUserTrace
import fr.telronex.nornetor.data.profile.ProfileUserTraceGameProgress
import fr.telronex.nornetor.data.profile.UserConditionalReward
import fr.telronex.nornetor.data.profile.types.UserConditionalRewardCode

/**
 * Takes two layouts from one flag: inline shows the date, a fixed-ratio map with a fullscreen
 * button and the addresses, while fullscreen shows only the map filling its space with a close
 * button. Both buttons call the same onFullScreenClicked, so the caller must flip fullscreenMap
 * itself. The touch spy is attached only in the inline layout, so the scroll flag is not changed
 * while the map is fullscreen.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun UserTraceDetailsMapView(
    startDate: String,
    addresses: String,
    enableScroll: MutableState<Boolean>,
    userTrace: ProfileUserTrace,
    fullscreenMap: Boolean,
    onFullScreenClicked: () -> Unit,
    mapBoxMapViewModel: MapViewModel = hiltViewModel()
) {
    // Keyed on userTrace, so the display, viewport and zoom steps run again only when a different
    // trace is passed, not when fullscreenMap toggles and the view recomposes. The trace is shown
    // first and the viewport set before zoomToArea, so the zoom is computed with those viewport
    // values in place.
    LaunchedEffect(key1 = userTrace) {
        mapBoxMapViewModel.displayUserTrace(userTrace.geometry, userTrace.pauseIndices)
        mapBoxMapViewModel.setViewPort(5.0, 5.0, 5.0, 5.0)

        // Bounds
        val bounds = Bounds(userTrace.geometry)
        // The area is built from every geometry point and expanded before the view model zooms to
        // it.
        bounds.expand(0.1)
        mapBoxMapViewModel.zoomToArea(bounds)
    }
    // Outer column modifier: fullscreen fills all available space, while inline adds only top
    // padding and takes its height from its content.
    val w = if (fullscreenMap) {
        Modifier.fillMaxSize()
    } else {
        Modifier.padding(top = 16.dp)
    }
    Column(
        modifier = w,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        if (!fullscreenMap)
            Text(
                text = startDate,
                color = nornetorColors.primaryVeryDarkGray,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentWidth(Alignment.CenterHorizontally)
            )
        // Inline, the map fills the width and its height is derived from the 78:53 ratio, so a
        // 390dp wide card gets a 265dp tall map.
        val modifier = if (fullscreenMap) {
            Modifier
                .fillMaxSize()
        } else {
            Modifier
                .padding(vertical = 16.dp)
                .fillMaxWidth()
                .aspectRatio(78f / 53f)
                .motionEventSpy {

                    // Turns off the parent's scrolling while a finger is on the map, so drags pan
                    // the map instead of scrolling the screen. Scrolling comes back on ACTION_UP
                    // or ACTION_CANCEL. Every other action leaves the flag as it is.
                    when (it.action) {
                        MotionEvent.ACTION_DOWN -> enableScroll.value = false
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> enableScroll.value = true
                        else -> {}
                    }
                }
        }
        Box(
            modifier = modifier
        ) {
            ConstraintLayout(

            ) {
                // Create references for the composables to constrain
                val (map, fullScreenButton, closeButton) = createRefs()
                // The map box is linked to all four parent edges. The buttons are declared after
                // it, so they are drawn above it in the top-end corner.
                Box(
                    modifier = Modifier.constrainAs(
                        ref = map,
                        constrainBlock = {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                    )
                ) {
                    MapBoxMap()
                }
                // Exactly one of the two buttons is present for any value of fullscreenMap: the
                // fullscreen button inline, the close button when fullscreen.
                if (!fullscreenMap)
                    Box(
                        modifier = Modifier.constrainAs(
                            ref = fullScreenButton,
                            constrainBlock = {
                                top.linkTo(parent.top)
                                end.linkTo(parent.end)
                            }
                        )
                    ) {
                        MapFullScreenButton(onFullScreenClicked)
                    }
                if (fullscreenMap) {
                    Box(
                        modifier = Modifier.constrainAs(
                            ref = closeButton,
                            constrainBlock = {
                                top.linkTo(parent.top)
                                end.linkTo(parent.end)
                            }
                        )
                    ) {
                        MapCloseButton(onFullScreenClicked)
                    }
                }
            }
        }

        if (!fullscreenMap)
            Text(
                text = addresses,
                color = nornetorColors.primaryMediumGray,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentWidth(Alignment.CenterHorizontally)
            )
    }
}

/**
 * Emits three shimmer blocks for the date, the map and the addresses without a container of its
 * own, so the caller's layout stacks them. The map block uses a 3:2 ratio.
 */
@Composable
fun UserTraceDetailsMapSkeletonView() {
    Box(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
            .height(24.dp)
            .shimmerBackground(
                color = nornetorColors.secondaryEmptyView,
                shape = RoundedCornerShape(10.dp),
            )
    )

    // Map
    Box(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
            .aspectRatio(3 / 2f)
            .shimmerBackground(
                color = nornetorColors.secondaryEmptyView,
                shape = RoundedCornerShape(10.dp),
            )
    )

    // Addresses
    Box(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
            .height(28.dp)
            .shimmerBackground(
                color = nornetorColors.secondaryEmptyView,
                shape = RoundedCornerShape(10.dp),
            )
    )
}

/**
 * Mirrors the statistics grid with three equal-weight columns of two placeholders each. The first
 * column spaces its placeholders 18dp apart and the other two 24dp apart.
 */
@Composable
fun UserTraceDetailsStatisticsSkeletonView() {
    // Statistics
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(18.dp)
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(18.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Distance
            UnitValueCardSkeleton()
            // Elevation Gain
            UnitValueCardSkeleton()
        }
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Duration
            UnitValueCardSkeleton()
            // Elevation Loss
            UnitValueCardSkeleton()
        }
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Speed
            UnitValueCardSkeleton()
            // Energy
            UnitValueCardSkeleton()
        }
    }
}

/**
 * Turns per-point elevations into chart points of cumulative distance against elevation. geometry
 * must have at least as many points as elevations, because it is indexed by each elevation's
 * position.
 */
@Composable
fun UserTraceDetailsElevationsGraphView(
    elevations: List<Double>,
    geometry: List<GeoPoint>
) {
    // Rebuilt on each recomposition, since nothing here is remembered.
    val data = ArrayList<ElevationData>()
    var dist = 0.0
    // The starting value means the first point is always kept unless it is exactly (0.0, 0.0).
    var prev = GeoPoint(0.0, 0.0)
    elevations.forEachIndexed { i, v ->
        if (prev != geometry[i]) {
            if (i > 0) {
                dist += geometry[i - 1].distanceTo(geometry[i])
            }
            data.add(ElevationData(dist.toFloat(), v.toFloat()))
            prev = geometry[i]
        }
    }
    // Elevation graph
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.common_elevation_title),
            color = nornetorColors.primaryVeryDarkGray,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier
                .wrapContentHeight()
                .wrapContentWidth(Alignment.CenterHorizontally)
        )

        // No markers are passed, so the chart draws only the elevation profile.
        ElevationChart(
            elevationsData = data,
            markersData = emptyList(),
            modifier = Modifier
                .padding(vertical = 24.dp)
                .fillMaxWidth()
                .height(112.dp),
            axisConfig = AxisConfig(
                textColor = nornetorColors.primaryLightGray,
                yAxisColor = nornetorColors.primaryMediumGray
            ),
            elevationConfig = ElevationConfig(
                chartBackgroundColor = nornetorColors.secondaryElevationBackground
            ),
        )
    }
}

/**
 * Builds badges from three boolean flags in fixed order: night, altitude gain, then distance. Each
 * badge has count 1. When no flag is set, nothing is emitted at all, not even an empty row.
 */
@Composable
fun UserTraceDetailsRewardsView(
    userTraceGameProgress: ProfileUserTraceGameProgress
) {
    // A new list is built on each composition, so the badges always match the flags currently
    // passed in.
    val userRewards = mutableListOf<UserConditionalReward>()
    if (userTraceGameProgress.duringNight) {
        userRewards += UserConditionalReward(
            code = UserConditionalRewardCode.NIGHT_BIRD,
            count = 1,
        )
    }
    if (userTraceGameProgress.altitudeGainOver100) {
        userRewards += UserConditionalReward(
            code = UserConditionalRewardCode.ALTITUDE_GAIN_100M,
            count = 1,
        )
    }
    if (userTraceGameProgress.distanceOver50km) {
        userRewards += UserConditionalReward(
            code = UserConditionalRewardCode.DISTANCE_50KM,
            count = 1,
        )
    }
    if (userRewards.isNotEmpty()) {
        // The row scrolls horizontally so that badges which overflow the width stay reachable
        // instead of being clipped.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState(0)),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Icon, title and both colors are each looked up from the reward code alone.
            userRewards.forEach { conditionalReward ->
                IconTextShape(
                    iconId = conditionalRewardIconId(conditionalReward.code),
                    label = conditionalRewardTitle(conditionalReward.code),
                    fontSize = 10.sp,
                    iconSize = 16.dp,
                    labelColor = conditionalRewardColor(conditionalReward.code),
                    backgroundColor = conditionalRewardBackgroundColor(conditionalReward.code),
                )
            }
        }
    }
}

/**
 * Lays out six statistics in three equal-weight columns. The top row (distance, duration, pace)
 * always shows, and each bottom card appears only when its value is non-null. A null value drops
 * just that card and leaves the other columns unchanged. The speed value is labelled with the
 * average pace string.
 */
@Composable
fun UserTraceDetailsStatisticsView(
    // Distance
    distance: String,
    // Duration
    duration: String,
    // Speed
    speed: String,
    // Elevation Gain
    elevationGain: String?,
    // Elevation Loss
    elevationLoss: String?,
    // Energy
    energy: String?
) {
    // Statistics
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Distance
            CardUnitValue(
                unit = stringResource(R.string.stats_distance_title),
                value = distance
            )
            // Elevation Gain
            elevationGain?.let {
                // Skipped when elevationGain is null.
                CardUnitValue(
                    unit = stringResource(R.string.common_elevation_verticalGain),
                    value = it
                )
            }
        }
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Duration
            CardUnitValue(
                unit = stringResource(R.string.stats_duration_title),
                value = duration
            )
            // Elevation Loss
            elevationLoss?.let {
                // Skipped when elevationLoss is null.
                CardUnitValue(
                    unit = stringResource(R.string.common_elevation_verticalLoss),
                    value = it
                )
            }

        }
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Speed
            CardUnitValue(
                unit = stringResource(R.string.stats_averagePace_title),
                value = speed
            )
            // Energy
            energy?.let {
                // Skipped when energy is null.
                CardUnitValue(
                    unit = stringResource(R.string.stats_calories_title),
                    value = it
                )
            }
        }
    }
}

/**
 * Fills the width of whatever column holds it, at a fixed 44dp height.
 * UserTraceDetailsStatisticsSkeletonView uses it for each statistics card.
 */
@Composable
fun UnitValueCardSkeleton() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .shimmerBackground(
                color = nornetorColors.secondaryEmptyView,
                shape = RoundedCornerShape(10.dp),
            )
    )
}

/**
 * Shows the real elevation title above a shimmer block with a 39:14 ratio. At 390dp width the
 * block is 140dp tall.
 */
@Composable
fun UserTraceDetailsElevationsGraphSkeletonView() {
    Text(
        text = stringResource(id = R.string.common_elevation_title),
        color = nornetorColors.primaryVeryDarkGray,
        fontSize = 18.sp,
        fontWeight = FontWeight.SemiBold,
        modifier = Modifier
            .padding(bottom = 24.dp)
            .fillMaxWidth()
    )

    // Graph
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(39 / 14f)
            .shimmerBackground(
                color = nornetorColors.secondaryEmptyView,
                shape = RoundedCornerShape(10.dp),
            )
    )
}

/*
 * Builds the Compose pieces of a profile screen's trace list: a card for one trace, a header that
 * steps between periods, an error and a loading variant of that header, an empty-state panel, and
 * a shimmer placeholder for a trace card. Every function here is stateless. Values come in as
 * parameters, and taps leave only through the lambdas the caller passes, so the caller owns which
 * period is shown and what a tap on a trace opens. The period header and its error and skeleton
 * variants share one row structure: a left chevron, a centre slot and a right chevron under 26 dp
 * of top padding.
 */
package fr.nornetor.views.profile.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import fr.nornetor.R
import fr.nornetor.core.common.getPhotoServerUrl
import fr.nornetor.views.common.ui.IconTextShape
import fr.nornetor.views.common.ui.PeriodType
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.common.ui.getPeriodLabel
import fr.nornetor.views.common.ui.shimmerBackground
import fr.telronex.nornetor.data.profile.ProfileUserTraceGameProgress
import fr.telronex.nornetor.ui.profile.TotalProfileTraces

/**
 * Draws one trace as an 88 dp thumbnail beside its date, distance and duration, with an optional
 * row of status and reward badges. A home-work icon can sit in the top-right corner. Tapping
 * anywhere inside the padded area calls onClickTrace.
 */
@Composable
fun TracesCard(
    preview: String?,
    date: String,
    distance: String,
    duration: String,
    hasProblem: Boolean,
    isCleaned: Boolean,
    isHomeWork: Boolean,
    gameProgress: ProfileUserTraceGameProgress,
    onClickTrace: () -> Unit
) {
    // padding comes before clickable, so the outer 24 dp margin does not react to taps. The Box
    // lets the home-work icon overlap the Row instead of taking its own space.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp)
            .clickable {
                onClickTrace()
            },
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.align(Alignment.TopStart),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The thumbnail address is the server base from getPhotoServerUrl followed directly by
            // preview. The request is rebuilt on every recomposition because it is not remembered.
            val photoUrl = getPhotoServerUrl(context = LocalContext.current) + preview
            val request = ImageRequest.Builder(LocalContext.current).data(photoUrl).crossfade(true).build()

            // The same drawable serves as both placeholder and error image, so a failed load looks
            // the same as one still in progress. The light-blue background shows through any part
            // of the 88 dp square the image leaves uncovered, since FillWidth scales to the width
            // and may crop or leave bands vertically.
            AsyncImage(
                model = request,
                contentDescription = null,
                modifier = Modifier
                    .size(88.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(nornetorColors.primaryLightBlue),
                placeholder = painterResource(R.drawable.bg_trace_placeholder),
                error = painterResource(R.drawable.bg_trace_placeholder),
                contentScale = ContentScale.FillWidth,
            )

            // fillMaxWidth takes the width left over after the thumbnail. spacedBy puts 8 dp
            // between the date line, the metrics line and the badge row when it is present.
            Column(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = date,
                    color = nornetorColors.primaryMediumGray,
                    fontSize = 12.sp
                )

                // Distance and duration sit either side of a 1 by 17 dp vertical rule that works
                // as a divider.
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = distance,
                        color = nornetorColors.primaryVeryDarkGray,
                        fontSize = 16.sp
                    )

                    Spacer(
                        modifier = Modifier
                            .size(width = 1.dp, height = 17.dp)
                            .background(nornetorColors.primaryLightGray)
                    )

                    Text(
                        text = duration,
                        color = nornetorColors.primaryVeryDarkGray,
                        fontSize = 16.sp
                    )
                }

                // This guard is the OR of the five badge conditions below. It adds the badge row
                // only when at least one badge will appear, so the Column's 8 dp spacing is not
                // spent on an empty row. A new badge needs its condition added here too, or it
                // will never show.
                if (!isCleaned || hasProblem || gameProgress.duringNight || gameProgress.altitudeGainOver100 || gameProgress.distanceOver50km) {
                    // Horizontal scrolling keeps several badges on one line inside the narrow
                    // column instead of clipping them. The order is fixed: processing, invalid,
                    // night, climb, distance.
                    Row(
                        modifier = Modifier.horizontalScroll(rememberScrollState()),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // A trace that is not yet cleaned gets an "ongoing treatment" badge. This
                        // badge and the invalid one set an explicit icon tint that matches their
                        // border.
                        if (!isCleaned) IconTextShape(
                            iconId = R.drawable.ic_hourglass,
                            label = stringResource(R.string.profile_user_trace_ongoing_treatment),
                            iconSize = 16.dp,
                            iconTintColor = nornetorColors.primaryMainBlue,
                            fontSize = 10.sp,
                            borderColor = nornetorColors.primaryMainBlue,
                            backgroundColor = nornetorColors.secondaryStatsBackgroundBlue
                        )

                        if (hasProblem) IconTextShape(
                            iconId = R.drawable.ic_warning_usertrace,
                            label = stringResource(R.string.stats_userTrace_invalid),
                            iconSize = 16.dp,
                            iconTintColor = nornetorColors.secondaryError,
                            fontSize = 10.sp,
                            borderColor = nornetorColors.secondaryError,
                            backgroundColor = nornetorColors.secondaryBackgroundError
                        )

                        // The three reward badges pass no iconTintColor, so their icons use
                        // IconTextShape's default tint. Only the border and background colours
                        // tell them apart.
                        if (gameProgress.duringNight) IconTextShape(
                            iconId = R.drawable.ic_reward_nightbird,
                            label = stringResource(R.string.profile_rewards_nightBird),
                            iconSize = 16.dp,
                            fontSize = 10.sp,
                            borderColor = nornetorColors.secondaryStatsPurple,
                            backgroundColor = nornetorColors.secondaryStatsBackgroundPurple
                        )

                        if (gameProgress.altitudeGainOver100) IconTextShape(
                            iconId = R.drawable.ic_reward_climber,
                            label = stringResource(R.string.profile_rewards_climber),
                            iconSize = 16.dp,
                            fontSize = 10.sp,
                            borderColor = nornetorColors.secondaryStatsBrown,
                            backgroundColor = nornetorColors.secondaryStatsBackgroundBrown
                        )

                        if (gameProgress.distanceOver50km) IconTextShape(
                            iconId = R.drawable.ic_reward_enduring,
                            label = stringResource(R.string.profile_rewards_enduring),
                            iconSize = 16.dp,
                            fontSize = 10.sp,
                            borderColor = nornetorColors.secondaryStatsOrange,
                            backgroundColor = nornetorColors.secondaryStatsBackgroundOrange
                        )
                    }
                }
            }
        }

        // Drawn after the Row, so it paints on top of it, pinned to the top-end corner of the
        // padded Box. It can overlap the end of the text column.
        if (isHomeWork) {
            Image(
                painter = painterResource(id = R.drawable.ic_work),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .align(alignment = Alignment.TopEnd),
                colorFilter = ColorFilter.tint(color = nornetorColors.primaryVeryDarkGray)
            )
        }
    }
}

/**
 * Shows the label of the current period between a left and a right chevron. Each chevron responds
 * only when its flag is true and is tinted main blue when active or gray when not. The caller
 * handles the callbacks and recomposes with new totals and flags.
 */
@Composable
fun ProfilePeriodCard(
    periodType: PeriodType,
    hasPrevious: Boolean,
    hasNext: Boolean,
    totalPeriodTraces: TotalProfileTraces,
    onClickPreviousPerdiod: () -> Unit,
    onClickNextPerdiod: () -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.padding(top = 26.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // clickable with enabled = false ignores taps. The tint is the only visible sign of
            // whether the chevron can be used.
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_chevron_left),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .clickable(enabled = hasPrevious) {
                        onClickPreviousPerdiod()
                    },
                colorFilter = ColorFilter.tint(color = if (hasPrevious) nornetorColors.primaryMainBlue else nornetorColors.primaryLightGray)
            )

            // unit is read as the period's starting day and handed to getPeriodLabel with the
            // pattern yyyy-MM-dd. When it is null or empty, getPeriodLabel is never called and the
            // label is "?". For example, a unit of "" shows "?".
            val startDate = totalPeriodTraces.unit
            val period = if (!startDate.isNullOrEmpty()) {
                getPeriodLabel(
                    periodType = periodType,
                    activityDay = startDate,
                    datePattern = "yyyy-MM-dd"
                )
            } else "?"

            // One line with ellipsis keeps a long label from pushing the chevrons out of the row.
            Text(
                text = period,
                modifier = Modifier
                    .padding(
                        horizontal = 10.dp
                    ),
                color = nornetorColors.primaryVeryDarkGray,
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // This chevron's disabled tint is primaryLightGrayGlobal, while the left chevron's is
            // primaryLightGray. The error and skeleton variants keep the same pairing.
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_chevron_right),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .clickable(enabled = hasNext) {
                        onClickNextPerdiod()
                    },
                colorFilter = ColorFilter.tint(color = if (hasNext) nornetorColors.primaryMainBlue else nornetorColors.primaryLightGrayGlobal)
            )
        }
    }
}

/**
 * Stands in for the period header when period data could not be loaded. It keeps the same row but
 * has no click handlers, shows both chevrons in their disabled tints and shows "?". This matches
 * what ProfilePeriodCard draws with a null unit and both flags false.
 */
@Composable
fun ProfilePeriodCardErrorView() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.padding(top = 26.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_chevron_left),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                colorFilter = ColorFilter.tint(color = nornetorColors.primaryLightGray)
            )

            // "?" is the same fallback text ProfilePeriodCard uses when it has no start day.
            val period = "?"
            Text(
                text = period,
                modifier = Modifier.padding(horizontal = 10.dp),
                color = nornetorColors.primaryVeryDarkGray,
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            Image(
                painter = painterResource(id = R.drawable.ic_arrow_chevron_right),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                colorFilter = ColorFilter.tint(color = nornetorColors.primaryLightGrayGlobal)
            )
        }
    }
}

/**
 * Loading variant of the period header. A shimmering 192 by 28 dp block takes the label's place
 * between two inactive chevrons, so the header appears before its text is known.
 */
@Composable
fun ProfilePeriodCardSkeletonView() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.padding(top = 26.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_chevron_left),
                contentDescription = null,
                modifier = Modifier.size(size = 20.dp),
                colorFilter = ColorFilter.tint(color = nornetorColors.primaryLightGray)
            )

            // The fixed 192 dp width is independent of the real label, so the chevrons can move
            // when the real header replaces this one.
            Box(
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .width(192.dp)
                    .height(28.dp)
                    .shimmerBackground(
                        color = nornetorColors.secondaryEmptyView,
                        shape = RoundedCornerShape(10.dp)
                    )
            )

            Image(
                painter = painterResource(id = R.drawable.ic_arrow_chevron_right),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                colorFilter = ColorFilter.tint(color = nornetorColors.primaryLightGrayGlobal)
            )
        }
    }
}

/**
 * Shown when the profile has no traces: a bordered panel with an illustration, a headline and a
 * smaller explanatory line, all centred.
 */
@Composable
fun UserTracesEmptyState() {
    // padding comes before border, so the outline is drawn inside the 24 dp side and top margins.
    // Bottom padding is zero, so the panel's border ends flush with the next item below.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 0.dp)
            .border(
                width = 1.dp,
                color = nornetorColors.primaryLightGray,
                shape = RoundedCornerShape(10.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only the width is set, so the illustration's height follows from the drawable's own
        // proportions at 80 dp wide.
        Image(
            painter = painterResource(id = R.drawable.bg_profile_empty_trip),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 32.dp)
                .width(80.dp)
        )

        // The headline at 18 sp and the subtitle at 14 sp both use 32 dp side padding. Only the
        // subtitle adds the 32 dp bottom padding that closes the panel.
        Text(
            text = stringResource(id = R.string.profile_emptyTrace_description),
            modifier = Modifier.padding(start = 32.dp, top = 24.dp, end = 32.dp),
            color = nornetorColors.primaryVeryDarkGray,
            fontSize = 18.sp,
            textAlign = TextAlign.Center
        )

        Text(
            text = stringResource(id = R.string.profile_emptyTrace_subDescription),
            modifier = Modifier.padding(start = 32.dp, top = 8.dp, end = 32.dp, bottom = 32.dp),
            color = nornetorColors.primaryVeryDarkGray,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Placeholder for one trace row while data loads: a single shimmering 112 dp block. Its 8 dp
 * vertical padding leaves 16 dp between stacked skeletons.
 */
@Composable
fun TracesCardSkeletonView() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 8.dp)
            .height(112.dp)
            .shimmerBackground(
                color = nornetorColors.secondaryEmptyView,
                shape = RoundedCornerShape(10.dp)
            )
    )
}

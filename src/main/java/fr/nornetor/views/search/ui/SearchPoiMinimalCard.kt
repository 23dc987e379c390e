/*
 * Draws compact search-result rows in Compose. A private card lays out a leading icon, a text
 * column, a right-aligned distance and a bottom divider inside a ConstraintLayout. The icon slot
 * shows one of three things: a shimmer placeholder, a bike-station ring, or a painter image.
 * MinimalPoiCard and MinimalBikeStationCard feed that card; the bike version first turns its bike
 * and place counts into a fill fraction for the ring. The skeleton, loading-list and empty-state
 * composables reuse these pieces for rows that have no data yet or no results.
 */
package fr.nornetor.views.search.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import fr.nornetor.R
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.common.ui.shimmerBackground
import fr.telronex.nornetor.units.Distances

/**
 * Shared row layout behind both public cards. The whole row is clickable, and isLoading swaps
 * every slot for a shimmer bar of fixed size.
 */
@Composable
private fun MinimalGlobalPoiCard(
    painter: Painter?,
    bikestationPercentage: Float? = null,
    painterSize: Dp = 32.dp,
    title: String,
    subTitle: String? = null,
    subsubTitle: String? = null,
    distance: Double?,
    isLoading: Boolean,
    onClick: () -> Unit = {},
) {
    ConstraintLayout(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable(onClick = onClick)
    ) {
        // Slot References
        val (image, column, distanceText, divider) = createRefs()

        // One shimmer modifier is reused by every placeholder, so all bars share a colour and
        // corner radius; chaining height or width onto it builds a new modifier and leaves this
        // value unchanged.
        val shimmer = Modifier.shimmerBackground(
            nornetorColors.secondaryEmptyView, RoundedCornerShape(3.dp)
        )

        // Order matters: loading wins even when a painter or percentage is given, and the painter
        // branch is reached only when no percentage is passed. With neither a painter nor a
        // percentage, the circle placeholder still shows when not loading.
        when {
            isLoading || (painter == null && bikestationPercentage == null) -> {
                // Every branch constrains the same image reference in the same way, so the
                // column's link to image.end holds whichever branch is composed.
                Box(
                    modifier = Modifier
                        .constrainAs(image) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start, margin = 18.dp)
                        }
                        .size(32.dp)
                        .clip(CircleShape)
                        .then(shimmer)
                )
            }

            bikestationPercentage != null -> {
                BikeStationIndicator(
                    bikestationPercentage, modifier = Modifier.constrainAs(image) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start, margin = 18.dp)
                    }
                )
            }

            painter != null -> {
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier
                        .constrainAs(image) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start, margin = 18.dp)
                        }
                        .size(painterSize)
                )
            }
        }

        Column(
            modifier = Modifier
                .constrainAs(column) {
                    // The 14dp top and bottom margins keep space between the text column and the
                    // row edges.
                    top.linkTo(parent.top, 14.dp)
                    bottom.linkTo(parent.bottom, 14.dp)
                    start.linkTo(image.end, margin = 22.dp)
                    end.linkTo(distanceText.start, margin = 8.dp)
                    // The column fills the gap between the icon (22dp after) and the distance (8dp
                    // before), so a long title wraps to two lines and then ellipsizes instead of
                    // pushing the distance off the row.
                    width = Dimension.fillToConstraints
                }
        ) {
            Text(
                modifier = if (isLoading) {
                    shimmer
                        .height(10.dp)
                        .width(100.dp)
                } else {
                    Modifier
                },
                text = title,
                color = nornetorColors.primaryVeryDarkGray,
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )

            // The row is kept when loading, so a skeleton always shows three bars of 100, 65 and
            // 50dp even without subtitles.
            if (!subTitle.isNullOrEmpty() || isLoading) {
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    modifier = if (isLoading) {
                        shimmer
                            .height(10.dp)
                            .width(65.dp)
                    } else {
                        Modifier
                    },
                    text = subTitle ?: "",
                    color = nornetorColors.primaryVeryDarkGray,
                    fontSize = 14.sp,
                )
            }

            if (!subsubTitle.isNullOrEmpty() || isLoading) {
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    modifier = if (isLoading) {
                        shimmer
                            .height(10.dp)
                            .width(50.dp)
                    } else {
                        Modifier
                    },
                    text = subsubTitle ?: "",
                    color = nornetorColors.primaryMediumGray,
                    fontSize = 14.sp,
                )
            }
        }

        // Distance
        Text(
            modifier = Modifier
                .constrainAs(distanceText) {
                    // Vertically centred against the row's right edge, with a 16dp end margin. A
                    // null distance renders as empty text, so the slot collapses outside loading.
                    top.linkTo(parent.top)
                    end.linkTo(parent.end, margin = 16.dp)
                    bottom.linkTo(parent.bottom)
                }
                .then(
                    if (isLoading)
                        shimmer
                            .height(22.dp)
                            .width(50.dp)
                    else
                        Modifier
                ),
            text = if (distance != null)
                Distances.format(distance)
            else
                "",
            color = nornetorColors.primaryMainBlue,
        )

        // Divider
        Divider(
            modifier = Modifier
                .constrainAs(divider) {
                    // The divider starts at the text column rather than the row edge, so it sits
                    // under the text and not under the icon, 4dp above the bottom.
                    bottom.linkTo(parent.bottom, 4.dp)
                    start.linkTo(column.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
                .wrapContentSize()
                .then(
                    if (isLoading)
                        shimmer
                    else
                        Modifier
                ),
            color = nornetorColors.primaryLightGray,
            thickness = 1.dp,
        )
    }
}

/**
 * Empty-result row with an icon and a centred message. The caller's modifier is chained after the
 * full-width and wrap-height settings, so it adds to them.
 */
@Composable
fun MinimalPoiListEmpty(
    modifier: Modifier = Modifier
) {
    ConstraintLayout(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .then(modifier)
    ) {
        // Empty state icon
        val (image, text) = createRefs()

        Image(
            painter = painterResource(id = R.drawable.ic_common_empty),
            contentDescription = null,
            modifier = Modifier
                .width(50.dp)
                .aspectRatio(1f)
                .constrainAs(image) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start, 40.dp)
                }
        )

        // Empty state title
        Text(
            modifier = Modifier
                .constrainAs(text) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // The message fills the space from the icon's end to 40dp before the parent's
                    // end, and centred alignment keeps it balanced there.
                    start.linkTo(image.end)
                    end.linkTo(parent.end, margin = 40.dp)
                    width = Dimension.fillToConstraints
                },
            text = stringResource(id = R.string.poi_search_emptyState),
            color = nornetorColors.primaryDarkGray,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Stacks three skeleton rows as the list placeholder shown while results load.
 */
@Composable
fun MinimalPoiListLoading() {
    Column {
        MinimalPoiCardSkeletonView()
        MinimalPoiCardSkeletonView()
        MinimalPoiCardSkeletonView()
    }
}

/**
 * Passes no bike percentage, so a null painter outside loading falls to the circle placeholder.
 */
@Composable
fun MinimalPoiCard(
    painter: Painter?,
    painterSize: Dp = 32.dp,
    title: String,
    subTitle: String? = null,
    subsubTitle: String? = null,
    distance: Double?,
    isLoading: Boolean,
    onClick: () -> Unit = {},
) {
    MinimalGlobalPoiCard(
        painter = painter,
        painterSize = painterSize,
        title = title,
        subTitle = subTitle,
        subsubTitle = subsubTitle,
        distance = distance,
        isLoading = isLoading,
        onClick = onClick,
    )
}

/**
 * Converts station counts into a ring fraction and hands it to the shared card with no painter, so
 * the indicator branch is chosen unless loading.
 */
@Composable
fun MinimalBikeStationCard(
    isOpen: Boolean,
    availableBikes: Int,
    availablePlaces: Int,
    painterSize: Dp = 32.dp,
    title: String,
    subTitle: String? = null,
    subsubTitle: String? = null,
    distance: Double?,
    isLoading: Boolean,
    onClick: () -> Unit = {},
) {
    // A closed station, or one with no bikes, shows an empty ring. This check
    // also avoids dividing by zero when both counts are 0.
    val percentage = if (availableBikes == 0 || !isOpen) {
        0f
    } else {
        // Float division gives the share of occupied docks holding a bike; for example, 3 bikes
        // and 7 free places give 3 / 10 = 0.3.
        availableBikes / (availableBikes + availablePlaces).toFloat()
    }

    MinimalGlobalPoiCard(
        painter = null,
        bikestationPercentage = percentage,
        painterSize = painterSize,
        title = title,
        subTitle = subTitle,
        subsubTitle = subsubTitle,
        distance = distance,
        isLoading = isLoading,
        onClick = onClick,
    )
}

/**
 * Ring indicator whose fill and colour both follow percentage. The size is fixed at 32dp and the
 * caller's modifier is applied after it.
 */
@Composable
fun BikeStationIndicator(
    percentage: Float,
    modifier: Modifier
) {
    val gradient = listOf(
        Color(0xFFF44336),
        Color(0xFFFF9800),
        Color(0xFFFFC107),
        Color(0xFF8BC34A),
        Color(0xFF4CAF50),
    )
    // Splits the range into five equal bands, one colour each; for example, 0.3 * 5 = 1.5
    // truncates to index 1, and 1.0 * 5 = 5 is capped to the last index, 4.
    val index = (percentage * gradient.size).toInt().coerceAtMost(gradient.lastIndex)

    CircularProgressIndicator(
        progress = percentage,
        modifier = Modifier
            .size(32.dp)
            .then(modifier),
        color = gradient[index],
        backgroundColor = nornetorColors.primaryVeryLightGray,
    )
}

/**
 * Fully shimmering row with a blank title, no painter or distance, and the default no-op click.
 */
@Composable
fun MinimalPoiCardSkeletonView() {
    MinimalPoiCard(
        painter = null,
        title = "",
        distance = null,
        isLoading = true,
    )
}

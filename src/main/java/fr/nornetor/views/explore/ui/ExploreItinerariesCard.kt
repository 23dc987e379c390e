/*
 * Builds the Compose cards and buttons for the explore screens. RideCard and FloatingRideCard turn
 * a ride's photo path, difficulty, texts and numeric stats into a tappable card that navigates to
 * the ride details route for the given id. The three IconButton composables render pill or rounded
 * buttons and hand each tap to the caller's lambda. RideListSkeletonView draws a titled shimmer
 * placeholder, and difficultyName maps a difficulty to a localized label for both ride cards.
 */
package fr.nornetor.views.explore.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import fr.nornetor.R
import fr.nornetor.core.common.getPhotoServerUrl
import fr.nornetor.core.utils.Durations
import fr.nornetor.views.common.ui.IconTextShape
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.common.ui.shimmerBackground
import fr.telronex.nornetor.data.rides.MinimalRide
import fr.telronex.nornetor.units.Distances

/**
 * Vertical ride card: a photo at a 2:1 ratio, then difficulty, title, description and a row of
 * duration, distance and vertical-gain labels. When fillWidth is true the card fills the parent
 * and the width argument is ignored; otherwise it is exactly width wide, 291dp by default. Tapping
 * navigates to the ride details route only when navController is non-null; with null the tap does
 * nothing.
 */
@Composable
fun RideCard(
    photo: String?,
    difficulty: MinimalRide.Difficulty,
    title: String?,
    description: String?,
    duration: Int,
    distance: Int,
    verticalGain: Int,
    id: Long,
    fillWidth: Boolean = false,
    width: Dp = 291.dp,
    navController: NavController? = null
) {
    // The clickable passes indication = null, so a tap shows no ripple. The route is the details
    // route, a slash and the id, so id 42 gives "<route>/42".
    Column(
        modifier = Modifier
            .padding(bottom = 24.dp)
            .then(if (fillWidth) Modifier.fillMaxWidth() else Modifier.width(width))
            .clickable(interactionSource = MutableInteractionSource(),
                indication = null,
                onClick = {
                    navController?.navigate(ExploreScreen.RideDetails.route + "/" + id)
                }),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {
            val photoServerUrl = getPhotoServerUrl(LocalContext.current)
            val url = if (photo.isNullOrEmpty()) null else photoServerUrl + photo
            val request = if (url == null) null else {
                // The photo URL is the server URL with the photo path appended and no separator
                // added, so "a.jpg" gives photoServerUrl + "a.jpg". A null or empty photo leaves
                // request null, so no request is built and the empty-state drawable passed as
                // placeholder and error is shown instead. The request fades the image in when it
                // loads.
                ImageRequest.Builder(LocalContext.current)
                    .data(url)
                    .crossfade(true)
                    .build()
            }

            AsyncImage(
                model = request,
                contentDescription = null,
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .fillMaxWidth()
                    .aspectRatio(2f)
                    .clip(shape = RoundedCornerShape(8.dp)),
                placeholder = painterResource(id = R.drawable.bg_ride_empty_state),
                error = painterResource(id = R.drawable.bg_ride_empty_state),
                contentScale = ContentScale.Crop
            )
            Text(
                text = difficultyName(difficulty),
                color = nornetorColors.primaryDarkGray,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            )
            if (title.isNullOrEmpty().not()) {
                // The !! cannot throw because the branch runs only when title is neither null nor
                // empty. The title is kept to one line with an ellipsis; an empty title takes no
                // space at all.
                Text(
                    text = title!!,
                    color = nornetorColors.primaryVeryDarkGray,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            if (description.isNullOrEmpty().not()) {
                // Unlike the title, the description has no line limit and wraps as far as the text
                // needs; null or empty skips it entirely.
                Text(
                    text = description!!,
                    color = nornetorColors.primaryMediumGray,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                )
            }
            Row(
                modifier = Modifier.padding(top = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top,
                content = {
                    IconTextShape(
                        iconId = R.drawable.ic_ride_duration,
                        iconTintColor = nornetorColors.primaryMainBlue,
                        iconSize = 12.dp,
                        label = Durations.format(duration.toLong()),
                        labelStart = 6.dp,
                        labelColor = nornetorColors.primaryDarkGray
                    )
                    IconTextShape(
                        iconId = R.drawable.ic_ride_distance,
                        iconTintColor = nornetorColors.primaryMainBlue,
                        iconSize = 12.dp,
                        label = Distances.format(distance.toLong()),
                        labelStart = 6.dp,
                        labelColor = nornetorColors.primaryDarkGray
                    )
                    IconTextShape(
                        iconId = R.drawable.ic_elevation_positive,
                        iconTintColor = nornetorColors.primaryMainBlue,
                        iconSize = 10.dp,
                        label =  "${Distances.format(verticalGain.toLong())}+",
                        labelStart = 6.dp,
                        labelColor = nornetorColors.primaryDarkGray
                    )
                })
        })
}

/**
 * Horizontal variant for a floating overlay: an 80x120dp photo on the left and the texts on the
 * right inside a white rounded box. Its stats row shows only duration and distance, with no
 * vertical gain. The click and photo rules are the same as in RideCard, and navigation again needs
 * a non-null navController.
 */
@Composable
fun FloatingRideCard(
    photo: String?,
    difficulty: MinimalRide.Difficulty,
    title: String?,
    description: String?,
    duration: Int,
    distance: Int,
    verticalGain: Int,
    id: Long,
    width: Dp = 291.dp,
    navController: NavController? = null
) {
    // The padding comes before background, so the white rounded surface is inset by 16dp from the
    // full-width box, leaving a margin around the card.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(16.dp)
            .background(
                color = nornetorColors.primaryWhite,
                shape = RoundedCornerShape(8.dp)
            ),
        contentAlignment = Alignment.TopStart,
        content = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clickable(interactionSource = MutableInteractionSource(),
                        indication = null,
                        onClick = {
                            navController?.navigate(ExploreScreen.RideDetails.route + "/" + id)
                        }),
                verticalAlignment = Alignment.Top,
                content =  {
                    val photoServerUrl = getPhotoServerUrl(LocalContext.current)
                    val url = if (photo.isNullOrEmpty()) null else photoServerUrl + photo
                    val request = if (url == null) null else {
                        // The request is built exactly as in RideCard, with the same empty-photo
                        // fallback. The clip shape lists top-start, top-end, bottom-end and
                        // bottom-start radii, so only the two left corners are rounded, matching
                        // the 8dp corners of the white box behind it.
                        ImageRequest.Builder(LocalContext.current)
                            .data(url)
                            .crossfade(true)
                            .build()
                    }

                    AsyncImage(
                        model = request,
                        contentDescription = null,
                        modifier = Modifier
                            .width(80.dp)
                            .height(120.dp)
                            .clip(shape = RoundedCornerShape(8.dp, 0.dp, 0.dp, 8.dp)),
                        placeholder = painterResource(id = R.drawable.bg_ride_empty_state),
                        error = painterResource(id = R.drawable.bg_ride_empty_state),
                        contentScale = ContentScale.Crop
                    )
                    Column(
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 8.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        content = {
                            Text(
                                text = difficultyName(difficulty),
                                color = nornetorColors.primaryDarkGray,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Normal
                            )
                            if (title.isNullOrEmpty().not()) {
                                // The title is checked for null or empty before the !! and is
                                // ellipsized to one line, so a long title cannot push the stats
                                // row down.
                                Text(
                                    text = title!!,
                                    color = nornetorColors.primaryVeryDarkGray,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                            }
                            if (description.isNullOrEmpty().not()) {
                                // The description may wrap over several lines and so can make the
                                // card taller than the 120dp photo; wrapContentHeight on the Row
                                // and Box lets them grow with it.
                                Text(
                                    text = description!!,
                                    color = nornetorColors.primaryMediumGray,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Normal
                                )
                            }
                            Row(
                                modifier = Modifier.padding(top = 8.dp),
                                horizontalArrangement = Arrangement.spacedBy(16.dp),
                                verticalAlignment = Alignment.Top,
                                content = {
                                    IconTextShape(
                                        iconId = R.drawable.ic_ride_duration,
                                        iconTintColor = nornetorColors.primaryMainBlue,
                                        iconSize = 12.dp,
                                        label = Durations.format(duration.toLong()),
                                        labelStart = 6.dp,
                                        labelColor = nornetorColors.primaryDarkGray
                                    )
                                    IconTextShape(
                                        iconId = R.drawable.ic_ride_distance,
                                        iconTintColor = nornetorColors.primaryMainBlue,
                                        iconSize = 12.dp,
                                        label = Distances.format(distance.toLong()),
                                        labelStart = 6.dp,
                                        labelColor = nornetorColors.primaryDarkGray
                                    )
                                })
                        })
                })
        })
}

/**
 * Full-width pill button with a search icon and a prompt text; every tap goes straight to
 * onClickButton.
 */
@Composable
fun SearchItineraryCard(
    onClickButton: () -> Unit
) {
    // The paddings come after fillMaxWidth, so they inset the white pill within the full width:
    // 24dp on each side, 16dp above and 8dp below.
    IconButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .padding(top = 16.dp)
            .padding(bottom = 8.dp),
        onClick = onClickButton,
        content = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(
                        shape = RoundedCornerShape(100),
                        color = nornetorColors.primaryWhite
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                content = {
                    Icon(
                        modifier = Modifier.padding(
                            start = 20.dp,
                            end = 16.dp,
                            top = 20.dp,
                            bottom = 20.dp
                        ),
                        painter = painterResource(id = R.drawable.ic_itinerary_search),
                        contentDescription = null, // decorative element
                        tint = nornetorColors.primaryMainBlue
                    )
                    Text(
                        modifier = Modifier.padding(vertical = 20.dp),
                        text = stringResource(R.string.explore_search_where_test),
                        color = nornetorColors.primaryDarkGray,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                })
        })
}

/**
 * Pill button holding only the loop icon, with no label; taps go to onClickButton.
 */
@Composable
fun RideLoopCard(
    onClickButton: () -> Unit
) {
    // Padding comes before fillMaxWidth here, so the 24dp side insets and 8dp bottom gap are
    // outside the area the button fills.
    IconButton(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .padding(bottom = 8.dp)
            .fillMaxWidth(),
        onClick = onClickButton,
        content = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(
                        shape = RoundedCornerShape(100),
                        color = nornetorColors.primaryWhite
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                content = {
                    Icon(
                        modifier = Modifier.padding(
                            start = 16.dp,
                            end = 8.dp,
                            top = 16.dp,
                            bottom = 16.dp
                        ),
                        painter = painterResource(id = R.drawable.ic_itinerary_loop),
                        contentDescription = null, // decorative element
                        tint = nornetorColors.primaryMainBlue
                    )
                })
        })
}

/**
 * Small rounded button with a filter icon and a map view label. The caller's modifier is applied
 * first, so its size or alignment constraints wrap the fixed 16dp top and 24dp bottom padding
 * added after it.
 */
@Composable
fun RideMapCard(modifier: Modifier, onClickButton: () -> Unit) {
    // Modifier.then(modifier) puts the caller's modifier on the outside, ahead of the padding. The
    // Row's 6dp padding comes before its background, so the white surface is inset 6dp from the
    // button bounds.
    IconButton(
        modifier = Modifier.then(modifier)
            .padding(top = 16.dp)
            .padding(bottom = 24.dp),
        onClick = onClickButton,
        content = {
            Row(
                modifier = Modifier
                    .padding(6.dp)
                    .background(
                        shape = RoundedCornerShape(16.dp),
                        color = nornetorColors.primaryWhite
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                content = {
                    Icon(
                        modifier = Modifier.padding(start = 10.dp, top = 4.dp, bottom = 4.dp),
                        painter = painterResource(id = R.drawable.ic_explore_filter_values),
                        contentDescription = null, // decorative element
                        tint = nornetorColors.primaryMainBlue
                    )
                    Text(
                        modifier = Modifier.padding(start = 4.dp, end = 10.dp, top = 10.dp, bottom = 10.dp),
                        text = stringResource(R.string.common_map_view),
                        color = nornetorColors.primaryMainBlue,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium
                    )
                })
        })
}

/**
 * Loading placeholder: a 28dp-high title line and a 244dp shimmering block. It emits the two as
 * siblings with no wrapping layout, so they stack or sit side by side according to the layout the
 * caller places them in.
 */
@Composable
fun RideListSkeletonView(title: String) {
    // The fixed 28dp height keeps the heading the same size whatever the title length; the 24dp
    // side padding lines up with the cards and buttons above.
    Text(modifier = Modifier
        .padding(horizontal = 24.dp)
        .fillMaxWidth()
        .height(28.dp),
        text = title,
        color = nornetorColors.primaryDarkGray,
        fontSize = 20.sp,
        fontWeight = FontWeight.SemiBold
    )

    // The shimmering block is 244dp high with 10dp corners and a 24dp bottom gap; its color and
    // shape are passed to shimmerBackground.
    Box(modifier = Modifier
        .padding(horizontal = 24.dp)
        .padding(bottom = 24.dp)
        .fillMaxWidth()
        .height(244.dp)
        .shimmerBackground(
            color = nornetorColors.secondaryEmptyView,
            shape = RoundedCornerShape(10.dp)))
}

@Composable
fun difficultyName(difficulty: MinimalRide.Difficulty) : String {
    // Only EASY, MEDIUM and HARD have labels. The else branch covers any other Difficulty value
    // and returns an empty string, which the cards still render as a blank 12sp line.
    return when(difficulty) {
        // Each label comes from string resources, so the text follows the device locale.
        MinimalRide.Difficulty.EASY -> stringResource(R.string.ride_difficulty_easy)
        // MEDIUM maps to its own resource string, the same way as the other two levels.
        MinimalRide.Difficulty.MEDIUM -> stringResource(R.string.ride_difficulty_medium)
        // HARD is the last mapped level; anything after it goes to the empty-string branch.
        MinimalRide.Difficulty.HARD -> stringResource(R.string.ride_difficulty_hard)
        else -> ""
    }
}

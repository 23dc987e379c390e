/*
 * Renders one created trip as a tappable card in the Explore list, plus a shimmering block of
 * fixed height to show while the list loads. TripCard stacks three parts top to bottom: a 2:1
 * cover photo with a small circular logo laid over its top-left corner, an optional one-line
 * title, and a row of duration, distance and step-count labels. Both images are fetched with Coil
 * from the photo server base URL joined to the given path, and fall back to bundled empty-state
 * drawables. Tapping anywhere on the card navigates to the created trip details route for the
 * given id.
 */
package fr.nornetor.views.explore.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.BorderStroke
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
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
import fr.telronex.nornetor.units.Distances

/**
 * Skeleton Loader for the Created Trip Card
 */
@Composable
fun CreatedTripListSkeletonView() {
    // The fixed 163dp height and 10dp rounded shimmer give a block of constant size, so the
    // placeholder never depends on data that has not arrived yet.
    Box(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth()
            .height(163.dp)
            .shimmerBackground(
                color = nornetorColors.secondaryEmptyView,
                shape = RoundedCornerShape(10.dp)
            )
    )
}

/**
 * Created Trip List Card
 */
@Composable
fun TripCard(
    photo: String?,
    logo: String?,
    title: String?,
    duration: Int,
    distance: Int,
    steps: Int,
    id: Long,
    navController: NavController? = null
) {
    // With no NavController the click is a no-op, so the card still renders but goes nowhere; the
    // null indication suppresses any press ripple, and the route is the details route, a slash and
    // the id, so id 42 yields that route followed by "/42".
    Column(
        Modifier
            .padding(bottom = 24.dp)
            .fillMaxWidth()
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null,
                onClick = {
                    navController?.navigate("${ExploreScreen.CreatedTripDetails.route}/$id")
                }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The base URL is read once and shared by both images; each path is appended by plain
        // string concatenation with no separator added, so it must already fit the base exactly as
        // given.
        val url = getPhotoServerUrl(LocalContext.current)

        // Image with Logo
        Box(
            modifier = Modifier
                .padding(bottom = 8.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // Main Image
            AsyncImage(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .fillMaxWidth()
                    .aspectRatio(2f)
                    .clip(shape = RoundedCornerShape(8.dp)),
                placeholder = painterResource(id = R.drawable.bg_ride_empty_state),
                error = painterResource(id = R.drawable.bg_ride_empty_state),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                alpha = 1f,
                model = if (photo.isNullOrEmpty()) {
                    // A null or empty photo skips the request entirely; because placeholder and
                    // error use the same empty-state drawable, the card shows that image whether
                    // the request is skipped, still loading or has failed.
                    null
                } else {
                    // The request enables crossfade, so a loaded photo fades in over the
                    // placeholder rather than popping in.
                    ImageRequest.Builder(LocalContext.current)
                        .data("$url$photo")
                        .crossfade(true)
                        .build()
                },
            )
            // Logo overlay
            AsyncImage(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(start = 8.dp, top = 8.dp)
                    .shadow(
                        elevation = 5.dp,
                        ambientColor = Color(0x40727272),
                        spotColor = Color(0x40727272)
                    )
                    .size(26.dp)
                    .border(
                        BorderStroke(2.dp, nornetorColors.primaryWhiteGlobal),
                        CircleShape
                    )
                    .clip(CircleShape)
                    .background(nornetorColors.primaryWhiteGlobal),
                placeholder = painterResource(R.drawable.ic_community_empty_state),
                error = painterResource(R.drawable.ic_community_empty_state),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                model = if (logo.isNullOrEmpty()) {
                    // The same null-or-empty rule applies to the logo, with the community
                    // empty-state icon as fallback; in the modifier chain the clip follows the
                    // border, so the white background fills the circle and transparent logos sit
                    // on white inside a 2dp white ring.
                    null
                } else {
                    // The logo request shares the base URL with the photo, so both depend on the
                    // same server prefix.
                    ImageRequest.Builder(LocalContext.current)
                        .data("$url$logo")
                        .crossfade(true)
                        .build()
                },
            )
        }

        // Title
        if (!title.isNullOrEmpty()) {
            // The title is drawn only when non-empty, otherwise the detail row sits right under
            // the image; a long title is cut to one line with an ellipsis.
            Text(
                text = title,
                color = nornetorColors.primaryVeryDarkGray,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

        // Bottom Icons
        val detailIconHeight = 12
        // All three details share the 12dp icon size and blue tint, spaced 16dp apart in a single
        // row that is not wrapped.
        Row(
            modifier = Modifier.padding(top = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The Int duration is widened to Long because that is the type Durations.format
            // receives here.
            IconTextShape(
                iconId = R.drawable.ic_ride_duration,
                label = Durations.format(duration.toLong()),
                iconSize = detailIconHeight.dp,
                iconTintColor = nornetorColors.primaryMainBlue,
                labelColor = nornetorColors.primaryDarkGray,
                labelStart = 6.dp
            )

            // Distance is widened to Long the same way before formatting.
            IconTextShape(
                iconId = R.drawable.ic_ride_distance,
                label = Distances.format(distance.toLong()),
                iconSize = detailIconHeight.dp,
                iconTintColor = nornetorColors.primaryMainBlue,
                labelColor = nornetorColors.primaryDarkGray,
                labelStart = 6.dp
            )

            // The step count is passed twice, once to choose the locale's plural form and once as
            // the format argument, so 1 and 3 can pick different forms of the same resource.
            IconTextShape(
                iconId = R.drawable.ic_ride_nb_steps,
                label = pluralStringResource(R.plurals.itinerary_step_android, steps, steps),
                iconSize = detailIconHeight.dp,
                iconTintColor = nornetorColors.primaryMainBlue,
                labelColor = nornetorColors.primaryDarkGray,
                labelStart = 6.dp
            )
        }
    }
}

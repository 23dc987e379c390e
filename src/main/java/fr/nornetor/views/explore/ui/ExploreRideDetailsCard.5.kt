package fr.nornetor.views.explore.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import fr.nornetor.R
import fr.nornetor.core.common.getPhotoServerUrl
import fr.nornetor.views.common.extensions.URLEncoderKt
import fr.nornetor.views.common.extensions.encode
import fr.nornetor.views.common.ui.nornetorColors

/**
 * Shows part of the explore ride details card: the step card
 * that shows a step's photo, number, title and description.
 */
@Composable
fun RideStepCard(
    navController: NavController,
    photo: String?,
    stepNumber: Int,
    title: String?,
    description: String?
) {
    val colors = nornetorColors

    Column(
        modifier = Modifier
            .width(216.dp)
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null
            ) {
                // Each value is URL-encoded so that slashes or other reserved characters in it
                // stay inside a single route segment. A null value is not encoded and appears as
                // the literal text "null" in the route.
                val photoEncoded = photo?.let { URLEncoderKt.encode(it) }
                val titleEncoded = title?.let { URLEncoderKt.encode(it) }
                val descriptionEncoded = description?.let { URLEncoderKt.encode(it) }
                // The segment order photo/title/description must match the argument order of the
                // RideStepDetails route. The description is used only here and is never shown on
                // the card.
                navController.navigate(
                    "${ExploreScreen.RideStepDetails.route}/$photoEncoded/$titleEncoded/$descriptionEncoded"
                )
            },
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        val photoServerUrl = getPhotoServerUrl(LocalContext.current)
        // Without a photo no request is built and the model is null, so AsyncImage shows the
        // empty-state drawable.
        val image = if (photo.isNullOrEmpty().not()) {
            // The photo is a path appended directly to the server base URL.
            ImageRequest.Builder(LocalContext.current)
                .data(photoServerUrl + photo)
                .crossfade(true)
                .build()
        } else null

        // The 216:121 ratio at the 216dp card width gives an image 121dp tall.
        AsyncImage(
            model = image,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(216f / 121f)
                .clip(RoundedCornerShape(8.dp)),
            placeholder = painterResource(
                id = R.drawable.bg_ride_empty_state
            ),
            error = painterResource(
                id = R.drawable.bg_ride_empty_state
            ),
            contentScale = ContentScale.Crop
        )

        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Step number
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .border(2.dp, colors.primaryDarkGreen, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = String.format("%d", stepNumber),
                    modifier = Modifier.padding(bottom = 1.dp),
                    color = colors.primaryDarkGreen,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }

            // An empty or null title leaves only the number badge in the row.
            if (!title.isNullOrEmpty()) {
                // Step title
                Text(
                    text = title,
                    color = colors.primaryVeryDarkGray,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}

/*
 * Builds two Compose community cards and a loading skeleton for each. Both cards load the logo
 * with Coil from the photo server URL joined to the logo path. The empty-state drawable shows
 * while the image loads, if loading fails, or when no logo is given. CommunityCard makes the whole
 * bordered box clickable and may show a 16dp badge in its top-end corner. CommunityJoinCard leaves
 * the box without a click handler and puts a join button at the end of the row.
 */
package fr.nornetor.views.community.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedButton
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import fr.nornetor.R
import fr.nornetor.core.common.getPhotoServerUrl
import fr.nornetor.views.common.ui.CardSkeleton
import fr.nornetor.views.common.ui.getNornetorColors

/**
 * Shows a community summary that can be tapped. A null title shows as empty text, and members is
 * shown exactly as given.
 */
@Composable
fun CommunityCard(
    logo: String?,
    title: String?,
    members: String,
    isCompanyPremium: Boolean,
    isPrivate: Boolean,
    onClickCard: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .border(width = 1.dp, color = getNornetorColors().primaryLightGray, shape = RoundedCornerShape(10.dp))
            .padding(16.dp)
            .clickable { onClickCard() },
        contentAlignment = Alignment.TopStart
    ) {
        // The 32dp end padding keeps the logo and text clear of the 16dp badge, which is aligned
        // separately to the top end of the same Box.
        Row(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(end = 32.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val context = LocalContext.current
            val photoServerUrl = getPhotoServerUrl(context)
            // A null or empty logo gives a null model, so no request is made and Coil shows its
            // fallback painter. That painter defaults to the error painter, the same empty-state
            // drawable.
            val image = if (logo.isNullOrEmpty()) {
                null
            } else {
                // The URL is a plain concatenation with no separator added. For example, a base
                // ending in "/" plus "a.png" gives base/a.png.
                ImageRequest.Builder(LocalContext.current)
                    .data(photoServerUrl + logo)
                    .crossfade(true)
                    .build()
            }
            val placeHolder = painterResource(id = R.drawable.ic_community_empty_state)
            val errorPainter = painterResource(id = R.drawable.ic_community_empty_state)

            // The order of these modifiers matters. The border is drawn as a circle first, then
            // clip and background give the white disc behind the cropped logo.
            AsyncImage(
                model = image,
                contentDescription = null,
                modifier = Modifier
                    .size(64.dp)
                    .border(BorderStroke(1.dp, getNornetorColors().primaryLightGray), CircleShape)
                    .clip(CircleShape)
                    .background(getNornetorColors().primaryWhiteGlobal),
                placeholder = placeHolder,
                error = errorPainter,
                contentScale = ContentScale.Crop
            )

            Column(
                modifier = Modifier
                    .padding(start = 10.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title ?: "",
                    color = getNornetorColors().primaryVeryDarkGray,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = members,
                    color = getNornetorColors().primaryDarkGray,
                    fontSize = 12.sp
                )
            }
        }
        // Premium takes priority over private. When both flags are true only the work icon is
        // drawn, and when neither is true no badge is drawn at all.
        if (isCompanyPremium || isPrivate) {
            Image(
                painter = painterResource(id = if (isCompanyPremium) R.drawable.ic_work else R.drawable.ic_community_private),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .align(Alignment.TopEnd),
                colorFilter = ColorFilter.tint(getNornetorColors().primaryVeryDarkGray)
            )
        }
    }
}

/**
 * Uses the card's height: a 64dp logo plus 16dp padding on top and bottom gives 96dp.
 */
@Composable
fun CommunityCardSkeletonView() {
    CardSkeleton(height = 96.dp)
}

/**
 * A community the user can join: its logo, name and member count, and a join button that calls
 * onClickJoin while enabled.
 */
@Composable
fun CommunityJoinCard(
    logoUrl: String?,
    name: String?,
    members: String,
    enabled: Boolean,
    onClickJoin: () -> Unit
) {
    // Unlike CommunityCard, the row has no click handler, so only the button reacts to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(width = 1.dp, color = getNornetorColors().primaryLightGray, shape = RoundedCornerShape(10.dp))
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The logo follows the same rule as in CommunityCard: a null or empty path means no
        // request and the empty-state drawable.
        val photoServerUrl = getPhotoServerUrl(LocalContext.current)
        AsyncImage(
            model = if (logoUrl.isNullOrEmpty()) null else ImageRequest.Builder(LocalContext.current)
                .data(photoServerUrl + logoUrl)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .size(64.dp)
                .border(BorderStroke(1.dp, getNornetorColors().primaryLightGray), CircleShape)
                .clip(CircleShape)
                .background(getNornetorColors().primaryWhiteGlobal),
            placeholder = painterResource(id = R.drawable.ic_community_empty_state),
            error = painterResource(id = R.drawable.ic_community_empty_state),
            contentScale = ContentScale.Crop
        )
        // weight(1f) gives the text the width left between the 64dp logo and the button. Long
        // names then wrap instead of pushing the button off the card.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = name ?: "",
                color = getNornetorColors().primaryVeryDarkGray,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = members,
                color = getNornetorColors().primaryDarkGray,
                fontSize = 12.sp
            )
        }
        OutlinedButton(onClick = onClickJoin, enabled = enabled) {
            Text(text = stringResource(R.string.community_join_button), fontSize = 14.sp)
        }
    }
}

@Composable
fun CommunityJoinCardSkeletonView() {
    // Same 96dp height as the join card's logo plus its vertical padding.
    CardSkeleton(height = 96.dp)
}

/*
 * Draws the profile's favourites entry as a clickable, full-width, 58 dp bordered button. The
 * title sits at the start and a location icon at the end. A shimmering placeholder with the same
 * padding and height stands in while content loads, so swapping one for the other keeps the same
 * footprint.
 */
package fr.nornetor.views.profile.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.nornetor.R
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.common.ui.shimmerBackground

/**
 * A tap anywhere on the card calls onClickButton. The card holds no state, so the caller decides
 * what happens.
 */
@Composable
fun FavoritesPreviewCard(
    onClickButton: () -> Unit
) {
    // Modifier order matters here. Padding comes first, so the 24/16 dp margin lies outside the
    // border, and the border then traces the 58 dp area with 8 dp rounded corners.
    IconButton(
        onClick = onClickButton,
        modifier = Modifier
            .padding(horizontal = 24.dp, vertical = 16.dp)
            .fillMaxWidth()
            .height(58.dp)
            .border(1.dp, nornetorColors.primaryLightGray, RoundedCornerShape(8.dp))
    ) {
        Row {
            Text(
                text = stringResource(id = R.string.profile_favorites_title),
                color = nornetorColors.primaryMediumBlue,
                modifier = Modifier.padding(start = 8.dp)
            )

            // The weighted Spacer takes all the width the title and icon leave over, which pushes
            // the icon to the far end.
            Spacer(modifier = Modifier.weight(1f))

            Image(
                modifier = Modifier.padding(horizontal = 8.dp),
                painter = painterResource(id = R.drawable.ic_share_location),
                contentDescription = null
            )
        }
    }
}

@Composable
fun FavoritesPreviewCardSkeletonView() {
    // The padding, width and height repeat FavoritesPreviewCard's so the two match. If one
    // changes, the other must change with it.
    Box(
        modifier = Modifier
            .padding(horizontal = 24.dp, vertical = 16.dp)
            .fillMaxWidth()
            .height(58.dp)
            .shimmerBackground(nornetorColors.secondaryEmptyView)
    )
}

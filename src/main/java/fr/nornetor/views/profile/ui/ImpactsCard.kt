/*
 * Draws the profile's impact entry as a full-width, 58 dp clickable button filled with
 * primaryMediumBlue. Its title and icon are white. A shimmering placeholder of the same size
 * stands in while loading. Unlike the favourites card, it has top padding only, so whatever
 * follows sits directly below it.
 */
package fr.nornetor.views.profile.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.nornetor.R
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.common.ui.shimmerBackground

@Composable
fun ImpactsPreviewCard(
    onClickButton: () -> Unit
) {
    // The background is applied after padding and height, so only the 58 dp area is filled, with 8
    // dp rounded corners, inside the 24 dp side and 16 dp top margins.
    IconButton(
        onClick = onClickButton,
        modifier = Modifier
            .padding(start = 24.dp, end = 24.dp, top = 16.dp)
            .fillMaxWidth()
            .height(58.dp)
            .background(
                nornetorColors.primaryMediumBlue,
                RoundedCornerShape(8.dp)
            )
    ) {
        Row {
            Text(
                text = stringResource(id = R.string.profile_impact_title),
                color = nornetorColors.primaryWhiteGlobal,
                modifier = Modifier.padding(start = 8.dp)
            )

            // The weighted Spacer fills the width left after the title and icon, keeping the icon
            // at the end edge.
            Spacer(modifier = Modifier.weight(1f))

            // The white tint recolours the drawable so it contrasts with the blue fill. Without
            // it, the icon would keep its own colours.
            Image(
                modifier = Modifier.padding(horizontal = 8.dp),
                painter = painterResource(id = R.drawable.ic_share_location),
                contentDescription = null,
                colorFilter = ColorFilter.tint(nornetorColors.primaryWhiteGlobal)
            )
        }
    }
}

@Composable
fun ImpactsPreviewCardSkeletonView() {
    // This placeholder mirrors ImpactsPreviewCard's padding (no bottom) and its 58 dp height. Any
    // change to one must be made to the other to keep the layout the same.
    Box(
        modifier = Modifier
            .padding(start = 24.dp, end = 24.dp, top = 16.dp)
            .fillMaxWidth()
            .height(58.dp)
            .shimmerBackground(nornetorColors.secondaryEmptyView)
    )
}

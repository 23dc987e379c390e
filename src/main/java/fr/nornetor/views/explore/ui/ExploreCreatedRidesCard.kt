/*
 * Draws two created-rides pieces: a fixed-size shimmering placeholder card, and a full-width
 * clickable card that hands its tap straight to the caller.
 */
package fr.nornetor.views.explore.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.common.ui.shimmerBackground

@Composable
fun CreatedRideListSkeletonView() {
    // Padding comes before fillMaxWidth, so the 246dp shimmer box spans the width left after 24dp
    // on each side.
    Box(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth()
            .height(246.dp)
            .shimmerBackground(
                color = nornetorColors.secondaryEmptyView,
                shape = RoundedCornerShape(10.dp)
            )
    )
}

@Composable
fun CreateYourRideCard(onClickButton: () -> Unit) {
    // The content is a shared lambda rather than a new one built on each call.
    IconButton(
        onClick = onClickButton,
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 24.dp),
        content = ComposableSingletons.lambda3
    )
}

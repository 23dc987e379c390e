/*
 * Draws a placeholder block for a favorites full-ride card, painted by shimmerBackground with the
 * theme's secondaryEmptyView colour in a 10dp rounded shape.
 */
package fr.nornetor.views.explore.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fr.nornetor.views.common.ui.getNornetorColors
import fr.nornetor.views.common.ui.shimmerBackground

@Composable
fun FavoritesFullRidesSkeletonView() {
    // Padding comes before fillMaxWidth, so the box fills the width left after the 24dp insets on
    // each side.
    Box(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth()
            .height(244.dp)
            .shimmerBackground(
                getNornetorColors().secondaryEmptyView,
                RoundedCornerShape(10.dp)
            )
    )
}

/*
 * Shows a scrolling Wear OS screen with three fixed items, each drawn from
 * ComposableSingletonsWhereToGoScreenKt. One list state links the column to the scroll position
 * indicator.
 */
package fr.nornetor.wear.gms.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.wear.compose.foundation.lazy.ScalingLazyColumn
import androidx.wear.compose.foundation.lazy.ScalingLazyListAnchorType
import androidx.wear.compose.foundation.lazy.rememberScalingLazyListState
import androidx.wear.compose.material.PositionIndicator
import androidx.wear.compose.material.Scaffold

@Composable
fun WhereToScreen() {
    // Remembered so the scroll position survives recomposition; passing this same state to the
    // indicator and the column keeps the indicator in step with scrolling.
    val listState = rememberScalingLazyListState()
    Scaffold(
        vignette = ComposableSingletonsWhereToGoScreenKt.vignette,
        positionIndicator = {
            PositionIndicator(
                scalingLazyListState = listState,
            )
        },
        timeText = ComposableSingletonsWhereToGoScreenKt.timeText,
    ) {
        // ItemCenter anchoring aligns item centers, not their edges, with the viewport center.
        ScalingLazyColumn(
            state = listState,
            contentPadding = PaddingValues(horizontal = 8.dp),
            anchorType = ScalingLazyListAnchorType.ItemCenter
        ) {
            // Items show in declaration order, title first.
            item(content = ComposableSingletonsWhereToGoScreenKt.title)
            item(content = ComposableSingletonsWhereToGoScreenKt.homeAndWorkButtons)
            item(content = ComposableSingletonsWhereToGoScreenKt.moreAndFavoriteButtons)
        }
    }
}

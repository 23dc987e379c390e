/*
 * Turns one rotary input event into an animated scroll of a scaling lazy list.
 */
package fr.nornetor.wear.gms.ui

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.ui.input.rotary.RotaryScrollEvent
import androidx.wear.compose.foundation.lazy.ScalingLazyListState

internal suspend fun handleRotaryScroll(
    scalingLazyListState: ScalingLazyListState,
    event: RotaryScrollEvent
) {
    // Each event scrolls four times its vertical pixels, so 10 px becomes 40 px.
    scalingLazyListState.animateScrollBy(event.verticalScrollPixels * 4)
}

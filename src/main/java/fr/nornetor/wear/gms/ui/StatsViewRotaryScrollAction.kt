package fr.nornetor.wear.gms.ui

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.ui.input.rotary.RotaryScrollEvent
import androidx.wear.compose.foundation.lazy.ScalingLazyListState
import kotlinx.coroutines.CoroutineScope

internal class StatsViewRotaryScrollAction(
    val state: ScalingLazyListState,
    val event: RotaryScrollEvent
) : suspend (CoroutineScope) -> Unit {
    /**
     * For example, 15 crown pixels scroll the list 60 pixels. The scope argument is unused.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Rotary input is amplified so the crown scrolls the list faster
        state.animateScrollBy(event.verticalScrollPixels * 4)
    }
}

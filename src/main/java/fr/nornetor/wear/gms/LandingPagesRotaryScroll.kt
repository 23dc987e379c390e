/*
 * Feeds a rotary event's vertical pixel delta into the pager's scroll handler. It suspends while
 * the scroll runs, so it needs a coroutine.
 */
package fr.nornetor.wear.gms

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.ui.input.rotary.RotaryScrollEvent

import fr.nornetor.wear.gms.ui.common.PagerScrollHandler

suspend fun scrollPagerByRotary(pagerScrollHandler: PagerScrollHandler, event: RotaryScrollEvent) {
    pagerScrollHandler.scrollBy(event.verticalScrollPixels)
}

package fr.nornetor.wear.gms.ui.common

import androidx.compose.foundation.gestures.ScrollableState
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Scrollable state for the crown over a pager: a positive delta moves to the next page, a negative
 * one to the previous page, animated in the given scope. Deltas arriving while the pager is still
 * moving are consumed without starting another move.
 */
class PagerScrollHandler(
    pagerState: PagerState,
    coroutineScope: CoroutineScope
) : ScrollableState by ScrollableState({ delta ->
    val target = when {
        delta > 0f -> pagerState.currentPage + 1
        delta < 0f -> pagerState.currentPage - 1
        else -> pagerState.currentPage
    }
    if (target != pagerState.currentPage && target in 0 until pagerState.pageCount &&
        !pagerState.isScrollInProgress
    ) {
        coroutineScope.launch { pagerState.animateScrollToPage(target) }
    }
    delta
})

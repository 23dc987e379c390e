/*
 * Draws a centered row of rounded dots for a pager, one per page, and blends the dots of the
 * current and target pages by the scroll offset so the selected dot grows and brightens as the
 * user swipes. All other dots stay at the unselected size with alpha 0.1.
 */
package fr.nornetor.views.onboarding.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.abs

@Composable
fun HorizontalPagerIndicator(
    pageCount: Int,
    currentPage: Int,
    targetPage: Int,
    currentPageOffsetFraction: Float,
    modifier: Modifier = Modifier,
    indicatorColor: Color = Color.DarkGray,
    unselectedIndicatorSize: Dp = 8.dp,
    selectedIndicatorSize: Dp = 9.dp,
    indicatorCornerRadius: Dp = 100.dp,
    indicatorPadding: Dp = 2.dp
) {
    Row(
        modifier
            .wrapContentSize()
            .height(selectedIndicatorSize + indicatorPadding * 2),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        for (page in 0 until pageCount) {
            val alpha: Float
            val dotSize: Dp
            // Only the pages involved in the swipe are interpolated. For example, with currentPage
            // 1, offset 0.3 and targetPage 2, page 1 gets alpha 1−0.3 = 0.7 and page 2 gets
            // 1−|1−2+0.3| = 0.3.
            if (currentPage == page || targetPage == page) {
                // Interpolate opacity and size from how far the scroll is from this page
                alpha = 1f - abs(currentPage - page + currentPageOffsetFraction).coerceIn(0f, 1f)
                // With the default sizes of 8dp and 9dp, alpha 0.7 gives 8 + 1×0.7 = 8.7dp.
                dotSize = unselectedIndicatorSize + ((selectedIndicatorSize - unselectedIndicatorSize) * alpha)
            } else {
                alpha = 0.1f
                dotSize = unselectedIndicatorSize
            }

            // The horizontal padding keeps every slot selectedIndicatorSize + 2×indicatorPadding
            // wide whatever dotSize is, so neighbours don't shift as dots resize. An 8.7dp dot
            // gets (4+9−8.7)/2 = 2.15dp per side, for 13dp in total.
            Box(
                modifier = Modifier
                    .padding(
                        horizontal = (indicatorPadding * 2 + selectedIndicatorSize - dotSize) / 2,
                        vertical = dotSize / 4
                    )
                    .clip(RoundedCornerShape(indicatorCornerRadius))
                    .background(indicatorColor.copy(alpha = alpha))
                    .width(dotSize)
                    .height(dotSize)
            )
        }
    }
}

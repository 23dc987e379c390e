package fr.nornetor.views.common.charty.stackedpercentage

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import fr.nornetor.views.common.charty.common.dimens.ChartDimens

/**
 * One horizontal bar of [ChartDimens.height], split left to right into shares of its width: each
 * value (a fraction of 1) in the colour at the same index.
 */
@Composable
fun StackedPercentageChart(
    modifier: Modifier = Modifier,
    dimensions: ChartDimens,
    values: List<Float>,
    colors: List<Color>,
) {
    Canvas(
        modifier = modifier
            .height(dimensions.height)
            .clip(RoundedCornerShape(50))
    ) {
        var x = 0f
        values.forEachIndexed { index, value ->
            val width = size.width * value.coerceAtLeast(0f)
            drawRect(
                color = colors[index % colors.size],
                topLeft = Offset(x, 0f),
                size = Size(width, size.height)
            )
            x += width
        }
    }
}
